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

    public AppPreferences dataManager;
    public AnalyticsTracker storage;
    public AppStartTracker repository;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);

        storage = new AnalyticsTracker(this);
        dataManager = new AppPreferences(this, storage);
        repository = new AppStartTracker(dataManager);
    }
}
