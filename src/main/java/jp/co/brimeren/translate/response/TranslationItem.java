/*
 * Gson model that carries one translated string from the JSON translatedText key.
 */
package jp.co.brimeren.translate.response;

import com.google.gson.annotations.SerializedName;

public class TranslationItem {

    @SerializedName("translatedText")
    public String translatedText;
}
