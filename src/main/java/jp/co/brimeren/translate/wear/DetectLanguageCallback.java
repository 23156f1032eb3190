/*
 * Takes the language detected for a watch's text and hands it to the service, which picks the
 * target language and starts translation. A detection error instead sends an empty "/translation"
 * reply to the sending node.
 */
package jp.co.brimeren.translate.wear;

import com.google.android.gms.wearable.MessageEvent;

import jp.co.brimeren.translate.callback.PairResultCallback;
import jp.co.brimeren.translate.payload.TextPair;
import jp.co.brimeren.translate.database.Languages;

class DetectLanguageCallback implements PairResultCallback {
  final WearListenerService service;
  final MessageEvent event;

  DetectLanguageCallback(WearListenerService service, MessageEvent event) {
    this.service = service;
    this.event = event;
  }

  @Override
  public void onPairResult(TextPair pair) {
    // The first element of the pair is treated as a language code.
    Languages fromLanguage = Languages.findByCode(pair.first);
    service.translateAndReply(event, fromLanguage);
  }

  @Override
  public void onError(int code, String message) {
    service.sendMessage(event, "/translation", null);
  }

  @Override
  public void onComplete() {}
}
