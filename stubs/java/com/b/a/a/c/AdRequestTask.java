/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import android.net.Uri;
import android.os.AsyncTask;

import com.b.a.a.AdResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad request. The stand-in network answers here, without a network call: a placeholder ad,
 * a plain HTML box naming the requested location id, in the JSON that AdInfo reads.
 */
public class AdRequestTask extends AsyncTask<String, Void, String> {
    private final String url;
    private final AdResponseCallback callback;

    public AdRequestTask(String url, AdResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String locationId = Uri.parse(url).getQueryParameter("locationid");
        try {
            return new JSONObject()
                    .put("ad", "<div style=\"width:320px;height:50px;background:#DDDDDD;color:#222222\">"
                            + "Ad " + locationId + "</div>")
                    .put("locationid", locationId)
                    .put("rotation", 30000)
                    .put("scheduleid", "")
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            callback.onError();
        } else {
            callback.onResponse(body);
        }
    }
}
