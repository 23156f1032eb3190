/*
 * Lets fragments use the same AnalyticsTracker and AppPreferences instances as the activities,
 * read from the application each time the fragment attaches.
 */
package jp.co.brimeren.translate.ui;

import android.content.Context;

import jp.co.brimeren.translate.BaseApplication;
import jp.co.brimeren.translate.support.AnalyticsTracker;
import jp.co.brimeren.translate.support.AppPreferences;

/**
 * Takes the shared tracker and preferences from the application object when onAttach() receives a
 * context.
 */
public abstract class BaseFragment extends android.support.v4.app.Fragment {

    protected AnalyticsTracker analyticsTracker;
    protected AppPreferences appPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails unless the application is a BaseApplication.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        // Both fields are null until the first onAttach, so they can't be used from the
        // constructor.
        appPreferences = app.appPreferences;
        analyticsTracker = app.analyticsTracker;
    }
}
