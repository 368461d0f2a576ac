/*
 * Routes activity results to callbacks by string key. register assigns the key a random request
 * code, stores its contract and callback, and flushes any result already waiting. onActivityResult
 * maps a request code back to its key and either calls the callback at once or parks the raw
 * result in pendingResultsBundle. unregister drops the key's codes, callbacks, parked results and
 * lifecycle observers. Subclasses supply onLaunch.
 */
package activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.u_2;

import contracts.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

@SuppressWarnings({"unused"})
public abstract class ActivityResultRegistry {

    public Random random = new Random();

    public final HashMap keyToCallback =
            new HashMap();

    // Keys whose callback may receive results now; lifecycle observers remove entries on stop and
    // put them back on start.
    public final transient HashMap keyToPendingCallback =
            new HashMap();

    // Already parsed results waiting for a callback; register and the observer deliver and remove
    // them.
    public final HashMap pendingResults =
            new HashMap();

    // Raw ResultRecord entries keyed by string, parsed only when a callback is attached.
    public final Bundle pendingResultsBundle = new Bundle();

    public final HashMap requestCodeToKey = new HashMap();

    public final HashMap keyToRequestCode = new HashMap();

    public ArrayList launchedKeys = new ArrayList();

    // Returns false only when the request code was never issued by generateRequestCode; every
    // known code counts as handled, whether it is delivered or parked.
    public final boolean onActivityResult(final int requestCode, final int resultCode,
                                          final Intent data) {
        String key = (String)requestCodeToKey.get(requestCode);
        if(key==null) return false;
        CallbackAndContract registeredCallback =
                (CallbackAndContract) keyToPendingCallback.get(key);
        // A result is parked when the key has no attached callback or is not in launchedKeys. Any
        // parsed result for the key is dropped, so only the newest raw record is kept.
        if (registeredCallback == null || registeredCallback.callback == null
                || !launchedKeys.contains(key)) {
            pendingResults.remove(key);
            pendingResultsBundle.putParcelable(key,
                    new ResultRecord(resultCode, data));
            return true;
        }
        ResultListener callback =
                registeredCallback.callback;
        ResultContract dispatcher =
                registeredCallback.contract;
        callback.onResult(dispatcher.parseResult(resultCode, data));
        // The key leaves launchedKeys once its result is delivered, so unregister can then free
        // its request code.
        launchedKeys.remove(key);
        return true;
    }

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    // Keeps an existing code, so registering the same key again reuses it.
    public final void generateRequestCode(final String key) {
        Integer existing = (Integer) keyToRequestCode.get(key);
        if (existing != null) {
            return;
        }
        // nextInt gives 0 to 2147418111, and adding 65536 gives codes from 65536 to
        // Integer.MAX_VALUE, so generated codes never fall below 0x10000.
        int requestCode = random.nextInt(Integer.MAX_VALUE - 0xffff) + 0x10000;

        // Draws again until the code is unused, so requestCodeToKey stays one to one.
        while (requestCodeToKey.containsKey(requestCode)) {
            requestCode = random.nextInt(Integer.MAX_VALUE - 0xffff) + 0x10000;
        }

        requestCodeToKey.put(requestCode, key);
        keyToRequestCode.put(key, requestCode);
    }

    /**
     * 注册
     *
     * @param key      不可重复  重复会覆盖了
     * @param contract 返回结果方法
     * @param callback 回调
     * @return ResultLauncher
     *
     */
    public final ResultLauncher register(final String key,
                                         final ResultContract contract,
                                         final ResultListener callback) {
        // A repeated key overwrites the earlier callback and contract, but its request code stays
        // the same.
        generateRequestCode(key);
        keyToPendingCallback.put(key, new CallbackAndContract(contract, callback));

        // Results parked before this key was registered go to the new callback straight away,
        // parsed ones first and then raw ones.
        if (pendingResults.containsKey(key)) {
            final Object parsedResult = pendingResults.get(key);
            pendingResults.remove(key);
            callback.onResult(parsedResult);
        }

        final ResultRecord activityResult =
                pendingResultsBundle.getParcelable(key);
        if(activityResult!=null) {
            pendingResultsBundle.remove(key);
            callback.onResult(
                    contract.parseResult(activityResult.resultCode, activityResult.data));
        }

        return new ResultLauncher(this, key, contract, TYPE_POP);
    }

    private static final int TYPE_POP = 1;

    public final void unregister(final String key) {
        // The request code stays mapped while a launch is in flight, so a late onActivityResult
        // can still find the key.
        if (!launchedKeys.contains(key)) {
            // Only remove keys if you haven't already launched
            final Integer requestCodeRemoved = (Integer) keyToRequestCode.remove(key);
            if (requestCodeRemoved != null) {
                requestCodeToKey.remove(requestCodeRemoved);
            }
        }

        keyToPendingCallback.remove(key);

        if (pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": "
                    + pendingResults.get(key));
            pendingResults.remove(key);
        }
        if (pendingResultsBundle.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": "
                    + pendingResultsBundle.getParcelable(key));
            pendingResultsBundle.remove(key);
        }

        // Each observer added for this key is detached from its lifecycle before the container is
        // dropped, so no further start, stop or destroy events reach the registry for it.
        final LifecycleContainer lifecycleContainer = (LifecycleContainer) keyToCallback.get(key);
        if (lifecycleContainer != null) {
            for (u_2 lifecycleObserver : (ArrayList<u_2>) lifecycleContainer.observers) {
                lifecycleContainer.lifecycle.removeObserver(lifecycleObserver);
            }
            lifecycleContainer.observers.clear();
            keyToCallback.remove(key);
        }
    }

}
