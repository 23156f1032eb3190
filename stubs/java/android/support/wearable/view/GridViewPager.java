/*
 * Stand-in for the wearable UI library's GridViewPager (see WatchViewStub): a plain stand-in that
 * holds every page of its adapter at once; it does not page or scroll.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GridViewPager extends LinearLayout {

    private GridPagerAdapter adapter;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(GridPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        // Builds every page now, row by row; the library builds only pages near the current one.
        for (int row = 0; row < adapter.getRowCount(); row++) {
            for (int column = 0; column < adapter.getColumnCount(row); column++) {
                adapter.instantiateItem(this, row, column);
            }
        }
    }

    public GridPagerAdapter getAdapter() {
        return adapter;
    }
}
