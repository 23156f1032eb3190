/*
 * Moves a Translations between the watch and the phone as a DataMap over the Wearable message API.
 * send() packs the texts and the language row ids and, on a blocking connection, sends them on
 * getPath() to every connected node. handleMessage() unpacks a reply with toTranslations and opens
 * ResultActivity. Subclasses change the path and the reply handling. send() blocks on the
 * connection and the node query, so it must run off the main thread.
 */
package jp.co.brimeren.translate.api;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.ResultActivity;

/**
 * Watch side of "/translation": sends the text to the phone and opens the phone's answer in
 * ResultActivity. The DataMap keys are the ones WearListenerService reads and writes.
 */
public class TranslationActionHandler {

    protected final Context context;

    public TranslationActionHandler(Context context) {
        this.context = context;
    }

    protected String getPath() {
        return "/translation";
    }

    /** Sends the translation to every connected node. */
    public void send(Translations translations) {
        DataMap data = new DataMap();
        data.putString("key_original", translations.originalText);
        // Without a translation, only the original text (and the language ids, if both are set) is
        // sent.
        if (translations.translationText != null) {
            data.putString("key_translation", translations.translationText);
            data.putString("key_retranslation", translations.retranslationText);
        }
        // The language ids go only as a pair; when they are left out, toTranslations reads 0 for
        // both.
        if (translations.fromLanguage != null && translations.toLanguage != null) {
            data.putLong("key_from_language_id", translations.fromLanguage.getId());
            data.putLong("key_to_language_id", translations.toLanguage.getId());
        }
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        client.blockingConnect(30L, TimeUnit.SECONDS);
        // await() blocks until the node list arrives; every connected node gets the same bytes,
        // and with no nodes nothing is sent.
        for (Node node : Wearable.NodeApi.getConnectedNodes(client).await().getNodes()) {
            Wearable.MessageApi.sendMessage(client, node.getId(), getPath(), data.toByteArray());
        }
        client.disconnect();
    }

    /** The phone's answer; one without a translation (a failure) opens nothing. */
    public void handleMessage(DataMap data) {
        Translations translations = toTranslations(data);
        if (translations.translationText != null) {
            Intent intent = ResultActivity.createIntent(context, translations);
            // The context need not be an activity, and starting an activity from any other context
            // needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * A missing string key comes back null and a missing long key as 0, and that 0 is then passed
     * to Languages.load.
     */
    protected static Translations toTranslations(DataMap data) {
        Translations translations = new Translations();
        translations.originalText = data.getString("key_original");
        translations.translationText = data.getString("key_translation");
        translations.retranslationText = data.getString("key_retranslation");
        // The language rows are reloaded by id from the local database, so both sides need the
        // same rows under the same ids.
        translations.fromLanguage = Languages.load(Languages.class, data.getLong("key_from_language_id"));
        translations.toLanguage = Languages.load(Languages.class, data.getLong("key_to_language_id"));
        return translations;
    }
}
