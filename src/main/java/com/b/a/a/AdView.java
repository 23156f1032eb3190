package com.b.a.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class AdView extends FrameLayout {
    String locationId;
    boolean enableSound;
    AdInfo adInfo;
    AdListenerWrapper adListenerWrapper;
    Middleware middleware = Middleware.NONE;
    Handler handler = new Handler();
    Point adSize = new Point(AdSize.SP.width, AdSize.SP.height);
    boolean scheduled = true;
    int retryCount = 0;
    boolean preventAccidentalClick = false;
    int currentIndex = 0;
    AdRequestTask adTask = null;
    Timer fillerTimer = null;
    Timer preloadTimer = null;
    String lastParams = "";
    boolean fillerRetry = true;
    boolean preLoad = true;
    int preLoadCount = 2;
    int preLoadDelay = 500;
    AdWebLoader adRenderer = null;
    boolean paused = false;
    boolean divideShowing = false;
    Context context;
    private Activity activity;
    private boolean hasNetworkPermission;
    private boolean hasInternetPermission;
    private Double lat;
    private Double lon;
    private WebView[] webViews;
    private List listeners = new ArrayList();
    private double adScale = 1.0D;
    private int backgroundColor = 0;
    private boolean reloadWithVisibilityChanged = true;
    private Timer refreshTimer = null;
    Point flexibleSize = new Point(0, 0);

    AdWebManager webManager = null;

    public AdView(Context paramContext) {
        super(paramContext);
        this.context = paramContext;

        setActivity(paramContext);
        this.webViews = new WebView[2];
        this.adListenerWrapper = new AdListenerWrapper(null);
        this.webManager = new AdWebManager(paramContext);
        this.webManager.start();
        this.hasInternetPermission = (this.context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0);
        this.hasNetworkPermission = (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        setBackgroundColor(this.backgroundColor);
        AdSdk.init(paramContext);
        createWebView(true);
        createWebView(false);
    }

    private int toPixels(int paramInt) {
        return DisplayUtils.toPixels(getResources(), paramInt);
    }

    final Point calcSize(Point paramPoint1, Point paramPoint2, ViewGroup paramViewGroup) {
        Point localPoint = new Point(toPixels(paramPoint1.x), toPixels(paramPoint1.y));
        if ((paramPoint2.x > 0) && (paramViewGroup != null))
            localPoint.x = (paramViewGroup.getWidth() * paramPoint2.x / 100);
        return localPoint;
    }

    private void checkAndLoad(WebView paramWebView) {
        int i = 1;
        if (!this.hasInternetPermission) {
            Logger.warn("INTERNET Permission missing in manifest");
            i = 0;
        }
        if (!this.hasNetworkPermission) {
            Logger.warn("ACCESS_NETWORK_STATE Permission missing in manifest");
            i = 0;
        }
        if ((this.hasNetworkPermission) && (!NetworkUtils.isConnected(this.context))) {
            Logger.warn("Need network connect");
            this.adListenerWrapper.onErrorCode(AdErrorCode.NEED_CONNECTION);
            i = 0;
        }
        if ((this.activity != null) && (this.activity.isFinishing())) {
            Logger.warn("Parent activity of ADG have finished.");
            destroy();
            i = 0;
        }
        if ((i != 0) && (paramWebView != null))
            if (AdSdk.isUiThread())
                requestAd(paramWebView);
            else
                AdSdk.runOnUiThread(this.context, new LoadAdCallback(this, paramWebView));
    }

    final void loadAd(WebView paramWebView, AdActionListener paramAdActionListener) {
        loadAd(paramWebView, paramAdActionListener, 0, 100);
    }

    final void loadAd(WebView paramWebView, AdActionListener paramAdActionListener, int paramInt1, int paramInt2) {
        if ((paramAdActionListener != null) && (this.adRenderer != null)) {
            paramAdActionListener.onSuccess();
            return;
        }

        this.scheduled = true;
        TimerUtils.cancel(this.refreshTimer);
        this.refreshTimer = null;
        if (this.retryCount >= 10) {
            if (paramAdActionListener != null)
                try {
                    paramAdActionListener.onSuccess();
                } catch (NullPointerException localNullPointerException) {
                    localNullPointerException.printStackTrace();
                }
            return;
        }
        if ((this.activity == null) || (this.activity.isFinishing())) {
            if (paramAdActionListener != null) {
                paramAdActionListener.onSuccess();
                return;
            }
        } else {
            this.activity.runOnUiThread(new ShowWebViewTask(this, paramWebView));
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(new ScheduleTask(this, paramWebView, paramAdActionListener, paramInt1), paramInt2);
        }
    }

    // Replaces the web views with a mediation loader for the given ad.
    static void loadMediation(AdView adView, String className, String adId, String param, int movie, WebView webView) {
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
        adView.adRenderer.setRotation(adView.adInfo.getRefreshInterval());
        adView.adRenderer.setParam(param);
        adView.adRenderer.setSize(point.x, point.y);
        adView.adRenderer.setEnableSound(Boolean.valueOf(adView.enableSound));
        adView.adRenderer.setAdView(adView);
        adView.adRenderer.setListener(new MediationListener(adView));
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
    private void createWebView(boolean paramBoolean) {
        WebView localWebView = new WebView(this.context);
        localWebView.setBackgroundColor(this.backgroundColor);
        localWebView.setLayoutParams(new FrameLayout.LayoutParams(toPixels(this.adSize.x), toPixels(this.adSize.y)));
        localWebView.setHorizontalScrollBarEnabled(false);
        localWebView.setVerticalScrollBarEnabled(false);
        localWebView.clearCache(true);
        localWebView.getSettings().setSupportMultipleWindows(true);
        try {
            localWebView.getSettings().setJavaScriptEnabled(true);
        } catch (NullPointerException localNullPointerException) {
        }
        localWebView.setWebViewClient(new AdWebViewClient(this));
        localWebView.setWebChromeClient(new AdWebChromeClient(this));
        addView(localWebView);
        localWebView.setVisibility(paramBoolean ? 0 : 4);
        this.webViews[(paramBoolean ? 0 : 1)] = localWebView;
    }

    final void requestAd(WebView paramWebView) {
        this.webManager.execute(new FetchAdTask(this, paramWebView));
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

    static void stopLoading(WebView paramWebView) {
        try {
            paramWebView.stopLoading();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    static void stopWebView(AdView adView, WebView webView) {
        stopLoading(webView);
    }

    final void loadHtml(WebView paramWebView) {
        if ((paramWebView != null) && ((this.adInfo != null) && (this.adInfo.getBeacon().length() > 0))) {
            paramWebView.loadDataWithBaseURL("https://ads.example/adsv/v1", this.adInfo.getBeacon(), "text/html", "UTF-8", "https://ads.example/adsv/v1");
            this.adInfo.setBeacon("");
        }
    }

    static void startLoad(AdView adView, WebView webView) {
        adView.checkAndLoad(webView);
    }

    final WebView getCurrentWebView() {
        return this.webViews[this.currentIndex];
    }

    final WebView getOtherWebView() {
        if (this.currentIndex == 0)
            return this.webViews[1];
        return this.webViews[0];
    }

    final void updateParams() {
        this.lastParams = (this.adInfo != null ? this.adInfo.getScheduleId() : "");
    }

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
        if (adView.getVisibility() == 0 && interval > 0) {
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
        int i = 0;
        if (adView.getCurrentWebView() != null && adView.getOtherWebView() != null) {
            adView.getCurrentWebView().setVisibility(8);
            stopLoading(adView.getCurrentWebView());
            adView.getCurrentWebView().loadUrl("about:blank");
            adView.getOtherWebView().setVisibility(0);
            adView.currentIndex = adView.currentIndex == 0 ? 1 : i;
        }
    }

    public void updateLayout() {
        Object localObject = (ViewGroup) getParent();
        Point localPoint = calcSize(this.adSize, this.flexibleSize, (ViewGroup) localObject);
        localObject = new FrameLayout.LayoutParams(localPoint.x, localPoint.y);
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].setLayoutParams((ViewGroup.LayoutParams) localObject);
                this.webViews[i].setInitialScale((int) (this.adScale * toPixels(100)));
            }
        }
    }

    public void notifyListeners(AdEvent adEvent) {
        for (Iterator localIterator = this.listeners.iterator(); localIterator.hasNext(); ) {
            ((AdEventListener) localIterator.next()).onEvent(adEvent);
        }
    }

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

    public void restoreViews() {
        if (this.adRenderer != null) {
            this.adRenderer.getCurrentWebView();
            this.adRenderer = null;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View localView = getChildAt(i);
            if (Integer.valueOf(1206).equals(localView.getTag())) {
                removeView(localView);
            }
        }
        WebView[] arrayOfWebView = this.webViews;
        int j = arrayOfWebView.length;
        for (int k = 0; k < j; k++) {
            WebView localWebView = arrayOfWebView[k];
            if ((localWebView != null) && (localWebView.getParent() == null))
                addView(localWebView);
        }
    }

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

    @Override
    protected void onWindowVisibilityChanged(int paramInt) {
        this.retryCount = 0;
        if (this.reloadWithVisibilityChanged)
            if ((getVisibility() == 0) && (paramInt == 0)) {
                if ((getCurrentWebView() == null) || (getOtherWebView() == null) || (this.adRenderer != null))
                    resume();
                else
                    loadAd(getCurrentWebView(), new VisibilityCallback(this, this));
                AdSdk.init(this.context);
            } else {
                destroy();
            }
        super.onWindowVisibilityChanged(paramInt);
    }

    public void setActivity(Context paramContext) {
        if ((paramContext instanceof Activity)) {
            this.activity = ((Activity) paramContext);
            return;
        }
        this.activity = null;
    }

    public void setAdBackGroundColor(int paramInt) {
        this.backgroundColor = paramInt;
        setBackgroundColor(paramInt);
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].setBackgroundColor(paramInt);
            }
        }
    }

    public void setAdFrameSize(AdSize adSize) {
        this.adSize = new Point(adSize.width, adSize.height);
        updateLayout();
    }

    public void setAdListener(AdListener paramAdListener) {
        this.adListenerWrapper = new AdListenerWrapper(paramAdListener);
    }

    public void setAdScale(double paramDouble) {
        this.adScale = paramDouble;
        updateLayout();
    }

    public void setDatabasePath(String paramString) {
        for (int i = 0; i < 2; i++) {
            if (this.webViews[i] != null) {
                this.webViews[i].getSettings().setDatabaseEnabled(true);
                if (Build.VERSION.SDK_INT < 19) {
                    this.webViews[i].getSettings().setDatabasePath(paramString);
                }
            }
        }
    }

    public void setDivideShowing(boolean paramBoolean) {
        this.divideShowing = paramBoolean;
    }

    public void setEnableSound(boolean paramBoolean) {
        this.enableSound = paramBoolean;
    }

    public void setFillerRetry(boolean paramBoolean) {
        this.fillerRetry = paramBoolean;
    }

    public void setFlexibleWidth(float paramFloat) {
        if ((0.0F <= paramFloat) && (paramFloat <= 100.0F)) {
            this.flexibleSize.x = ((int) paramFloat);
            updateLayout();
        }
    }

    public void setLat(Double paramDouble) {
        this.lat = paramDouble;
    }

    public void setLocationId(String paramString) {
        this.locationId = paramString;
    }

    public void setLon(Double paramDouble) {
        this.lon = paramDouble;
    }

    public void setMiddleware(Middleware paramMiddleware) {
        this.middleware = paramMiddleware;
    }

    public void setPreLoad(boolean paramBoolean) {
        this.preLoad = paramBoolean;
        if (paramBoolean) {
            this.preLoadCount = 2;
            this.preLoadDelay = 500;
            return;
        }
        this.preLoadCount = 3;
        this.preLoadDelay = 5000;
    }

    public void setPreventAccidentalClick(boolean paramBoolean) {
        this.preventAccidentalClick = paramBoolean;
    }

    public void setReloadWithVisibilityChanged(boolean paramBoolean) {
        this.reloadWithVisibilityChanged = paramBoolean;
    }
}
