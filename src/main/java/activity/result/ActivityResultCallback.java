package activity.result;

/** androidx.activity's ActivityResultCallback under the name the fragment manager's callback implements. */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
}
