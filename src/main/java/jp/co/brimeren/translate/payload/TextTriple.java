/*
 * Groups a source text with its translation and the back-translation of that translation.
 * Translations copies these into its three text columns.
 */
package jp.co.brimeren.translate.payload;

import java.io.Serializable;

public class TextTriple implements Serializable {

    public String original; // original text

    public String translation; // translated text

    public String retranslation; // back translated text

    public TextTriple(String original, String translation, String retranslation) {
        this.original = original;
        this.translation = translation;
        this.retranslation = retranslation;
    }
}
