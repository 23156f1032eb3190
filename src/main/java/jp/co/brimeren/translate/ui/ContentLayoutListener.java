/*
 * On every global layout pass, compares the root view's height with the visible window frame and
 * hides the activity's content container when the gap is large.
 */
package jp.co.brimeren.translate.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ContentModeActivity activity;
    final View view;
    private final Rect visibleFrame;

    ContentLayoutListener(final ContentModeActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
        visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // For example, root height 1920 minus visible height 1100 gives 820, which is above 300,
        // so the container is hidden.
        int heightDiff = view.getRootView().getHeight() - visibleFrame.height();

        if (activity.contentContainer != null && activity.currentView.shouldDisplay()) {
            activity.contentContainer
                    .setVisibility((heightDiff > 300) ? View.GONE : View.VISIBLE);
        }
    }
}
