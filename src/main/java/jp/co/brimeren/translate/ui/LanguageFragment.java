/*
 * Lets the user pick a source and a target language with two buttons, or swap them. Source choices
 * are every language from Languages.findAll. Target choices are the current source's getTargets
 * list, refilled by setFromLanguage. Each setter updates its button's text and saves the choice to
 * appPreferences. The views must already be bound, because the setters write to the buttons. Each
 * picker dialog carries a tag, and onDialogClick uses it to map the chosen index back into the
 * same list the dialog showed.
 */
package jp.co.brimeren.translate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.ui.dialog.AlertDialogBuilder;
import jp.co.brimeren.translate.ui.dialog.AlertDialogFragment;
import jp.co.brimeren.translate.ui.dialog.DialogItemListener;

/**
 * 言語の指定用フラグメント.
 */
public class LanguageFragment extends BaseFragment implements DialogItemListener {

    @Bind(R.id.from_language_button)
    protected Button fromLanguageButton;

    @Bind(R.id.to_language_button)
    protected Button toLanguageButton;

    private Languages fromLanguage = null;
    private List<Languages> fromLanguages = new ArrayList<>();
    private Languages toLanguage = null;
    private List<Languages> toLanguages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the buttons, which the two setters below need.
        fromLanguages.addAll(Languages.findAll());
        setFromLanguage(appPreferences.getFromLanguage());
        // On this first call toLanguage is still null, so setFromLanguage filled the target
        // choices without replacing it.
        setToLanguage(appPreferences.getToLanguage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDialogClick(String tag, int which) {
        // Button presses report negative values, and the cancel button here is set as the positive
        // one. Only list item indexes of 0 and up select a language.
        if (which >= 0) {
            switch (tag) {
                case "dialog_from_language":
                    setFromLanguage(fromLanguages.get(which));
                    break;
                case "dialog_to_language":
                    setToLanguage(toLanguages.get(which));
                    break;
            }
        }
    }

    public Languages getFromLanguage() {
        return fromLanguage;
    }

    public void setFromLanguage(Languages fromLanguage) {
        this.fromLanguage = fromLanguage;
        fromLanguageButton.setText(fromLanguage.getName());
        List<Languages> edges = fromLanguage.getTargets();
        toLanguages.clear();
        toLanguages.addAll(edges);
        // keep the current target language while the new source still supports it
        if (toLanguage != null && !edges.contains(toLanguage)) {
            // For example, a new source whose targets lack the current target falls back to its
            // first target. This requires getTargets to return at least one language.
            setToLanguage(edges.get(0));
        }
        appPreferences.setFromLanguage(fromLanguage);
    }

    public Languages getToLanguage() {
        return toLanguage;
    }

    public void setToLanguage(Languages toLanguage) {
        this.toLanguage = toLanguage;
        this.toLanguageButton.setText(this.toLanguage.getName());
        appPreferences.setToLanguage(this.toLanguage);
    }

    @OnClick(R.id.language_change_button)
    protected void onClickLanguageChangeButton() {
        Languages temp = fromLanguage;
        // temp keeps the old source, because setFromLanguage overwrites fromLanguage. Any fallback
        // target it picks is then replaced by the old source.
        setFromLanguage(toLanguage);
        setToLanguage(temp);
    }

    @OnClick(R.id.from_language_button)
    protected void onClickFromLanguageButton() {
        showLanguageDialog("dialog_from_language", fromLanguages);
    }

    @OnClick(R.id.to_language_button)
    protected void onClickToLanguageButton() {
        showLanguageDialog("dialog_to_language", toLanguages);
    }

    private void showLanguageDialog(String tag, List<Languages> languages) {
        // Names follow list order, so the index the dialog returns points back into the same list.
        String[] names = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            names[i] = languages.get(i).getName();
        }
        AlertDialogFragment.newInstance(new AlertDialogBuilder()
                .setItems(names)
                .setPositiveId(android.R.string.cancel), LanguageFragment.this).show(getFragmentManager(), tag);
    }
}
