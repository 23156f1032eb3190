/*
 * Stand-in for the wearable UI library's DotsPageIndicator (see WatchViewStub): a plain stand-in
 * that keeps the pager it indicates and draws nothing.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DotsPageIndicator extends View {

    private GridViewPager pager;

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the pager; the library's indicator also listens for its page changes.
     */
    public void setPager(GridViewPager pager) {
        this.pager = pager;
    }
}
