// Stand-in for the User Messaging Platform's consent-information update request. Nothing is asked
// of any server: the request finishes at once on the main thread with "consent not required" and
// tells the success listener.
package consentrequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c7.d1_2;

import callbacks.AdEventCallback;
import callbacks.AdEventCallbackExt;

public class ConsentRequester implements Runnable {
    private final d1_2 runner;
    private final AdEventCallbackExt onSuccess;

    public ConsentRequester(d1_2 runner, Activity activity, Object params, AdEventCallbackExt onSuccess, AdEventCallback onFailure) {
        this.runner = runner;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            runner.finished();
            onSuccess.onAdReady();
        });
    }
}
