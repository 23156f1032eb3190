/*
 * Covers the controls around the translated text: the language pickers, the clear, speech, share
 * and clip buttons, and opening a saved clip. translated runs a full translation through
 * TranslationActivityTest.translate and returns the translation box fragment. pick taps a language
 * button and chooses an item from the list dialog it opens, idling after each step. startEngine
 * delivers the text-to-speech engine's init result, after which the fragment enables or hides its
 * speech button depending on whether the language is available.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TranslationBoxTest {

    @Rule
    public ServiceRule service = new ServiceRule();

    private static TranslationBoxFragment translated(String text) {
        TranslationActivity activity = TranslationActivityTest.translate(AppStartTest.launch(), text);
        return (TranslationBoxFragment) TranslationActivityTest.find(activity, TranslationBoxFragment.TAG);
    }

    private static void pick(View button, int item) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine reports that it started, as Android's would. */
    private static void startEngine() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @Test
    public void languagesNarrowSwapAndComeBackOnTheNextStart() {
        LanguageFragment languages = AppStartTest.launch().languageFragment;
        // Item 1 of the target list is Chinese.
        pick(languages.toLanguageButton, 1);
        assertEquals("Chinese", languages.toLanguageButton.getText().toString());

        // Swapping reverses the pair Japanese to Chinese, so zh becomes the source and ja the
        // target.
        languages.onClickLanguageChangeButton();
        assertEquals("zh", languages.getFromLanguage().code);
        assertEquals("ja", languages.getToLanguage().code);

        // Item 1 of the source list is en, and the target stays ja.
        pick(languages.fromLanguageButton, 1);
        assertEquals("en", languages.getFromLanguage().code);
        assertEquals("ja", languages.getToLanguage().code);
        // Item 0 is ja, the current target. Rather than putting the same language on both sides,
        // the previous source, en, moves to the target.
        pick(languages.fromLanguageButton, 0);
        assertEquals("en", languages.getToLanguage().code);

        // A new launch shows the last pair, so the selection is stored between starts.
        LanguageFragment next = AppStartTest.launch().languageFragment;
        assertEquals("Japanese", next.fromLanguageButton.getText().toString());
        assertEquals("English", next.toLanguageButton.getText().toString());

        // Under the Japanese locale the buttons show language names in Japanese; the finally block
        // restores US so later tests are unaffected.
        Locale.setDefault(Locale.JAPAN);
        try {
            next.setFromLanguage(Languages.findByCode("ko"));
            assertEquals("韓国語", next.fromLanguageButton.getText().toString());
            assertEquals("日本語", next.toLanguageButton.getText().toString());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void clearButtonEmptiesTheOriginalBox() {
        TranslationActivity activity = AppStartTest.launch();
        activity.originalBoxFragment.textBox.setText("hello");
        activity.findViewById(R.id.clear_button).performClick();

        assertEquals("", activity.originalBoxFragment.getOriginalText());
    }

    @Test
    public void speechButtonSpeaksTheTranslation() {
        // Marks English as available to the engine; without this the button would hide, as the
        // next test shows.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        TranslationBoxFragment box = translated("hello");
        // The speech button stays disabled until the engine reports that it has started.
        assertFalse(box.speechButton.isEnabled());
        startEngine();
        // Enabling happens asynchronously after init, hence the wait.
        ServiceRule.await(() -> box.speechButton.isEnabled());
        assertEquals(View.VISIBLE, box.speechButton.getVisibility());

        box.speechButton.performClick();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The spoken text is the translation box's text, not the original.
        assertEquals("[en] hello", engine.getLastSpokenText());
    }

    @Test
    public void speechButtonHidesWhenTheLanguageIsUnavailable() {
        TranslationBoxFragment box = translated("hello");
        startEngine();
        // No language was marked available, so after init the button goes GONE.
        ServiceRule.await(() -> box.speechButton.getVisibility() == View.GONE);

        assertEquals(View.GONE, box.speechButton.getVisibility());
        // Speaking anyway shows the language error toast.
        box.speechSynthesizer.speak("hello");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tts_error_language),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonSendsTheTranslation() {
        TranslationBoxFragment box = translated("hello");
        box.getView().findViewById(R.id.share_button).performClick();

        // Sharing goes through a chooser that wraps a plain-text SEND intent carrying the
        // translation.
        Intent chooser = shadowOf(box.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("[en] hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clipButtonClipsThenUnclips() {
        TranslationBoxFragment box = translated("hello");
        ImageButton clip = box.clipButton;
        // The first click saves the translation as a clip, including the retranslation text, and
        // selects the button; the idle lets the toast show.
        clip.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clip.isSelected());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.clip_complete),
                ShadowToast.getTextOfLatestToast());
        Translations saved = Translations.findAllOrderedByPriority().get(0);
        assertEquals("hello", saved.originalText);
        assertEquals("[ja] [en] hello", saved.retranslationText);

        // The second click deletes the saved row, so loading it by id returns null.
        clip.performClick();
        assertFalse(clip.isSelected());
        assertTrue(Translations.findAllOrderedByPriority().isEmpty());
        assertEquals(null, Translations.load(Translations.class, saved.getId()));
    }

    @Test
    public void clipOpenedByItsIdShowsItsTextsAndLanguages() {
        Translations t = new Translations();
        t.originalText = "bonjour";
        t.translationText = "[ja] bonjour";
        t.retranslationText = "[ko] [ja] bonjour";
        t.fromLanguage = Languages.findByCode("ko");
        t.toLanguage = Languages.findByCode("ja");
        // Saves a ko-to-ja clip with its own texts, so the screen can be shown to take them from
        // the stored row rather than from a new request.
        t.saveWithClip();

        // createIntent carries the clip's id. After the idle, the boxes, the source language and
        // the selected clip button all come from the stored row.
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class,
                TranslationActivity.createIntent(RuntimeEnvironment.getApplication(), t)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("bonjour", activity.originalBoxFragment.getOriginalText());
        assertEquals("[ja] bonjour", TranslationActivityTest.boxText(activity, TranslationBoxFragment.TAG));
        assertEquals("[ko] [ja] bonjour", TranslationActivityTest.boxText(activity, RetranslationBoxFragment.TAG));
        assertEquals("ko", activity.languageFragment.getFromLanguage().code);
        assertTrue(((TranslationBoxFragment) TranslationActivityTest.find(activity, TranslationBoxFragment.TAG))
                .clipButton.isSelected());
    }
}
