/*
 * Builds the app-wide objects once, when the process starts, in an order where each one depends on
 * the one built before it.
 */
package jp.co.brimeren.translate;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

import jp.co.brimeren.translate.support.AnalyticsTracker;
import jp.co.brimeren.translate.support.AppPreferences;
import jp.co.brimeren.translate.support.AppStartTracker;

/**
 * Opens the database and holds the tracker and preferences that the screens share.
 */
public class BaseApplication extends Application {

    public AppPreferences appPreferences;
    public AnalyticsTracker analyticsTracker;
    public AppStartTracker appStartTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // ActiveAndroid is set up before the objects below are built, so any of them may reach the
        // database.
        ActiveAndroid.initialize(this);

        analyticsTracker = new AnalyticsTracker(this);
        // The preferences take the tracker, so the tracker has to exist first; the start tracker
        // in turn takes the preferences.
        appPreferences = new AppPreferences(this, analyticsTracker);
        appStartTracker = new AppStartTracker(appPreferences);
    }
}
