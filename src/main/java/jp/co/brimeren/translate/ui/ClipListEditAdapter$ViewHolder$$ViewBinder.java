/*
 * Fills a clip edit row holder from its row view. bind finds four views by id through
 * findRequiredView: the original text, the translation text, the sort handle button and the delete
 * check box. It casts each into the matching field of the holder. unbind sets all four fields back
 * to null, so the holder no longer refers to those views.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class ClipListEditAdapter$ViewHolder$$ViewBinder<T extends ClipListEditAdapter$ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.original_text, "field 'originalText'");
        target.originalText = finder.castView(view, R.id.original_text, "field 'originalText'");
        view = finder.findRequiredView(source, R.id.translation_text, "field 'translationText'");
        target.translationText = finder.castView(view, R.id.translation_text, "field 'translationText'");
        view = finder.findRequiredView(source, R.id.sort_button, "field 'sortButton'");
        target.sortButton = finder.castView(view, R.id.sort_button, "field 'sortButton'");
        view = finder.findRequiredView(source, R.id.delete_check, "field 'deleteCheck'");
        target.deleteCheck = finder.castView(view, R.id.delete_check, "field 'deleteCheck'");
    }

    @Override public void unbind(T target) {
        target.originalText = null;
        target.translationText = null;
        target.sortButton = null;
        target.deleteCheck = null;
    }
}
