/*
 * A banner that asks for a review. It always displays, inflates its layout into itself and sizes
 * its text by language. It reports a view event when built and a tap event when clicked. A tap
 * first runs any caller's listener through BaseBannerView and then opens the fixed URL with
 * AppUtils.openUrl.
 */
package jp.co.brimeren.translate.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.AppUtils;
import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.support.AnalyticsTracker;

public class ReviewBannerView extends BaseBannerView implements View.OnClickListener {

    private AnalyticsTracker analyticsTracker;

    public ReviewBannerView(Context context, AnalyticsTracker analyticsTracker) {
        this(context, null, analyticsTracker);
    }

    public ReviewBannerView(Context context, AttributeSet attrs, AnalyticsTracker analyticsTracker) {
        this(context, attrs, 0, analyticsTracker);
    }

    public ReviewBannerView(Context context, AttributeSet attrs, int defStyleAttr, AnalyticsTracker analyticsTracker) {
        super(context, attrs, defStyleAttr);
        // shouldDisplay always returns true here, so analyticsTracker is always stored and the
        // layout always inflated.
        if (shouldDisplay()) {
            // The tracker is stored so onClick can use it later. A null tracker is accepted and
            // simply skips both analytics events.
            this.analyticsTracker = analyticsTracker;
            LayoutInflater.from(context).inflate(R.layout.view_review_banner, this);
            TextView reviewText = ButterKnife.findById(this, R.id.review_text);
            final boolean isJapanese = AppUtils.isJapanese();
            // Japanese text gets the small dimension, and every other language gets the medium
            // one.
            final int textSizeRes = isJapanese ? R.dimen.text_small : R.dimen.text_medium;
            final float textSize = getResources().getDimension(textSizeRes);
            // getDimension already returns pixels, so the unit must be PX. The default SP unit
            // would scale the size a second time.
            reviewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            if (analyticsTracker != null) {
                analyticsTracker.trackEvent("Banner", "View", "Review");
            }
        }
    }

    @Override
    public boolean shouldDisplay() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String url = "https://play.google.com/store/apps/details?id=com.example.translate";
        AppUtils.openUrl(getContext(), url);
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent("Banner", "Tap", "Review");
        }
    }
}
