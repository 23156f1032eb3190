/*
 * Fills a clip list row holder's two text views from a row view. bind finds the original-text and
 * translation-text views by id through findRequiredView and casts them into the holder's fields.
 * unbind sets both fields back to null.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class ClipListAdapter$ViewHolder$$ViewBinder<T extends ClipListAdapter$ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.original_text, "field 'originalText'");
        target.originalText = finder.castView(view, R.id.original_text, "field 'originalText'");
        view = finder.findRequiredView(source, R.id.translation_text, "field 'translationText'");
        target.translationText = finder.castView(view, R.id.translation_text, "field 'translationText'");
    }

    @Override public void unbind(T target) {
        target.originalText = null;
        target.translationText = null;
    }
}
