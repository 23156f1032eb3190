/*
 * Gson model for the top-level JSON object, whose data field holds the translation response.
 */
package jp.co.brimeren.translate.response;

import com.google.gson.annotations.SerializedName;

public class DataWrapper {

    @SerializedName("data")
    public TranslateResponse data;
}
