/*
 * Reports a positive button click to the chosen DialogItemListener with the fragment's tag. Here
 * which is DialogInterface.BUTTON_POSITIVE (-1), which sets it apart from item indexes. Without a
 * listener nothing happens.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final AlertDialogFragment fragment;
    final DialogItemListener listener;

    PositiveClickListener(AlertDialogFragment fragment, DialogItemListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.listener != null) {
            this.listener.onDialogClick(this.fragment.getTag(), which);
        }
    }
}
