/*
 * Gives every screen the application's shared tracker and preferences, a screen hit on each
 * resume, and a local broadcast receiver that lives from onCreate to onDestroy. The receiver turns
 * "action_translation" and "action_clip" broadcasts into onActionReceived calls with the
 * Translations extra. For ambient mode, a subclass registers a container and some views once it
 * has created them. onEnterAmbient turns the container black and hides the views, and
 * onExitAmbient puts back the saved background and shows the views again.
 */
package jp.co.brimeren.translate.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.BaseApplication;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.support.AnalyticsTracker;
import jp.co.brimeren.translate.support.AppPreferences;

/**
 * Base of every screen: the shared tracker and preferences, the screen hit, the watch's ambient
 * mode and the actions that SendActionIntentService's replies bring back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AnalyticsTracker analyticsTracker;
    protected AppPreferences appPreferences;

    private View ambientContainer;
    /**
     * The container's background as it was at registration; onExitAmbient puts it back.
     */
    private Drawable containerBackground;
    /**
     * Views hidden in ambient mode; on exit they are all made VISIBLE, whatever their visibility
     * was before.
     */
    private final List<View> ambientHiddenViews = new ArrayList<>();

    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is a serialized Translations under "key_translation", as ClipActionHandler
            // sends it; a broadcast without it passes null.
            onActionReceived(intent.getAction(),
                    (Translations) intent.getSerializableExtra("key_translation"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails unless the application class is BaseApplication, whose onCreate runs
        // before any activity is created.
        BaseApplication app = (BaseApplication) getApplication();
        analyticsTracker = app.analyticsTracker;
        appPreferences = app.appPreferences;

        IntentFilter filter = new IntentFilter("action_translation");
        filter.addAction("action_clip");
        // Registered for the whole lifetime, so replies still reach screens that are stopped but
        // not yet destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getScreenName();
        if (screenName != null) {
            // Sent on every resume, so coming back to a screen counts as a new hit.
            analyticsTracker.trackScreen(screenName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it LocalBroadcastManager would keep a
        // reference to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    /** The name of the screen hit; null sends none. */
    protected String getScreenName() {
        return null;
    }

    protected void hideSoftKeyboard() {
        // With nothing focused there is no window token, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Called for "action_translation" and "action_clip" replies. */
    protected void onActionReceived(String action, Translations translations) {
    }

    protected void setAmbientContainer(View container) {
        ambientContainer = container;
        // The background is captured at this call, so a background set on the container later is
        // lost when ambient mode ends.
        containerBackground = container.getBackground();
    }

    protected void addAmbientHiddenView(View view) {
        ambientHiddenViews.add(view);
    }

    /** The watch host calls this when the screen goes ambient: black, with the controls hidden. */
    public void onEnterAmbient(Bundle ambientDetails) {
        if (ambientContainer != null) {
            // Only the color changes here; onExitAmbient restores the saved drawable.
            ambientContainer.setBackgroundColor(Color.BLACK);
        }
        for (View view : ambientHiddenViews) {
            view.setVisibility(View.GONE);
        }
    }

    public void onExitAmbient() {
        if (ambientContainer != null) {
            ambientContainer.setBackground(containerBackground);
        }
        for (View view : ambientHiddenViews) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
