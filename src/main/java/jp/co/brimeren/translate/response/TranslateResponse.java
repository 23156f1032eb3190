/*
 * Gson model for the translation payload: the target language code and name, the translation and
 * back-translation items, and an error object that Gson leaves null when the JSON has none.
 */
package jp.co.brimeren.translate.response;

import com.google.gson.annotations.SerializedName;

public class TranslateResponse {

    @SerializedName("language")
    public String language;

    @SerializedName("name")
    public String name;

    @SerializedName("translations")
    public TranslationItem translations;

    @SerializedName("retranslations")
    public TranslationItem retranslations;

    @SerializedName("error")
    public ErrorResponse error;

}
