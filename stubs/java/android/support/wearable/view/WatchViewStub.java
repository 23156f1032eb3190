/*
 * Stand-in for the wearable UI library's WatchViewStub (android.support.wearable.view), which no
 * registry serves: once attached to a window it inflates the layout given as android:layout into
 * itself and tells its listener. A plain stand-in: it makes no round/square choice.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private final int layoutId;
    private OnLayoutInflatedListener listener;
    private boolean inflated;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:layout; the library's WatchViewStub takes rectLayout and roundLayout
        // attributes instead.
        layoutId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", 0);
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated) {
            inflated = true;
            LayoutInflater.from(getContext()).inflate(layoutId, this);
            if (listener != null) {
                listener.onLayoutInflated(this);
            }
        }
    }
}
