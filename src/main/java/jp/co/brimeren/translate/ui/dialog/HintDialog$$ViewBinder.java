/*
 * Binds HintDialog's pager, page-mark container and description view from a root view, and clears
 * them on unbind. Each lookup is required, so a missing id fails with the quoted field
 * description.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class HintDialog$$ViewBinder<T extends HintDialog> implements ViewBinder<T> {
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        ((ViewPager) view).setOnPageChangeListener(new HintPageChangeListener(this, target));
        view = finder.findRequiredView(source, R.id.pager_marks, "field 'marks'");
        target.marks = finder.castView(view, R.id.pager_marks, "field 'marks'");
        view = finder.findRequiredView(source, R.id.hint_description, "field 'description'");
        target.description = finder.castView(view, R.id.hint_description, "field 'description'");
    }

    public void unbind(T target) {
        // Nulling the fields lets the dialog let go of its views after onDestroyView.
        target.pager = null;
        target.marks = null;
        target.description = null;
    }
}
