/*
 * Builds an AlertDialog from the arguments set by AlertDialogBuilder and reports button and list
 * clicks to a DialogItemListener, together with this fragment's tag. Each text is resolved when
 * the dialog is created, from a string argument or else from a resource id above 0. The positive
 * button falls back to the platform OK text. The listener is chosen once per dialog creation and
 * shared by the three click listener classes.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

public class AlertDialogFragment extends DialogFragment {

    public static final String TAG = AlertDialogFragment.class.getSimpleName();

    public static AlertDialogFragment newInstance(AlertDialogBuilder builder) {
        return newInstance(builder, null);
    }

    public static AlertDialogFragment newInstance(AlertDialogBuilder builder, Fragment target) {
        Bundle args = builder.getArguments();
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        // With the one-argument factory the target is null, so only an activity that implements
        // DialogItemListener can receive clicks.
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = resolveString(args, "title", "title_id");
        String message = resolveString(args, "message", "message_id");
        String positive = resolveString(args, "positive", "positive_id");
        // Only the positive label has a default. The title, message, negative label and items stay
        // null when unset.
        if (TextUtils.isEmpty(positive)) {
            positive = getString(android.R.string.ok);
        }
        String negative = resolveString(args, "negative", "negative_id");
        CharSequence[] items = args.getCharSequenceArray("items");

        // An activity implementing DialogItemListener takes precedence over the target fragment; with
        // neither, clicks are ignored.
        DialogItemListener listener = getListener();
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new PositiveClickListener(this, listener))
                .setNegativeButton(negative, new NegativeClickListener(this, listener))
                .setItems(items, new ItemClickListener(this, listener))
                .create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag passed here is what getTag returns inside the click listeners, so it is how a
        // shared listener tells dialogs apart.
        manager.beginTransaction().add(this, tag).commit();
    }

    private String resolveString(Bundle args, String strKey, String idKey) {
        String value = args.getString(strKey);
        if (TextUtils.isEmpty(value)) {
            // getInt returns 0 for a missing key, and only ids above 0 are used. For example, a
            // title_id of 0 leaves the title null.
            int id = args.getInt(idKey);
            if (id > 0) {
                value = getActivity().getString(id);
            }
        }
        return value;
    }

    private DialogItemListener getListener() {
        FragmentActivity activity = getActivity();
        DialogItemListener listener =
                activity instanceof DialogItemListener ? (DialogItemListener) activity : null;
        Fragment parent = getTargetFragment();
        if (listener == null && parent instanceof DialogItemListener) {
            listener = (DialogItemListener) parent;
        }
        return listener;
    }
}
