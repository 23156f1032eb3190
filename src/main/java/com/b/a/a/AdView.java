/*
 * Banner view that rotates ads between two stacked WebViews, one shown and one hidden, chosen by
 * currentIndex. A load goes through checkAndLoad and requestAd, which queues a FetchAdTask on the
 * AdWebManager; fetchAd starts an AdRequestTask whose AdResponseCallback receives the response.
 * Mediation responses go through loadMediation, which detaches the WebViews and installs an
 * AdWebLoader in adRenderer. scheduleRotation arms a preload timer and a swap timer from the
 * refresh interval. The timers, the web manager and the listener wrapper are shared state; destroy
 * cancels or stops them and runs when the window hides or the hosting activity is finishing.
 */
package com.b.a.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.b.a.a.a.AdWebLoader;
import com.b.a.a.b.AdEvent;
import com.b.a.a.b.AdEventListener;
import com.b.a.a.c.AdRequestTask;
import com.b.a.a.c.AdSdk;
import com.b.a.a.c.DisplayUtils;
import com.b.a.a.c.Logger;
import com.b.a.a.c.NetworkUtils;
import com.b.a.a.c.TaskExecutor;
import com.b.a.a.c.TimerUtils;
import com.b.a.a.c.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AdView extends FrameLayout {
    String locationId;
    boolean enableSound;
    AdInfo adInfo;
    AdListenerWrapper adListenerWrapper;
    Middleware middleware = Middleware.NONE;
    Handler handler = new Handler();
    /**
     * Ad size is kept in dp; calcSize and createWebView convert it to pixels.
     */
    Point adSize = new Point(AdSize.SP.width, AdSize.SP.height);
    boolean scheduled = true;
    /**
     * Reset to 0 on every window visibility change; loadAd gives up once it reaches 10.
     */
    int retryCount = 0;
    boolean preventAccidentalClick = false;
    /**
     * Index (0 or 1) of the visible slot in webViews; swapWebViews flips it.
     */
    int currentIndex = 0;
    AdRequestTask adTask = null;
    Timer fillerTimer = null;
    Timer preloadTimer = null;
    /**
     * Schedule id carried into the next request's query; fetchAd clears it right after building
     * the request.
     */
    String lastParams = "";
    boolean fillerRetry = true;
    boolean preLoad = true;
    /**
     * Set together by setPreLoad: 2 and 500 with preloading, 3 and 5000 without.
     */
    int preLoadCount = 2;
    int preLoadDelay = 500;
    /**
     * Non-null while a mediation loader has replaced the WebViews; loadAd, resume and
     * onWindowVisibilityChanged take shortcuts while it is set.
     */
    AdWebLoader adRenderer = null;
    boolean paused = false;
    boolean divideShowing = false;
    Context context;
    private Activity activity;
    private boolean hasNetworkPermission;
    private boolean hasInternetPermission;
    private Double lat;
    private Double lon;
    /**
     * Slot 0 is created visible and slot 1 invisible; either may be null until createWebView fills
     * it.
     */
    private WebView[] webViews;
    private List<AdEventListener> listeners = new ArrayList<>();
    private double adScale = 1.0D;
    private int backgroundColor = 0;
    private boolean reloadWithVisibilityChanged = true;
    private Timer refreshTimer = null;
    Point flexibleSize = new Point(0, 0);

    AdWebManager webManager = null;

    /**
     * The webViews array must exist before createWebView fills it. The listener wrapper starts
     * with a null listener so errors are counted before setAdListener. Permissions are checked
     * once here and cached for checkAndLoad.
     */
    public AdView(Context context) {
        super(context);
        this.context = context;

        setActivity(context);
        this.webViews = new WebView[2];
        this.adListenerWrapper = new AdListenerWrapper(null);
        this.webManager = new AdWebManager(context);
        this.webManager.start();
        this.hasInternetPermission = (this.context.checkCallingOrSelfPermission("android.permission.INTERNET")
                == PackageManager.PERMISSION_GRANTED);
        this.hasNetworkPermission = (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                == PackageManager.PERMISSION_GRANTED);
        setBackgroundColor(this.backgroundColor);
        AdSdk.init(context);
        createWebView(true);
        createWebView(false);
    }

    private int toPixels(int dp) {
        return DisplayUtils.toPixels(getResources(), dp);
    }

    /**
     * Converts a dp size to pixels. When flexibleSize.x is a positive percentage and there is a
     * parent, the width becomes that share of the parent's width in integer math: a 1080 px parent
     * at 50 gives 540. The height always comes from size.y.
     */
    final Point calcSize(Point size, Point flexibleSize, ViewGroup parent) {
        Point pixels = new Point(toPixels(size.x), toPixels(size.y));
        if ((flexibleSize.x > 0) && (parent != null))
            pixels.x = (parent.getWidth() * flexibleSize.x / 100);
        return pixels;
    }

    /**
     * Every check runs, so several warnings can be logged in one call. Only the connectivity check
     * notifies the listener, and only when the network-state permission is present. A finishing
     * activity destroys the view. The request itself runs on the UI thread, either directly or
     * posted through LoadAdCallback.
     */
    private void checkAndLoad(WebView webView) {
        boolean canLoad = true;
        if (!this.hasInternetPermission) {
            Logger.warn("INTERNET Permission missing in manifest");
            canLoad = false;
        }
        if (!this.hasNetworkPermission) {
            Logger.warn("ACCESS_NETWORK_STATE Permission missing in manifest");
            canLoad = false;
        }
        if ((this.hasNetworkPermission) && (!NetworkUtils.isConnected(this.context))) {
            Logger.warn("Need network connect");
            this.adListenerWrapper.onErrorCode(AdErrorCode.NEED_CONNECTION);
            canLoad = false;
        }
        if ((this.activity != null) && (this.activity.isFinishing())) {
            Logger.warn("Parent activity of ADG have finished.");
            destroy();
            canLoad = false;
        }
        if (canLoad && (webView != null))
            if (AdSdk.isUiThread())
                requestAd(webView);
            else
                AdSdk.runOnUiThread(this.context, new LoadAdCallback(this, webView));
    }

    /**
     * Loads with index 0 and a 100 ms delay.
     */
    final void loadAd(WebView webView, AdActionListener listener) {
        loadAd(webView, listener, 0, 100);
    }

    /**
     * With an active mediation renderer and a listener, success is reported at once with no load.
     * Otherwise any pending refresh timer is cancelled first, so only one scheduled load is alive.
     */
    final void loadAd(WebView webView, AdActionListener listener, int index, int delay) {
        if ((listener != null) && (this.adRenderer != null)) {
            listener.onSuccess();
            return;
        }

        this.scheduled = true;
        TimerUtils.cancel(this.refreshTimer);
        this.refreshTimer = null;
        // At 10 or more retries the load is abandoned, but a given listener still receives
        // onSuccess rather than onFailure.
        if (this.retryCount >= 10) {
            if (listener != null)
                try {
                    listener.onSuccess();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            return;
        }
        // With no activity or a finishing one, a null listener means nothing happens. Otherwise
        // the WebView is shown on the UI thread and a ScheduleTask fires after delay ms on a fresh
        // Timer.
        if ((this.activity == null) || (this.activity.isFinishing())) {
            if (listener != null) {
                listener.onSuccess();
                return;
            }
        } else {
            this.activity.runOnUiThread(new ShowWebViewTask(this, webView));
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(new ScheduleTask(this, webView, listener, index), delay);
        }
    }

    // Replaces the web views with a mediation loader for the given ad.
    static void loadMediation(AdView adView, String className, String adId, String param, int movie, WebView webView) {
        // destroy cancels timers and stops the web manager before the WebViews are detached. They
        // stay in webViews, so restoreViews can re-add any whose parent is null.
        adView.destroy();
        List list = ViewUtils.findViews(adView, WebView.class);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && ((WebView) list.get(i)).getParent() != null) {
                adView.removeView((View) list.get(i));
            }
        }
        Point point = adView.calcSize(adView.adSize, adView.flexibleSize, (ViewGroup) adView.getParent());
        adView.adRenderer = new AdWebLoader();
        adView.adRenderer.setContext(adView.context);
        adView.adRenderer.setClassName(className);
        adView.adRenderer.setAdId(adId);
        adView.adRenderer.setMovie(movie);
        // adInfo must be set by now; its refresh interval becomes the loader's rotation.
        adView.adRenderer.setRotation(adView.adInfo.getRefreshInterval());
        adView.adRenderer.setParam(param);
        adView.adRenderer.setSize(point.x, point.y);
        adView.adRenderer.setEnableSound(Boolean.valueOf(adView.enableSound));
        adView.adRenderer.setAdView(adView);
        adView.adRenderer.setListener(new MediationListener(adView));
        // If load() returns false, handleError restores the WebViews and reports
        // COMMUNICATION_ERROR. If the loader is not started, the pending beacon still goes into
        // the original WebView.
        if (adView.adRenderer.load()) {
            if (!adView.paused && !adView.divideShowing) {
                adView.adRenderer.cancelTimers();
            }
            if (!adView.adRenderer.isStarted()) {
                adView.loadHtml(webView);
            }
        } else {
            adView.handleError();
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void createWebView(boolean visible) {
        WebView webView = new WebView(this.context);
        webView.setBackgroundColor(this.backgroundColor);
        webView.setLayoutParams(new FrameLayout.LayoutParams(toPixels(this.adSize.x), toPixels(this.adSize.y)));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.clearCache(true);
        webView.getSettings().setSupportMultipleWindows(true);
        try {
            webView.getSettings().setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
        }
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.setWebChromeClient(new AdWebChromeClient(this));
        addView(webView);
        webView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.webViews[(visible ? 0 : 1)] = webView;
    }

    final void requestAd(WebView webView) {
        this.webManager.execute(new FetchAdTask(this, webView));
    }

    // Starts the ad request for the given web view.
    static void fetchAd(AdView adView, WebView webView) {
        AdRequest request = new AdRequest(adView.context, adView.locationId, adView.webManager.getUserAgent(), adView.lastParams, adView.getLat(), adView.getLon());
        adView.adTask = new AdRequestTask("https://ads.example/adsv/v1" + request.buildQuery(), new AdResponseCallback(adView, webView));
        TaskExecutor.execute(adView.adTask, new String[0]);
        adView.lastParams = "";
        if (adView.adInfo != null) {
            adView.adInfo.setScheduleId("");
        }
    }

    /**
     * Exceptions are printed and swallowed so loops over both WebViews go on to the second one.
     */
    static void stopLoading(WebView webView) {
        try {
            webView.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void stopWebView(AdView adView, WebView webView) {
        stopLoading(webView);
    }

    /**
     * The beacon HTML is loaded once and then cleared, so a repeat call does nothing until a new
     * response sets it; an empty beacon or null WebView skips the load.
     */
    final void loadHtml(WebView webView) {
        if ((webView != null) && ((this.adInfo != null) && (this.adInfo.getBeacon().length() > 0))) {
            webView.loadDataWithBaseURL("https://ads.example/adsv/v1", this.adInfo.getBeacon(), "text/html", "UTF-8", "https://ads.example/adsv/v1");
            this.adInfo.setBeacon("");
        }
    }

    static void startLoad(AdView adView, WebView webView) {
        adView.checkAndLoad(webView);
    }

    final WebView getCurrentWebView() {
        return this.webViews[this.currentIndex];
    }

    /**
     * Returns the slot that currentIndex does not point at, which is the hidden one.
     */
    final WebView getOtherWebView() {
        if (this.currentIndex == 0)
            return this.webViews[1];
        return this.webViews[0];
    }

    /**
     * Saves the current schedule id so the next fetchAd sends it; "" when there is no ad info.
     */
    final void updateParams() {
        this.lastParams = (this.adInfo != null ? this.adInfo.getScheduleId() : "");
    }

    /**
     * Drops the beacon, stops both WebViews, keeps the schedule id for the next request and
     * restores the normal WebViews. It then counts a COMMUNICATION_ERROR through the wrapper,
     * which may turn it into EXCEED_LIMIT.
     */
    final void handleError() {
        if (this.adInfo != null)
            this.adInfo.setBeacon("");
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                stopLoading(this.webViews[i]);
            }
        }
        updateParams();
        restoreViews();
        this.adListenerWrapper.onErrorCode(AdErrorCode.COMMUNICATION_ERROR);
    }

    /**
     * Only a RUNNING task is cancelled and cleared; a pending or finished task stays referenced.
     */
    static void cancelAdTask(AdView adView) {
        if (adView.adTask != null && adView.adTask.getStatus() == AsyncTask.Status.RUNNING) {
            adView.adTask.cancel(true);
            adView.adTask = null;
        }
    }

    // Schedules the next ad load and the switch to it, based on the refresh interval.
    static void scheduleRotation(AdView adView) {
        int interval;
        if (adView.adInfo != null) {
            interval = adView.adInfo.getRefreshInterval();
        } else {
            interval = 0;
        }
        if (adView.getVisibility() == View.VISIBLE && interval > 0) {
            adView.fillerTimer = TimerUtils.reset(adView.fillerTimer);
            adView.preloadTimer = TimerUtils.reset(adView.preloadTimer);
            if (!adView.preLoad) {
                adView.fillerTimer.schedule(new PreloadTask(adView, adView.getCurrentWebView()), interval);
            } else {
                adView.fillerTimer.schedule(new PreloadTask(adView, adView.getOtherWebView()), interval - 5000);
            }
            adView.preloadTimer.schedule(new RotationTask(adView), interval);
        }
    }

    // Hides the current web view and shows the other one.
    static void swapWebViews(AdView adView) {
        if (adView.getCurrentWebView() != null && adView.getOtherWebView() != null) {
            adView.getCurrentWebView().setVisibility(View.GONE);
            stopLoading(adView.getCurrentWebView());
            adView.getCurrentWebView().loadUrl("about:blank");
            adView.getOtherWebView().setVisibility(View.VISIBLE);
            adView.currentIndex = adView.currentIndex == 0 ? 1 : 0;
        }
    }

    /**
     * Both WebViews share one layout size. The initial scale is adScale times toPixels(100): if
     * that conversion gives 200, a scale of 1.5 passes 300.
     */
    public void updateLayout() {
        Point size = calcSize(this.adSize, this.flexibleSize, (ViewGroup) getParent());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].setLayoutParams(params);
                this.webViews[i].setInitialScale((int) (this.adScale * toPixels(100)));
            }
        }
    }

    /**
     * Delivers the event to every registered listener in registration order.
     */
    public void notifyListeners(AdEvent adEvent) {
        for (AdEventListener listener : this.listeners) {
            listener.onEvent(adEvent);
        }
    }

    /**
     * Recreates the WebViews when either slot is empty. It then starts a fresh load, or, with
     * mediation active, only calls cancelTimers on the renderer.
     */
    public void resume() {
        if ((getCurrentWebView() == null) || (getOtherWebView() == null)) {
            createWebView(true);
            createWebView(false);
        }
        if (this.adRenderer == null) {
            checkAndLoad(getCurrentWebView());
            return;
        }

        this.adRenderer.cancelTimers();
    }

    /**
     * Timers are cancelled first so no scheduled task fires into stopped views. restoreViews drops
     * the mediation renderer and re-adds the WebViews, and then loading stops.
     */
    public void destroy() {
        cancelTimers();
        restoreViews();
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                stopLoading(this.webViews[i]);
            }
        }
        if (this.webManager != null) {
            this.webManager.stop();
        }
    }

    /**
     * Also asks an active renderer to restore its views. The fields are nulled so later calls
     * create fresh timers.
     */
    public void cancelTimers() {
        if (this.adRenderer != null) {
            this.adRenderer.restoreViews();
        }
        TimerUtils.cancel(this.fillerTimer);
        TimerUtils.cancel(this.preloadTimer);
        TimerUtils.cancel(this.refreshTimer);
        this.fillerTimer = null;
        this.preloadTimer = null;
        this.refreshTimer = null;
    }

    /**
     * Children tagged with Integer 1206 are removed, walking from the end so removals don't shift
     * unvisited indices. Then any detached WebView is added back.
     */
    public void restoreViews() {
        if (this.adRenderer != null) {
            this.adRenderer.getCurrentWebView();
            this.adRenderer = null;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (Integer.valueOf(1206).equals(child.getTag())) {
                removeView(child);
            }
        }
        for (WebView webView : this.webViews) {
            if ((webView != null) && (webView.getParent() == null))
                addView(webView);
        }
    }

    /**
     * Returns the wrapper, not the listener the app passed in.
     */
    public AdListener getAdListener() {
        return this.adListenerWrapper;
    }

    public Double getLat() {
        return this.lat;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public Double getLon() {
        return this.lon;
    }

    /**
     * When both the view and its window are visible, it resumes if a WebView is missing or
     * mediation is active; otherwise it loads through VisibilityCallback. Any other visibility
     * destroys the view. With reloading disabled, only the retry reset and the super call happen.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        this.retryCount = 0;
        if (this.reloadWithVisibilityChanged)
            if ((getVisibility() == View.VISIBLE) && (visibility == View.VISIBLE)) {
                if ((getCurrentWebView() == null) || (getOtherWebView() == null) || (this.adRenderer != null))
                    resume();
                else
                    loadAd(getCurrentWebView(), new VisibilityCallback(this, this));
                AdSdk.init(this.context);
            } else {
                destroy();
            }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Only an Activity context lets loadAd schedule; with none, loadAd only reports success to a
     * given listener.
     */
    public void setActivity(Context context) {
        if ((context instanceof Activity)) {
            this.activity = ((Activity) context);
            return;
        }
        this.activity = null;
    }

    public void setAdBackGroundColor(int color) {
        this.backgroundColor = color;
        setBackgroundColor(color);
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].setBackgroundColor(color);
            }
        }
    }

    public void setAdFrameSize(AdSize adSize) {
        this.adSize = new Point(adSize.width, adSize.height);
        updateLayout();
    }

    public void setAdListener(AdListener adListener) {
        this.adListenerWrapper = new AdListenerWrapper(adListener);
    }

    public void setAdScale(double adScale) {
        this.adScale = adScale;
        updateLayout();
    }

    /**
     * The database is enabled on every version, but the path is applied only below KITKAT, and
     * only to WebViews that exist at call time.
     */
    public void setDatabasePath(String databasePath) {
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].getSettings().setDatabaseEnabled(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.webViews[i].getSettings().setDatabasePath(databasePath);
                }
            }
        }
    }

    public void setDivideShowing(boolean divideShowing) {
        this.divideShowing = divideShowing;
    }

    public void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }

    public void setFillerRetry(boolean fillerRetry) {
        this.fillerRetry = fillerRetry;
    }

    /**
     * Values outside 0 to 100 are ignored and fractions are truncated, so 33.9 becomes 33; 0 turns
     * flexible width off, since calcSize needs a positive value.
     */
    public void setFlexibleWidth(float percent) {
        if ((0.0F <= percent) && (percent <= 100.0F)) {
            this.flexibleSize.x = ((int) percent);
            updateLayout();
        }
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setMiddleware(Middleware middleware) {
        this.middleware = middleware;
    }

    /**
     * Without preloading, the count rises to 3 and the delay to 5000.
     */
    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
        if (preLoad) {
            this.preLoadCount = 2;
            this.preLoadDelay = 500;
            return;
        }
        this.preLoadCount = 3;
        this.preLoadDelay = 5000;
    }

    public void setPreventAccidentalClick(boolean preventAccidentalClick) {
        this.preventAccidentalClick = preventAccidentalClick;
    }

    public void setReloadWithVisibilityChanged(boolean reloadWithVisibilityChanged) {
        this.reloadWithVisibilityChanged = reloadWithVisibilityChanged;
    }
}
