package app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The dialog-fragment state that DismissListener, DialogCancelListener and FragmentObserver's
 * kind 0 read: the dialog it shows and whether it shows one. No screen is a DialogFragment.
 */
public class DialogFragment extends Fragment {
    public Dialog dialog;
    public boolean showsDialog;

    public void onCancel(DialogInterface dialog) {
    }

    public void onDismiss(DialogInterface dialog) {
    }
}
