/*
 * Runs translation and clip send actions on the IntentService worker thread. Callers build an
 * intent with one of the two factory methods, each pairing an action string with a serialized
 * Translations. onHandleIntent later reads both back and passes the translation to the matching
 * handler's send method.
 */
package jp.co.brimeren.translate.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import jp.co.brimeren.translate.api.ClipActionHandler;
import jp.co.brimeren.translate.api.TranslationActionHandler;
import jp.co.brimeren.translate.database.Translations;

public class SendActionIntentService extends IntentService {

    /**
     * These action strings select the handler in onHandleIntent. ACTION_CLIP's value is the same
     * literal ResultActivity compares in onActionReceived.
     */
    private static final String ACTION_TRANSLATION = "action_translation";
    private static final String ACTION_CLIP = "action_clip";
    private static final String KEY_TRANSLATION = "key_translation";

    public SendActionIntentService() {
        super(SendActionIntentService.class.getSimpleName());
    }

    public static Intent createTranslationIntent(Context context, Translations translation) {
        Intent i = new Intent(context, SendActionIntentService.class);
        i.setAction(ACTION_TRANSLATION);
        i.putExtra(KEY_TRANSLATION, translation);
        return i;
    }

    public static Intent createClipIntent(Context context, Translations translation) {
        Intent i = new Intent(context, SendActionIntentService.class);
        i.setAction(ACTION_CLIP);
        i.putExtra(KEY_TRANSLATION, translation);
        return i;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Translations t = (Translations) intent.getSerializableExtra(KEY_TRANSLATION);
        // An intent without a translation extra is ignored rather than sent.
        if (t == null) return;
        switch (intent.getAction()) {
            case ACTION_TRANSLATION:
                new TranslationActionHandler(this).send(t);
                break;
            case ACTION_CLIP:
                new ClipActionHandler(this).send(t);
                break;
        }
    }
}
