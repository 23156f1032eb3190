/*
 * Drives the phone and watch halves of the translate app against each other in Robolectric,
 * handing each side's listener service the message the other would send and checking what goes out
 * through Wearable.MessageApi. The helpers chain into one path: phoneReply plays the phone's
 * WearListenerService, watchReceives plays the watch's ActionListenerService, and openResult turns
 * a translation reply into the ResultActivity it starts. Every intent goes through parceled before
 * the next component is built from it, so only what survives a Parcel reaches that component. The
 * DataMap keys are the contract both sides share, and each test reads the first sent message as
 * its own after @Before has cleared the list.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.service.ActionListenerService;
import jp.co.brimeren.translate.service.SendActionIntentService;
import jp.co.brimeren.translate.wear.WearListenerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    @Rule
    public ServiceRule service = new ServiceRule();

    @Before
    public void link() {
        // Runs before each test; the tests take get(0) of the sent messages as their own message,
        // so this clear must come first.
        Wearable.MessageApi.clear();
        // The watch-side tests assert that their message goes to node "phone", the name connected
        // here.
        Wearable.NodeApi.connect("phone");
    }

    /**
     * One payload shape serves as both the phone's reply and the watch's clip: the texts match
     * what phoneTranslates expects the phone to produce for "hello", and id 2 is the id the tests
     * tie to "en".
     */
    private static DataMap translation(String original) {
        DataMap data = new DataMap();
        data.putString("key_original", original);
        data.putString("key_translation", "[ja] " + original);
        data.putString("key_retranslation", "[en] [ja] " + original);
        data.putLong("key_from_language_id", 2L);
        data.putLong("key_to_language_id", 1L);
        return data;
    }

    /** The phone's listener as the watch link hands it a message; returns its reply. */
    private static MessageEvent phoneReply(String path, DataMap data) {
        WearListenerService phone = Robolectric.buildService(WearListenerService.class).create().get();
        phone.onMessageReceived(new MessageEvent("watch", path, data.toByteArray()));
        // Awaited rather than read at once, since the reply may be sent after onMessageReceived
        // returns.
        ServiceRule.await(() -> !Wearable.MessageApi.getSentMessages().isEmpty());
        List<MessageEvent> sent = Wearable.MessageApi.getSentMessages();
        // Exactly one reply, addressed back to "watch", the node the request came from; a second
        // message would fail here.
        assertEquals(1, sent.size());
        assertEquals("watch", sent.get(0).getSourceNodeId());
        assertEquals(path, sent.get(0).getPath());
        return sent.get(0);
    }

    /** The watch's listener as the link hands it the phone's reply. */
    private static void watchReceives(String path, DataMap data) {
        Robolectric.buildService(ActionListenerService.class).create().get()
                .onMessageReceived(new MessageEvent("phone", path, data.toByteArray()));
        // Runs what the listener posted to the main thread, such as starting the result screen,
        // before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent as Android hands it on to what it starts: through a Parcel. */
    private static Intent parceled(Intent intent) {
        // Robolectric can hand back the very Intent object that was started; writing and reading
        // it here makes an extra that a Parcel cannot carry fail as it would on a device.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewind before reading, or createFromParcel would start at the end of what was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static ResultActivity openResult() {
        watchReceives("/translation", translation("hello"));
        // The intent the listener started; only its extras matter, since the activity class is
        // named below rather than read from the intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ResultActivity.class, parceled(open)).setup().get();
    }

    @Test
    public void phoneTranslatesTheWatchTextFromItsDetectedLanguage() {
        DataMap request = new DataMap();
        // Only the text is sent; the language ids in the reply, 2 from and 1 to, are filled in by
        // the phone.
        request.putString("key_original", "hello");
        DataMap reply = DataMap.fromByteArray(phoneReply("/translation", request).getData());

        assertEquals("hello", reply.getString("key_original"));
        assertEquals("[ja] hello", reply.getString("key_translation"));
        assertEquals("[en] [ja] hello", reply.getString("key_retranslation"));
        assertEquals(2L, reply.getLong("key_from_language_id"));
        assertEquals(1L, reply.getLong("key_to_language_id"));
    }

    @Test
    public void phoneAnswersAFailedTranslationWithNoPayload() {
        DataMap request = new DataMap();
        // A 1001-character string of 'a': the char array starts as 1001 NUL characters, which
        // replace turns into 'a'.
        request.putString("key_original", new String(new char[1001]).replace('\0', 'a'));

        // A failure is still answered on /translation, only with null data.
        assertNull(phoneReply("/translation", request).getData());
    }

    @Test
    public void phoneClipsTheWatchTranslationAndEchoesIt() {
        MessageEvent echo = phoneReply("/clip", translation("hello"));

        // The clip is read back as the first row by priority; its from-language id 2 has been
        // resolved to the "en" row.
        Translations clipped = Translations.findAllOrderedByPriority().get(0);
        assertEquals("[ja] hello", clipped.translationText);
        assertEquals("en", clipped.fromLanguage.code);
        assertEquals("hello", DataMap.fromByteArray(echo.getData()).getString("key_original"));
    }

    @Test
    public void watchSendsAClipWithThePhonesKeys() {
        // A model built in memory and never saved; its languages come from Languages.findByCode.
        Translations t = new Translations();
        t.originalText = "hello";
        t.translationText = "[ja] hello";
        t.fromLanguage = Languages.findByCode("en");
        t.toLanguage = Languages.findByCode("ja");
        // Robolectric does not run started services on its own, so the service is built from the
        // clip intent and given a start command with flags 0 and start id 1.
        Robolectric.buildService(SendActionIntentService.class,
                SendActionIntentService.createClipIntent(RuntimeEnvironment.getApplication(), t)).create().startCommand(0, 1);
        ServiceRule.await(() -> !Wearable.MessageApi.getSentMessages().isEmpty());

        MessageEvent sent = Wearable.MessageApi.getSentMessages().get(0);
        assertEquals("phone", sent.getSourceNodeId());
        assertEquals("/clip", sent.getPath());
        // On the wire the languages travel as ids, so the "en" row becomes 2.
        DataMap data = DataMap.fromByteArray(sent.getData());
        assertEquals("[ja] hello", data.getString("key_translation"));
        assertEquals(2L, data.getLong("key_from_language_id"));
    }

    @Test
    public void translationReplyOpensTheResultWithItsPages() {
        ResultActivity result = openResult();
        GridViewPager pager = result.findViewById(R.id.translation_pager);

        // The pages are GridViewPager's children, built row then column by setAdapter, so child 0
        // is the translation page and child 1 the retranslation.
        assertEquals("[ja] hello", ((TextView) pager.getChildAt(0)).getText().toString());
        assertEquals("[en] [ja] hello", ((TextView) pager.getChildAt(1)).getText().toString());
    }

    @Test
    public void confirmedClipIsSentAndItsReplyEndsTheProgress() {
        ResultActivity result = openResult();
        // The tap starts the confirmation for a result; its intent is parcelled before the
        // confirmation is built from it.
        result.clipView.performClick();
        Intent confirm = shadowOf(result).getNextStartedActivityForResult().intent;
        Activity confirmation = Robolectric.buildActivity(DelayedConfirmationActivity.class, parceled(confirm)).setup().get();
        assertEquals(result.getString(R.string.clip_confirm),
                ((TextView) confirmation.findViewById(R.id.delayed_confirmation_text)).getText().toString());
        // Advances the main looper's clock by 3 seconds so that the countdown's delayed finish
        // runs and the confirmation ends itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(confirmation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());

        // Hands ResultActivity the OK result that the confirmation set; from here until the phone
        // answers, the progress bar stands in place of the result.
        shadowOf(result).receiveResult(confirm, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, result.progressBar.getVisibility());
        assertEquals(View.GONE, result.resultContainer.getVisibility());
        // Robolectric records the started service without running it, so its parcelled intent is
        // run by hand below.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("action_clip", send.getAction());
        Robolectric.buildService(SendActionIntentService.class, parceled(send)).create().startCommand(0, 1);
        ServiceRule.await(() -> !Wearable.MessageApi.getSentMessages().isEmpty());
        MessageEvent sent = Wearable.MessageApi.getSentMessages().get(0);
        assertEquals("/clip", sent.getPath());
        DataMap data = DataMap.fromByteArray(sent.getData());
        assertEquals(2L, data.getLong("key_from_language_id"));
        assertEquals(1L, data.getLong("key_to_language_id"));

        // The phone's echo on /clip is what ends the progress and shows the result again.
        watchReceives("/clip", translation("hello"));
        assertEquals(View.GONE, result.progressBar.getVisibility());
        assertEquals(View.VISIBLE, result.resultContainer.getVisibility());
    }

    @Test
    public void tappingTheCountdownCancelsTheClip() {
        // Built on its own, with no ResultActivity behind it, since only the tap path is checked
        // here.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), DelayedConfirmationActivity.class);
        Activity confirmation = Robolectric.buildActivity(DelayedConfirmationActivity.class, confirm).setup().get();
        // A tap before time runs out removes the pending finish and reports the timer as selected,
        // which ends in RESULT_CANCELED.
        confirmation.findViewById(R.id.delayed_confirmation_button).performClick();

        assertTrue(confirmation.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirmation).getResultCode());
    }

    @Test
    public void ambientModeHidesTheControlsUntilItEnds() {
        ResultActivity result = openResult();
        // null is passed as the ambient details bundle.
        result.onEnterAmbient(null);
        assertEquals(View.GONE, result.clipView.getVisibility());
        assertEquals(View.GONE, result.shareView.getVisibility());
        TextView page = (TextView) ((GridViewPager) result.findViewById(R.id.translation_pager)).getChildAt(0);
        assertEquals(android.graphics.Color.WHITE, page.getCurrentTextColor());

        // The same page view is checked again, so the colour must change on the existing view, not
        // on a rebuilt page.
        result.onExitAmbient();
        assertEquals(View.VISIBLE, result.clipView.getVisibility());
        assertEquals(View.VISIBLE, result.shareView.getVisibility());
        assertEquals(android.graphics.Color.DKGRAY, page.getCurrentTextColor());
    }
}
