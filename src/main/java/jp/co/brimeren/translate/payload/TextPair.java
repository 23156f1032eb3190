/*
 * Holds two strings together so that a callback can deliver both as one serializable result.
 */
package jp.co.brimeren.translate.payload;

import java.io.Serializable;

public class TextPair implements Serializable {

    public String first;

    public String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
