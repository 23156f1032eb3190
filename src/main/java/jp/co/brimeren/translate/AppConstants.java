/*
 * Holds ListButton's attribute id array; the private constructor keeps the class from ever being
 * instantiated.
 */
package jp.co.brimeren.translate;

public final class AppConstants {

    /** ListButton's attributes: text, icon and border, in ascending id order. */
    public static final int[] ListButton = {
            R.attr.listText, R.attr.listIcon, R.attr.listBorder
    };

    private AppConstants() {
    }
}
