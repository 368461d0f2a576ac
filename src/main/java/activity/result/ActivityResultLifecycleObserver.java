/*
 * Connects one registered result key to lifecycle events. On start it puts the contract and
 * callback back into the registry's keyToPendingCallback map and delivers any result that arrived
 * while no callback was attached. On stop it removes the callback, so later results are parked
 * instead of delivered. On destroy it unregisters the key. It reads and changes the registry's
 * maps and bundle directly, so both classes share that state.
 */
package activity.result;

import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import contracts.ResultContract;

public final class ActivityResultLifecycleObserver implements u_2 {

    public final ResultContract contract;

    public final String key;

    public final ResultListener callback;

    public final ActivityResultRegistry registry;

    public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ResultListener callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(w_2 source, n_2 event) {
        if (n_2.ON_START.equals(event)) {
            // Re-registering before the two flush checks means a result arriving from here on goes
            // straight to the callback.
            registry.keyToPendingCallback.put(key, new CallbackAndContract(contract, callback));

            if (registry.pendingResults.containsKey(key)) {
                final Object parsedResult = registry.pendingResults.get(key);
                registry.pendingResults.remove(key);
                callback.onResult(parsedResult);
            }

            // Raw records parked by onActivityResult are parsed here with this observer's
            // contract, and removed first so each is delivered once.
            final ResultRecord activityResult =
                    registry.pendingResultsBundle.getParcelable(key);
            if(activityResult!=null) {
                registry.pendingResultsBundle.remove(key);
                callback.onResult(contract.parseResult(activityResult.resultCode, activityResult.data));
            }

        } else if (n_2.ON_STOP.equals(event)) {

            registry.keyToPendingCallback.remove(key);

        } else if (n_2.ON_DESTROY.equals(event)) {

            registry.unregister(key);

        }
    }
}
