/*
 * Ties one registry key to its contract. Each launch looks up the key's request code and records
 * the key as launched before the registry starts the launch.
 */
package activity.result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import contracts.ResultContract;

/**
 * androidx.activity's ActivityResultLauncher for one registered key: launch marks the key as
 * launched and hands the input to the registry; unregister forgets the key.
 */
public final class ResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int type;

    public ResultLauncher(ActivityResultRegistry registry, String key, ResultContract contract, int type) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.type = type;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // The request code is cast from the registry's map entry for this key and passed on
        // unchanged; the options argument is never used.
        Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
        // The key is marked launched before onLaunch runs, so the registry already sees it as
        // launched when it handles the launch.
        registry.launchedKeys.add(key);
        registry.onLaunch(requestCode, contract, input);
    }

    @Override
    public void unregister() {
        registry.unregister(key);
    }

    @Override
    public ActivityResultContract getContract() {
        return contract;
    }
}
