/*
 * Delivers an IntentSender result to the fragment that started it, matching records first-in
 * first-out. Each result takes the oldest PendingIntentRecord from the manager's queue and looks
 * up the active fragment by the record's who key. It then passes the record's request code, the
 * result code and the data to that fragment's onActivityResult.
 */
package app.fragment;

import activity.result.ActivityResult;
import activity.result.ActivityResultCallback;
import android.util.Log;

import store.FragmentStore;

public final class IntentSenderResultCallback implements ActivityResultCallback {
    public final FragmentManager fragmentManager;

    public IntentSenderResultCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager2 = this.fragmentManager;
        PendingIntentRecord pendingIntentRecord =
                (PendingIntentRecord) fragmentManager2.pendingIntentRecords.pollFirst();
        if (pendingIntentRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentStore fragmentStore = fragmentManager2.fragmentStore;
        String str = pendingIntentRecord.who;
        Fragment fragmentFindActiveFragment = fragmentStore.findActiveFragment(str);
        if (fragmentFindActiveFragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragmentFindActiveFragment.onActivityResult(pendingIntentRecord.requestCode, activityResult.resultCode, activityResult.data);
    }
}
