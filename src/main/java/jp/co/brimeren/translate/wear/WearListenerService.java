/*
 * Runs on the phone and answers messages from a paired wearable node. A "/translation" message
 * first goes through language detection. DetectLanguageCallback then calls translateAndReply,
 * which picks the target language and starts translation, and TranslationResultCallback sends the
 * reply. A "/clip" message saves the returned result and echoes it back. The API client is built
 * in onCreate, connected with a blocking wait on each message, and disconnected in onDestroy;
 * every reply goes to the node that sent the request.
 */
package jp.co.brimeren.translate.wear;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import jp.co.brimeren.translate.api.TranslateClient;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.support.AnalyticsTracker;
import jp.co.brimeren.translate.support.AppPreferences;

/**
 * 1. 検出した言語によって、翻訳する言語を返す
 * 2. 翻訳する言語を翻訳して、結果を返す
 * 3. 翻訳結果を保存する
 */
public class WearListenerService extends WearableListenerService {
  private GoogleApiClient apiClient;
  private TranslateClient translationClient;
  private AnalyticsTracker tracker;
  private AppPreferences appPreferences;

  // サービスの初期化
  @Override
  public void onCreate() {
    super.onCreate();
    apiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
    translationClient = new TranslateClient();
    tracker = new AnalyticsTracker(this);
    appPreferences = new AppPreferences(this, tracker);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    apiClient.disconnect();
  }

  @Override
  public void onMessageReceived(MessageEvent event) {
    // Waits up to 30 seconds for the client to connect before handling the message, since all
    // replies are sent through it.
    apiClient.blockingConnect(30L, TimeUnit.SECONDS);
    // Any other path is ignored and gets no reply.
    switch (event.getPath()) {
      case "/translation":
        handleTranslation(event);
        break;
      case "/clip":
        handleClip(event);
        break;
    }
  }

  private void handleTranslation(MessageEvent event) {
    final String original = getOriginalText(event);
    // The callback keeps the event so the later reply can be addressed to its sender.
    translationClient.detect(original, new ArrayList<>(), new DetectLanguageCallback(this, event));
  }

  final void translateAndReply(MessageEvent event, Languages fromLanguage) {
    // Reads the source text again from the event's data rather than receiving it from the
    // detection callback.
    String original = getOriginalText(event);
    Languages toLanguage;
    // 検出言語がID 1ならID 2へ、それ以外はID 1へ翻訳する
    if(fromLanguage.getId() == 1L) {
      toLanguage = Languages.load(Languages.class, 2L);
    } else {
      toLanguage = Languages.load(Languages.class, 1L);
    }
    translationClient.translate(original, fromLanguage, toLanguage, true, new TranslationResultCallback(this, event, fromLanguage, toLanguage));
    // The event is tracked when the request starts, before any result arrives.
    tracker.trackEvent(
        "WearApp",
        "Translate",
        appPreferences.getUuid()
    );
  }

  private void handleClip(MessageEvent event) {
    DataMap data = DataMap.fromByteArray(event.getData());
    final Translations translations = new Translations();
    translations.originalText = data.getString("key_original");
    translations.translationText = data.getString("key_translation");
    translations.retranslationText = data.getString("key_retranslation");
    translations.fromLanguage = Languages.load(Languages.class, data.getLong("key_from_language_id"));
    translations.toLanguage = Languages.load(Languages.class, data.getLong("key_to_language_id"));
    translations.saveWithClip();
    // Echoes the received map unchanged under "/clip" after saving.
    sendMessage(event, "/clip", data);
    tracker.trackEvent(
        "WearApp",
        "Clip",
        appPreferences.getUuid()
    );
  }

  void sendMessage(MessageEvent event, String path, DataMap data) {
    String nodeId = event.getSourceNodeId();
    // A null map becomes a null payload, which is how the error paths signal failure.
    byte[] rawData = data != null ? data.toByteArray() : null;
    Wearable.MessageApi.sendMessage(apiClient, nodeId, path, rawData);
  }

  private String getOriginalText(MessageEvent event) {
    DataMap data = DataMap.fromByteArray(event.getData());
    return data.getString("key_original");
  }
}
