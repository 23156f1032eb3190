/*
 * Collects a dialog's string resource ids and list items in a Bundle through chained setters.
 * AlertDialogFragment.newInstance then installs that Bundle as the fragment's arguments. Each
 * setter overwrites its key, and an id that is never set reads back as 0.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.os.Bundle;

public class AlertDialogBuilder {

    private Bundle args;

    public AlertDialogBuilder() {
        args = new Bundle();
    }

    public AlertDialogBuilder setTitleId(int id) {
        args.putInt("title_id", id);
        return this;
    }

    public AlertDialogBuilder setMessageId(int id) {
        args.putInt("message_id", id);
        return this;
    }

    public AlertDialogBuilder setPositiveId(int id) {
        args.putInt("positive_id", id);
        return this;
    }

    public AlertDialogBuilder setNegativeId(int id) {
        args.putInt("negative_id", id);
        return this;
    }

    public AlertDialogBuilder setItems(CharSequence[] items) {
        args.putCharSequenceArray("items", items);
        return this;
    }

    public Bundle getArguments() {
        // Returns the builder's own Bundle rather than a copy.
        return args;
    }
}
