/*
 * Builds the reply to a watch's "/translation" message once translation finishes. The request's
 * DataMap is decoded again, extended with the translation, back-translation and both language ids,
 * and sent to the sending node. An error sends the same path with no data.
 */
package jp.co.brimeren.translate.wear;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import jp.co.brimeren.translate.callback.TripleResultCallback;
import jp.co.brimeren.translate.payload.TextTriple;
import jp.co.brimeren.translate.database.Languages;

class TranslationResultCallback implements TripleResultCallback {
  final WearListenerService service;
  final MessageEvent event;
  final Languages fromLanguage, toLanguage;

  TranslationResultCallback(WearListenerService service, MessageEvent event, Languages from, Languages to) {
    this.service = service;
    this.event = event;
    fromLanguage = from;
    toLanguage = to;
  }

  @Override
  public void onTripleResult(TextTriple triple) {
    // Starting from the incoming map keeps key_original in the reply, so the watch gets the source
    // text together with its results.
    DataMap data = DataMap.fromByteArray(event.getData());
    data.putString("key_translation", triple.translation);
    data.putString("key_retranslation", triple.retranslation);
    data.putLong("key_from_language_id", fromLanguage.getId());
    data.putLong("key_to_language_id", toLanguage.getId());
    service.sendMessage(event, "/translation", data);
  }

  @Override
  public void onError(int code, String message) {
    service.sendMessage(event, "/translation", null);
  }

  @Override
  public void onComplete() {}
}
