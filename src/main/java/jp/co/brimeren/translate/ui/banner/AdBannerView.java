/*
 * A banner that holds an ad view only when AppUtils.isJapanese() is true. Otherwise
 * BaseBannerView's constructor hides it with GONE and no ad view is created. The shorter
 * constructors chain down with null attributes and a zero default style.
 */
package jp.co.brimeren.translate.ui.banner;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.brimeren.translate.AppUtils;

public class AdBannerView extends BaseBannerView {

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (shouldDisplay()) {
            final com.b.a.a.AdView adView = new com.b.a.a.AdView(context);
            adView.setLocationId("YOUR_AD_LOCATION_ID");
            addView(adView);
        }
    }

    @Override
    public boolean shouldDisplay() {
        return AppUtils.isJapanese();
    }
}
