/*
 * Reuses TranslationActionHandler's sending and DataMap parsing, and changes only the message path
 * and what a reply does.
 */
package jp.co.brimeren.translate.api;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.wearable.DataMap;

/**
 * Watch side of "/clip": sends a translation for the phone to clip, and passes the phone's answer
 * on to the open screen as a local "action_clip" broadcast.
 */
public class ClipActionHandler extends TranslationActionHandler {

    public ClipActionHandler(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "/clip";
    }

    @Override
    public void handleMessage(DataMap data) {
        // Unlike the parent, it broadcasts even when the reply has no translation; BaseActivity's
        // receiver picks up "action_clip" and passes the Translations to onActionReceived.
        Intent intent = new Intent("action_clip");
        intent.putExtra("key_translation", toTranslations(data));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
