/*
 * Tests the translate screen end to end against the server that ServiceRule starts. That server's
 * answers prefix the text with a bracketed language code: hello comes back as [en] hello, and its
 * retranslation as [ja] [en] hello. translate is the shared helper, also used by SettingsTest and
 * TranslationBoxTest. It fills the original box, taps the button and waits for the progress dialog
 * fragment to disappear, which marks the end of the request whether it succeeded or failed.
 * Results are read back through fragments found by tag, and error text through the latest
 * AlertDialog shown.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.banner.ReviewBannerView;
import jp.co.brimeren.translate.ui.dialog.AlertDialogFragment;
import jp.co.brimeren.translate.ui.dialog.ProgressDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    @Rule
    public ServiceRule service = new ServiceRule();

    static Fragment find(TranslationActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String boxText(TranslationActivity activity, String tag) {
        return ((TextBoxFragment) find(activity, tag)).textBox.getText().toString();
    }

    /** Types the text, taps Translate and waits until the service's answer is handled. */
    static TranslationActivity translate(TranslationActivity activity, String text) {
        activity.originalBoxFragment.textBox.setText(text);
        activity.findViewById(R.id.translation_button).performClick();
        // Drains the click so the progress dialog fragment is already added when await begins; a
        // null lookup before that point would end the wait at once.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceRule.await(() -> find(activity, ProgressDialogFragment.TAG) == null);
        return activity;
    }

    private static String dialogMessage(TranslationActivity activity) {
        // The alert is shown through AlertDialogFragment, so the fragment's presence is checked
        // first and the message is then read from the dialog it shows.
        assertNotNull(find(activity, AlertDialogFragment.TAG));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void translationAndRetranslationShownFromTheService() {
        TranslationActivity activity = translate(AppStartTest.launch(), "hello");

        assertEquals("[en] hello", boxText(activity, TranslationBoxFragment.TAG));
        assertEquals("[ja] [en] hello", boxText(activity, RetranslationBoxFragment.TAG));
        // The original box keeps the typed text after translating.
        assertEquals("hello", activity.originalBoxFragment.getOriginalText());
        boolean tapSent = false;
        // Looks for a hit whose &ec is Translate and whose &ea is Tap, carrying ja in &cd1.
        for (Map<String, String> hit : GoogleAnalytics.getInstance(activity).getHits()) {
            tapSent |= "Translate".equals(hit.get("&ec")) && "Tap".equals(hit.get("&ea")) && "ja".equals(hit.get("&cd1"));
        }
        assertTrue(tapSent);
    }

    @Test
    public void retranslationOffShowsNoRetranslationBox() {
        TranslationActivity activity = AppStartTest.launch();
        // The setting is turned off on the launched activity's preferences before translating, so
        // it is read at translation time.
        activity.appPreferences.setRetranslation(false);
        translate(activity, "hello");

        assertEquals("[en] hello", boxText(activity, TranslationBoxFragment.TAG));
        assertNull(find(activity, RetranslationBoxFragment.TAG));
    }

    @Test
    public void tooLongTextShowsTheLengthError() {
        TranslationActivity activity = AppStartTest.launch();
        // 1001 characters of a are refused with the length error, and no translation box is
        // created.
        translate(activity, new String(new char[1001]).replace('\0', 'a'));

        assertEquals(activity.getString(R.string.translation_error_message_length_long),
                dialogMessage(activity));
        assertNull(find(activity, TranslationBoxFragment.TAG));
    }

    @Test
    public void unreachableServiceShowsTheCommonError() {
        TranslationActivity activity = AppStartTest.launch();
        // Stopping the server partway through makes the request fail to connect.
        service.server.stop();
        translate(activity, "hello");

        assertEquals(activity.getString(R.string.translation_error_message_common),
                dialogMessage(activity));
    }

    @Test
    public void emptyTextShowsItsDialogAndSendsNoRequest() {
        TranslationActivity activity = AppStartTest.launch();
        // Tapping with the original box empty shows the empty-text alert and never shows the
        // progress dialog, so no request is sent.
        activity.findViewById(R.id.translation_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.empty_text_dialog_message),
                dialogMessage(activity));
        assertNull(find(activity, ProgressDialogFragment.TAG));
    }

    @Test
    public void cancelledRequestGivesNoResult() throws InterruptedException {
        TranslationActivity activity = AppStartTest.launch();
        activity.originalBoxFragment.textBox.setText("hello");
        activity.findViewById(R.id.translation_button).performClick();
        // Commits the progress dialog fragment now, so it can be found and cancelled before the
        // response arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        ProgressDialogFragment progress = (ProgressDialogFragment) find(activity, ProgressDialogFragment.TAG);
        progress.onCancel(progress.getDialog());
        // The real-time pause lets the request finish in the background; the idle then runs
        // whatever it posted, which must not add a result box.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(find(activity, TranslationBoxFragment.TAG));
    }

    @Test
    public void everyFifthTranslationShowsTheReviewBanner() {
        TranslationActivity activity = AppStartTest.launch();
        // Four translations leave the normal view in place. The fifth swaps in the review banner
        // as the first child of the content container and resets the stored count to 0.
        for (int i = 0; i < 4; i++) {
            translate(activity, "hello " + i);
            assertFalse(activity.currentView instanceof ReviewBannerView);
        }
        translate(activity, "hello 5");

        assertTrue(activity.currentView instanceof ReviewBannerView);
        assertEquals(activity.currentView, activity.contentContainer.getChildAt(0));
        assertEquals(0, activity.appPreferences.getTranslationCount());
    }

    @Test
    public void sharedTextFillsTheOriginalBox() {
        // Plain text shared through a SEND intent is placed into the original box when the screen
        // starts.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared");
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class, send).setup().get();

        assertEquals("shared", activity.originalBoxFragment.getOriginalText());
    }
}
