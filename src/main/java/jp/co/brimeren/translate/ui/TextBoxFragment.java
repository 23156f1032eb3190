/*
 * Base class for boxes that each show one text from a Translations object. The translations travel
 * in the fragment arguments and are restored in onCreateView; the text chosen by the subclass's
 * getBoxText is then rendered as HTML into the bound text_box view. attachTranslations must run
 * before the fragment is shown, because loadTranslations throws when the arguments carry neither
 * key. updateTranslations refreshes the view and rewrites the arguments, so a recreated fragment
 * restores the latest result.
 */
package jp.co.brimeren.translate.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;

public abstract class TextBoxFragment extends BaseFragment {

    /**
     * Set in onCreateView and replaced by updateTranslations; subclasses read it in getBoxText.
     */
    protected Translations mTranslations;

    @Bind(R.id.text_box) protected TextView textBox;

    /**
     * translations must not be null, since putTranslationArgs reads its fields. The same fragment
     * is returned so callers can cast it back.
     */
    public static Fragment attachTranslations(Fragment fragment, Translations translations) {
        Bundle args = new Bundle();
        putTranslationArgs(args, translations);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract int getLayoutId();

    protected abstract String getBoxText();

    /*--------------------------------------------------------------------------------------------*
     * Override Methods
     *--------------------------------------------------------------------------------------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Loaded before inflating because getBoxText, called below, reads mTranslations.
        mTranslations = loadTranslations();

        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);

        if (textBox == null) {
            throw new IllegalArgumentException("TextView from 'R.id.text_box' is required");
        }

        String text = getBoxText();
        // Null or empty text leaves the view with whatever the layout gave it; otherwise the text
        // is parsed as HTML, so tags are rendered rather than shown.
        if (!TextUtils.isEmpty(text)) {
            textBox.setText(Html.fromHtml(text));
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound textBox once the fragment's view is gone, so the field does not outlive
        // its view.
        ButterKnife.unbind(this);
    }

    /*--------------------------------------------------------------------------------------------*
     * Public Methods
     *--------------------------------------------------------------------------------------------*/
    public void updateTranslations(Translations result) {
        // A null result is ignored, leaving both the view and the arguments unchanged.
        if (result != null) {
            mTranslations = result;
            // Unlike onCreateView, this does not skip empty text, so the box is always
            // overwritten.
            textBox.setText(Html.fromHtml(getBoxText()));

            // Rewriting the arguments keeps them in step with the view, so a fragment recreated
            // later loads this result instead of the one it was created with.
            putTranslationArgs(getArguments(), result);
        }
    }

    /*--------------------------------------------------------------------------------------------*
     * Private Methods
     *--------------------------------------------------------------------------------------------*/
    private static void putTranslationArgs(Bundle args, Translations translations) {
        // The whole object is stored; the id keys below let loadTranslations replace parts of it
        // with database rows.
        args.putSerializable("translations", translations);

        // Language ids are written only when both languages are set; otherwise any ids already in
        // the bundle stay.
        if (translations.fromLanguage != null && translations.toLanguage != null) {
            args.putLong("from_language_id", translations.fromLanguage.getId());
            args.putLong("to_language_id", translations.toLanguage.getId());
        }

        // translation_id is present only when the translations has a clip. Removing it on update
        // keeps a stale id from overriding the new serialized copy.
        if (translations.clip == null) {
            args.remove("translation_id");
        } else {
            args.putLong("translation_id", translations.getId());
        }
    }

    private Translations loadTranslations() {
        Bundle args = getArguments();
        if (args == null || !(args.containsKey("translation_id") ||
                args.containsKey("translations"))) {
            throw new IllegalArgumentException("translations or translation_id is required");
        }

        // getLong yields 0 when the key is absent, so only a stored positive id reaches the
        // database.
        long translationId = args.getLong("translation_id");

        Translations result;
        if (translationId > 0) {
            result = Translations.load(Translations.class, translationId);
            if (result != null) {
                return result;
            }

            // An id that no longer loads is dropped, so later loads go straight to the serialized
            // copy.
            args.remove("translation_id");
        }

        // Fallback path. The serialized copy gets its languages replaced by rows loaded from the
        // stored ids, where a missing id key gives 0, and its clip cleared.
        result = (Translations) args.getSerializable("translations");
        if (result != null) {
            result.fromLanguage = Languages.load(
                    Languages.class,
                    args.getLong("from_language_id"));
            result.toLanguage = Languages.load(
                    Languages.class,
                    args.getLong("to_language_id"));
            result.clip = null;
        }

        // Can be null when only a non-loading translation_id was present and no serialized entry
        // exists.
        return result;
    }

}
