/*
 * Shows a ProgressDialog with a message taken from its arguments. It passes a cancel on to an
 * activity or target fragment that implements DialogInterface.OnCancelListener. A touch outside
 * the dialog does not cancel it, which leaves other cancel paths such as the back key.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getSimpleName();

    /**
     * The message may be null. It is stored under "message" and read back in onCreateDialog, so it
     * lives in the fragment's arguments rather than in a field.
     */
    public static ProgressDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        String msg = getArguments().getString("message");

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // When no listener is found, nothing further is done here.
        DialogInterface.OnCancelListener cancelListener = getCancelListener();
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through a transaction under the given tag, which getTag then returns.
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * An activity implementing OnCancelListener takes precedence over the target fragment; returns null
     * when neither implements it.
     */
    private DialogInterface.OnCancelListener getCancelListener() {
        FragmentActivity activity = getActivity();
        DialogInterface.OnCancelListener cancelListener =
                activity instanceof DialogInterface.OnCancelListener ?
                        (DialogInterface.OnCancelListener) activity : null;
        Fragment parent = getTargetFragment();
        if (cancelListener == null && parent instanceof DialogInterface.OnCancelListener) {
            cancelListener = (DialogInterface.OnCancelListener) parent;
        }
        return cancelListener;
    }
}
