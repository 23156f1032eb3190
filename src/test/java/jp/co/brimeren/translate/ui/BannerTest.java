/*
 * Tests the ad banner on the translate screen under Robolectric: the ad shown for a Japanese
 * locale, no ad for other locales, the review banner's tap, the report of a missing connection,
 * and hiding the banner while the keyboard is up. Each test starts the app through
 * AppStartTest.launch and finds the banner as the first child of the activity's contentContainer.
 * Network permissions are granted before each test. The default locale is set back to US after
 * each one, because Locale.setDefault is process-wide and would carry over into later tests.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.b.a.a.AdErrorCode;
import com.b.a.a.AdListener;
import com.b.a.a.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import jp.co.brimeren.translate.ui.banner.AdBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Before
    public void grantNetworkPermissionsAsTheHostWould() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void restoreLocale() {
        // Always US rather than the previous default, so later tests see a locale that isn't
        // Japanese.
        Locale.setDefault(Locale.US);
    }

    /**
     * Casts every child to WebView, so the ad view must hold only WebViews when this runs. Returns
     * the last loadDataWithBaseURL of the first child that has one, or null if no ad has loaded
     * yet.
     */
    private static ShadowWebView.LoadDataWithBaseURL shownAd(AdView adView) {
        for (int i = 0; i < adView.getChildCount(); i++) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) adView.getChildAt(i)).getLastLoadDataWithBaseURL();
            if (loaded != null) {
                return loaded;
            }
        }
        return null;
    }

    @Test
    public void japaneseLocaleShowsThePlaceholderAdForTheLocationId() {
        Locale.setDefault(Locale.JAPAN);
        // Android ends the app on a throw on any thread; record one instead.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Records throws from any thread, the ad's background work included, so the test can
        // assert that none happened.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        TranslationActivity activity = AppStartTest.launch();
        // The banner is the first child of contentContainer, and the ad view is the banner's first
        // child.
        AdBannerView banner = (AdBannerView) activity.contentContainer.getChildAt(0);
        AdView adView = (AdView) banner.getChildAt(0);
        // The window manager tells the window that the app is visible, which Robolectric leaves out.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Waits until some WebView in the ad view has loaded data, since the ad loads
        // asynchronously.
        ServiceRule.await(() -> shownAd(adView) != null);

        assertEquals(View.VISIBLE, banner.getVisibility());
        // The loaded HTML has to contain the ad text for the location id.
        assertTrue(shownAd(adView).data.contains("Ad YOUR_AD_LOCATION_ID"));
        // Views that a mediation ad adds, tagged 1206, go when the ad view restores its own.
        for (int i = 0; i < 2; i++) {
            View mediation = new View(activity);
            mediation.setTag(1206);
            adView.addView(mediation);
        }
        adView.destroy();
        // After destroy the ad view has two children, the same number as the tagged views that
        // were added.
        assertEquals(2, adView.getChildCount());
        // The handler is put back before the assert, so a failure doesn't leave the recording
        // handler installed.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // The list is empty only if no thread threw anything after the handler was set.
        assertEquals(List.of(), thrown);
    }

    @Test
    public void otherLocalesShowNoAd() {
        AdBannerView banner = (AdBannerView) AppStartTest.launch().contentContainer.getChildAt(0);

        // For other locales the banner is hidden and holds no ad view.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void reviewBannerTapOpensTheStoreAndReturnsToAds() {
        TranslationActivity activity = AppStartTest.launch();
        // Switches the content area to the review banner before the tap.
        activity.setMode(ContentModeActivity.MODE_REVIEW);
        activity.contentContainer.getChildAt(0).performClick();

        // The tap starts an activity whose data string is the app's store page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.translate", store.getDataString());
        assertTrue(activity.contentContainer.getChildAt(0) instanceof AdBannerView);
        List<String> bannerActions = new ArrayList<>();
        // Banner hits are picked out by the "&ec" category and their "&ea" actions collected in
        // order: View when the banner is shown, then Tap.
        for (Map<String, String> hit : GoogleAnalytics.getInstance(activity).getHits()) {
            if ("Banner".equals(hit.get("&ec"))) {
                bannerActions.add(hit.get("&ea"));
            }
        }
        assertEquals(List.of("View", "Tap"), bannerActions);
    }

    @Test
    public void noConnectionIsReportedUntilTheRetryLimit() {
        TranslationActivity activity = AppStartTest.launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<AdErrorCode> codes = new ArrayList<>();
        AdView adView = new AdView(activity);
        // The 2 is the number of missing-connection reports allowed before the limit is reported.
        adView.setAdListener(new AdListener(2) {
            @Override
            public void onReceived() {
            }

            @Override
            public void onErrorCode(AdErrorCode code) {
                codes.add(code);
            }
        });
        // Three resumes give three attempts: two NEED_CONNECTION reports, then EXCEED_LIMIT on the
        // third.
        for (int i = 0; i < 3; i++) {
            adView.resume();
        }

        assertEquals(List.of(AdErrorCode.NEED_CONNECTION, AdErrorCode.NEED_CONNECTION, AdErrorCode.EXCEED_LIMIT), codes);
        adView.destroy();
    }

    @Test
    public void keyboardHidesTheBannerAndItComesBackAfter() {
        TranslationActivity activity = AppStartTest.launch();
        activity.setMode(ContentModeActivity.MODE_REVIEW);
        final View root = new View(activity);
        // The root view's height of 1920 is the full window height that the listener compares
        // against.
        root.layout(0, 0, 1080, 1920);
        final Rect visible = new Rect(0, 0, 1080, 1100);
        // Overrides the two calls the listener measures with: the visible display frame and the
        // root view.
        View window = new View(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(visible);
            }

            @Override
            public View getRootView() {
                return root;
            }
        };
        ContentLayoutListener listener = new ContentLayoutListener(activity, window);

        // A visible bottom of 1100 out of 1920 leaves 820 px covered, which the listener treats as
        // the keyboard being up, so it hides the content area.
        listener.onGlobalLayout();
        assertEquals(View.GONE, activity.contentContainer.getVisibility());
        // Now only 120 px are covered, which the listener treats as no keyboard, so the content
        // area shows again.
        visible.bottom = 1800;
        listener.onGlobalLayout();
        assertEquals(View.VISIBLE, activity.contentContainer.getVisibility());
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
