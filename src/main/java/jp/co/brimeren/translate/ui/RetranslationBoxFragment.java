/*
 * Shows the retranslation text of a Translations record in a text box. The factory attaches the
 * record through TextBoxFragment, and the two overrides pick this box's layout and the field it
 * displays.
 */
package jp.co.brimeren.translate.ui;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;

public class RetranslationBoxFragment extends TextBoxFragment {

    public static final String TAG = RetranslationBoxFragment.class.getSimpleName();

    public static RetranslationBoxFragment newInstance(Translations translations) {
        RetranslationBoxFragment fragment = new RetranslationBoxFragment();
        // The cast assumes that attachTranslations returns the same fragment it was given.
        return (RetranslationBoxFragment) attachTranslations(fragment, translations);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retranslation_box;
    }

    @Override
    protected String getBoxText() {
        return mTranslations.retranslationText;
    }
}
