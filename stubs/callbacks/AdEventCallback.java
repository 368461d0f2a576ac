// Stand-in for the User Messaging Platform's consent-update failure listener (under the app's
// name AdEventCallback).
package callbacks;

import errors.LevelPlayError;

public interface AdEventCallback {
    void onAdError(LevelPlayError error);
}
