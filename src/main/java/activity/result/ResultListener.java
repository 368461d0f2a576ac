package activity.result;

/**
 * androidx.activity's ActivityResultCallback under the name the registry calls it by:
 * onResult is onActivityResult.
 */
public interface ResultListener extends androidx.activity.result.ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
