/*
 * Starts the app through the package's launcher intent, as the system does, and checks the first
 * translate screen; BannerTest also uses launch().
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import jp.co.brimeren.translate.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app as Android does, through its launcher intent. */
    static TranslationActivity launch() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so the first
        // onResume has already run.
        return Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensTranslateScreenWithDefaultLanguages() {
        TranslationActivity activity = launch();

        assertEquals("ja", activity.languageFragment.getFromLanguage().code);
        assertEquals("en", activity.languageFragment.getToLanguage().code);
        assertEquals("", activity.originalBoxFragment.getOriginalText());
        // The boot count is 1 after this one launch.
        assertEquals(1, activity.appPreferences.getBootCount());
    }
}
