// Stand-in for the User Messaging Platform's consent-update success listener (under the app's
// name AdEventCallbackExt).
package callbacks;

public interface AdEventCallbackExt {
    void onAdReady();
}
