/*
 * Editable box for the source text. It is filled from the originalText of the attached
 * Translations, can be cleared by a button, and hands its current contents to the code that runs
 * the translation. Layout choice and text source plug into TextBoxFragment, which calls
 * getLayoutId and getBoxText while it creates the view.
 */
package jp.co.brimeren.translate.ui;

import butterknife.OnClick;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;

/**
 * Fragment that displays the original text to translate.
 */
public class OriginalBoxFragment extends TextBoxFragment {

    public static final String TAG = OriginalBoxFragment.class.getSimpleName();

    public static OriginalBoxFragment newInstance(Translations result) {
        // The cast holds because attachTranslations returns the same fragment it was given.
        return (OriginalBoxFragment) attachTranslations(new OriginalBoxFragment(), result);
    }

    /*--------------------------------------------------------------------------------------------*
     * Override Methods
     *--------------------------------------------------------------------------------------------*/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_original_box;
    }

    @Override
    protected String getBoxText() {
        return mTranslations.originalText;
    }

    /*--------------------------------------------------------------------------------------------*
     * Event Handling & Callbacks
     *--------------------------------------------------------------------------------------------*/
    @OnClick(R.id.clear_button)
    protected void onClickClearButton() {
        // Only the view is cleared; mTranslations and the fragment arguments still hold the
        // earlier original text.
        textBox.setText("");
        analyticsTracker.trackEvent("Clear", "Tap", null);
    }

    /*--------------------------------------------------------------------------------------------*
     * Public Methods
     *--------------------------------------------------------------------------------------------*/

    public String getOriginalText() {
        // Reads what is on screen, including user edits, rather than mTranslations; it needs the
        // view to be bound.
        return textBox.getText().toString();
    }

}
