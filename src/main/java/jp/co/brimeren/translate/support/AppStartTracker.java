/*
 * Records each app start by noting whether any version was stored before, storing the current
 * version code and incrementing the boot count.
 */
package jp.co.brimeren.translate.support;

public class AppStartTracker {

    private boolean firstRun;
    private AppPreferences preferences;

    public AppStartTracker(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void onAppStart() {
        // Initial Run
        firstRun = preferences.getAppVersionCode() == 0;
        int versionCode = 3000800;
        preferences.setAppVersionCode(versionCode);

        // Boot Count
        preferences.incrementBootCount();
    }
}
