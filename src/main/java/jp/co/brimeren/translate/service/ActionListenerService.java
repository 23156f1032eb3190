/*
 * Receives messages from the connected Wearable node, decodes each payload into a DataMap and
 * passes it to the translation or clip handler chosen by the message path. Messages on any other
 * path are decoded and then dropped.
 */
package jp.co.brimeren.translate.service;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import jp.co.brimeren.translate.api.ClipActionHandler;
import jp.co.brimeren.translate.api.TranslationActionHandler;

public class ActionListenerService extends WearableListenerService {
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // The payload is parsed before the path is checked, so decoding happens even for paths
        // that match neither case.
        DataMap map = DataMap.fromByteArray(messageEvent.getData());
        switch (messageEvent.getPath()) {
            case "/translation":
                new TranslationActionHandler(this).handleMessage(map);
                break;
            case "/clip":
                new ClipActionHandler(this).handleMessage(map);
                break;
        }
    }
}
