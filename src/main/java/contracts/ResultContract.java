package contracts;

import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity's ActivityResultContract under the name the result registry uses. */
public abstract class ResultContract extends ActivityResultContract {
}
