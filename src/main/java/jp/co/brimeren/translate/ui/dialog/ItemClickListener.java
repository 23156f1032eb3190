/*
 * Reports a list item click to the chosen DialogItemListener with the fragment's tag, where which
 * is the item's index counted from 0. With no listener the click is dropped.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.content.DialogInterface;

class ItemClickListener implements DialogInterface.OnClickListener {
    final AlertDialogFragment fragment;
    final DialogItemListener listener;

    ItemClickListener(AlertDialogFragment fragment, DialogItemListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.listener != null) {
            this.listener.onDialogClick(this.fragment.getTag(), which);
        }
    }
}
