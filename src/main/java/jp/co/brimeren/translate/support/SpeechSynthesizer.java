/*
 * Speaks text in one language through Android TextToSpeech. The constructor starts the engine,
 * which later calls onInit. On success, onInit installs the progress listener, checks the
 * language's locale, and starts LanguageSetupTask to apply it and then notify the init listener.
 * speak shows a toast and does nothing until the engine is initialized and the language is ready.
 * Listeners are read when onInit runs, so they must be set before that.
 */
package jp.co.brimeren.translate.support;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Languages;

public class SpeechSynthesizer implements TextToSpeech.OnInitListener {
    TextToSpeech tts;
    private Context context;
    private Languages language;
    private boolean initialized = false;
    /**
     * Volatile because LanguageSetupTask writes this flag from another thread while speak reads
     * it.
     */
    volatile boolean languageReady = false;
    TextToSpeech.OnInitListener initListener = null;
    private UtteranceProgressListener progressListener = null;

    public SpeechSynthesizer(Context context, Languages language) {
        this.context = context;
        tts = new TextToSpeech(context, this);
        this.language = language;
    }

    @Override
    public void onInit(int status) {
        // With no language, the listener receives ERROR and the engine is never marked
        // initialized.
        if (language == null) {
            if (initListener != null) {
                initListener.onInit(TextToSpeech.ERROR);
            }
            return;
        }

        if (status != TextToSpeech.SUCCESS) {
            android.util.Log.w("SpeechSynthesizer", String.format("failed initialize TTS: %d", status));
            if (initListener != null) {
                initListener.onInit(status);
            }
            return;
        }

        // The progress listener is read here, so one set after onInit has run is never installed.
        tts.setOnUtteranceProgressListener(progressListener);
        initialized = true;
        Locale locale = new Locale(language.code);
        // A negative result means the locale is not available. The listener still receives
        // SUCCESS, but languageReady stays false, so speak refuses text.
        if (tts.isLanguageAvailable(locale) < 0) {
            if (initListener != null) {
                initListener.onInit(status);
            }
            return;
        }

        new Thread(new LanguageSetupTask(this, locale, status)).start();
    }

    public void setInitListener(TextToSpeech.OnInitListener listener) {
        initListener = listener;
    }

    public void setProgressListener(UtteranceProgressListener listener) {
        progressListener = listener;
    }

    public boolean isLanguageReady() {
        return languageReady;
    }

    public void speak(CharSequence text) {
        if (!initialized) {
            Toast.makeText(context, R.string.tts_error_initialize, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!languageReady) {
            Toast.makeText(context, R.string.tts_error_language, Toast.LENGTH_SHORT).show();
            return;
        }

        // API 21 and later use the CharSequence overload, while older versions pass the utterance
        // id in a params map. Both use the text as the utterance id and flush any queued speech.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.toString());
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text.toString());
            tts.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    public void shutdown() {
        tts.shutdown();
    }
}
