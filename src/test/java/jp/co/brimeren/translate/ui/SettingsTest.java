/*
 * Drives the settings screen with a ServiceRule running, so one test can also launch the translate
 * screen. open builds a fresh, fully set-up activity each time; this matters where a test changes
 * the default locale and needs the screen rebuilt to see it. tap clicks a row and drains the
 * looper so dialogs and fragments are in place. restoreLocale runs after every test and resets the
 * default locale to US, because carrierRowShowsInJapaneseOnly leaves it at JAPAN.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.dialog.HintDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ServiceRule service = new ServiceRule();

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void tap(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void retranslationRowTurnsTheSettingOffForTheTranslateScreen() {
        SettingsActivity activity = open();
        // The retranslation switch starts on by default.
        assertTrue(activity.retranslationSwitch.isChecked());
        tap(activity, R.id.settings_retranslation_button);

        assertFalse(activity.retranslationSwitch.isChecked());
        // The preference itself is written, not just the switch, and the translate screen launched
        // later reads it.
        assertFalse(activity.appPreferences.isRetranslation());
        TranslationActivity translate = TranslationActivityTest.translate(AppStartTest.launch(), "hello");
        // Launched after the change, the translate screen shows only the translation box.
        assertEquals(null, TranslationActivityTest.find(translate, RetranslationBoxFragment.TAG));
        assertEquals("[en] hello", TranslationActivityTest.boxText(translate, TranslationBoxFragment.TAG));
    }

    @Test
    public void linkRowsOpenTheirPages() {
        SettingsActivity activity = open();
        View terms = activity.findViewById(R.id.settings_terms_button);
        // Each link row reuses a shared layout whose list_button shows the row's label.
        assertEquals(activity.getString(R.string.settings_terms),
                ((Button) terms.findViewById(R.id.list_button)).getText().toString());
        tap(activity, R.id.settings_terms_button);

        // Tapping the row starts a VIEW intent for the terms page.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.translator.example/world/agreement/", view.getDataString());
        assertEquals("3.0.8", ((TextView) activity.findViewById(R.id.settings_app_version)).getText().toString());
    }

    @Test
    public void shareRowSharesTheAppNameAndStorePage() {
        SettingsActivity activity = open();
        tap(activity, R.id.settings_share_button);

        // The share row starts a chooser; the actual SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=com.example.translate",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void carrierRowShowsInJapaneseOnly() {
        View outside = open().findViewById(R.id.settings_au_button);
        // Under the US default both the row and its border are GONE, so no divider is left behind.
        assertEquals(View.GONE, outside.getVisibility());
        assertEquals(View.GONE, outside.findViewById(R.id.list_border).getVisibility());

        // The row's visibility is decided when the screen is built, so a new activity is opened
        // after the locale changes.
        Locale.setDefault(Locale.JAPAN);
        assertEquals(View.VISIBLE, open().findViewById(R.id.settings_au_button).getVisibility());
    }

    @Test
    public void hintDialogMarksAndDescriptionFollowThePage() {
        SettingsActivity activity = open();
        tap(activity, R.id.settings_hint_button);
        HintDialog dialog = (HintDialog) activity.getSupportFragmentManager().findFragmentByTag(HintDialog.TAG);
        View root = dialog.getView();
        ViewPager pager = root.findViewById(R.id.pager);
        ViewGroup marks = root.findViewById(R.id.pager_marks);
        TextView description = root.findViewById(R.id.hint_description);
        String[] descriptions = activity.getResources().getStringArray(R.array.hint_descriptions);

        // There are four pages and one mark per page, with the first mark selected and the first
        // description shown.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, marks.getChildCount());
        assertTrue(marks.getChildAt(0).isSelected());
        assertEquals(descriptions[0], description.getText().toString());

        // Turning to page 2 moves the selection mark and the description together; the idle lets
        // the page-change callback run.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(marks.getChildAt(0).isSelected());
        assertTrue(marks.getChildAt(2).isSelected());
        assertEquals(descriptions[2], description.getText().toString());
    }
}
