/*
 * Stand-in for the wearable UI library's DelayedConfirmationView (see WatchViewStub): a countdown
 * that tells its listener when the time is up, or when it is tapped first.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DelayedConfirmationView extends ImageView {

    public interface DelayedConfirmationListener {
        void onTimerFinished(View view);

        void onTimerSelected(View view);
    }

    private long totalTimeMs;
    private DelayedConfirmationListener listener;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimerFinished(DelayedConfirmationView.this);
            }
        }
    };

    public DelayedConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCallbacks(finish);
                if (listener != null) {
                    listener.onTimerSelected(v);
                }
            }
        });
    }

    public void setTotalTimeMs(long totalTimeMs) {
        this.totalTimeMs = totalTimeMs;
    }

    public void setListener(DelayedConfirmationListener listener) {
        this.listener = listener;
    }

    /**
     * Only posts the finish callback after totalTimeMs; the library's view also draws the
     * countdown as a progress ring.
     */
    public void start() {
        removeCallbacks(finish);
        postDelayed(finish, totalTimeMs);
    }
}
