/*
 * Gson model for an error object whose status arrives as a string. getStatusCode parses that
 * string to an int.
 */
package jp.co.brimeren.translate.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("status")
    public String statusCode;

    @SerializedName("message")
    public String message;

    public int getStatusCode() {
        int code = 0;
        // A non-numeric or null status, e.g. "abc", logs a warning and yields 0.
        try {
            code = Integer.parseInt(statusCode);
        } catch (NumberFormatException e) {
            android.util.Log.w("ErrorResponse", String.format("error code is invalid: %s", statusCode), e);
        }
        return code;
    }
}
