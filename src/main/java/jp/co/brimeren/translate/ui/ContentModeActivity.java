/*
 * Base activity that shows one banner view, either an ad or a review prompt, inside a container
 * the subclass supplies. setContainer and setMode both rebuild the banner through updateContent,
 * which does nothing until a container is set. A layout listener installed in onCreate hides the
 * container while the visible frame shrinks.
 */
package jp.co.brimeren.translate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import jp.co.brimeren.translate.ui.banner.AdBannerView;
import jp.co.brimeren.translate.ui.banner.BaseBannerView;
import jp.co.brimeren.translate.ui.banner.ReviewBannerView;

public abstract class ContentModeActivity extends BaseActivity {

    public static final int MODE_AD = 0;
    public static final int MODE_REVIEW = 1;

    private int mode = MODE_AD;

    ViewGroup contentContainer;
    BaseBannerView currentView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLayoutListener();
    }

    protected void setContainer(ViewGroup container) {
        contentContainer = container;

        updateContent();
    }

    public void setMode(int mode) {
        // A call with the current mode is ignored, so the banner is not rebuilt.
        if (mode != this.mode) {
            this.mode = mode;
            updateContent();
        }
    }

    /**
     * 画面のレイアウトを監視して表示する内容を切り替える。<br/>
     * キーボード表示時は非表示にし、非表示時はコンテンツを表示する。
     */
    private void setupLayoutListener() {
        View v = getWindow().getDecorView();
        v.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ContentLayoutListener(this, v));
    }

    private void updateContent() {
        if (contentContainer != null) {
            // The old banner is removed first, so the container holds only the new one.
            if (contentContainer.getChildCount() > 0) {
                contentContainer.removeAllViews();
            }

            switch (mode) {
                case MODE_REVIEW:
                    currentView = new ReviewBannerView(this, analyticsTracker);
                    // Tapping the review banner switches back to MODE_AD.
                    currentView.setOnClickListener(new ModeClickListener(this));
                    break;
                case MODE_AD:
                // Any unknown mode value falls back to the ad banner.
                default:
                    currentView = new AdBannerView(this);
                    break;
            }

            contentContainer.addView(currentView);
        }
    }
}
