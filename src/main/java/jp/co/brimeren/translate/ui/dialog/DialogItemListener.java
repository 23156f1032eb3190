/*
 * Callback for AlertDialogFragment clicks, identified by fragment tag and which value.
 */
package jp.co.brimeren.translate.ui.dialog;

public interface DialogItemListener {

    void onDialogClick(String tag, int which);
}
