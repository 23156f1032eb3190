/*
 * A dialog without a title that pages through hints in a ViewPager. It shows one description
 * string and a row of marks, with the current page's mark selected. Views are bound in
 * onCreateView and unbound in onDestroyView. setupPager then sets the adapter, builds one mark per
 * adapter page and selects page 0, and each later page selection refreshes the text and the marks.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.HintPagerAdapter;

public class HintDialog extends DialogFragment {

    public static final String TAG = HintDialog.class.getSimpleName();
    private String[] descriptions;
    @Bind(R.id.pager)
    protected ViewPager pager;
    @Bind(R.id.pager_marks)
    protected ViewGroup marks;
    @Bind(R.id.hint_description)
    protected TextView description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // descriptions must hold at least as many entries as the adapter has pages, because
        // updateSelection indexes it by page position.
        descriptions = getResources().getStringArray(R.array.hint_descriptions);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_hint, container, false);
        // Binding must come before setupPager, which reads pager, marks and description.
        ButterKnife.bind(this, root);
        setupPager();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnPageChange(R.id.pager)
    protected void onPageSelected(int position) {
        updateSelection(position);
    }

    private void setupPager() {
        pager.setAdapter(new HintPagerAdapter(getActivity()));
        setupMarks();
        // Page 0 is applied here so the text and marks are set before any page change is reported.
        updateSelection(0);
    }

    private void setupMarks() {
        Resources r = getResources();
        final int side = r.getDimensionPixelSize(R.dimen.pager_mark_size);
        final int margin = r.getDimensionPixelSize(R.dimen.pager_mark_margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
        // All marks share this one LayoutParams: square sides of pager_mark_size, with
        // pager_mark_margin on the left and right.
        params.setMargins(margin, 0, margin, 0);

        final int pageCount = getPageCount();
        for (int i = 0; i < pageCount; i++) {
            final ImageView mark = new ImageView(getActivity());
            mark.setLayoutParams(params);
            mark.setImageResource(R.drawable.pager_mark);
            mark.setAdjustViewBounds(true);
            marks.addView(mark);
        }
    }

    private void updateSelection(int position) {
        description.setText(descriptions[position]);

        final int pageCount = getPageCount();
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == position;
            // Child i of marks is the mark for page i. For example, with 3 pages and position 1,
            // only the middle mark is selected.
            marks.getChildAt(i).setSelected(selected);
        }
    }

    private int getPageCount() {
        return pager.getAdapter().getCount();
    }
}
