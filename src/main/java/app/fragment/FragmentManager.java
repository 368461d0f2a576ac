package app.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * A fragment manager as BackPressedCallback's type 0 uses it, forwarding to the real one it holds.
 * The screens use androidx's FragmentManager itself.
 */
public class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;
    public OnBackPressedCallback backPressedCallback;
    public OnBackPressedDispatcher onBackPressedDispatcher;
    /** IntentSender requests started by fragments, oldest first (IntentSenderResultCallback). */
    public final java.util.ArrayDeque pendingIntentRecords = new java.util.ArrayDeque();
    public final store.FragmentStore fragmentStore = new store.FragmentStore();

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    public boolean execPendingActions(boolean allowPauseableActions) {
        return manager.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}
