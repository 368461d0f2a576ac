/*
 * Handles completion of Google Mobile Ads initialization by marking the activity able to show ads
 * and, if the activity is still alive, posting its pending runnable after half a second. The
 * owning TaskDispatcher's payload must be a ConsentInitTask, or the casts fail.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralvaza.wallpaper.main.MainActivity;

import app.observers.TaskDispatcher;

import java.util.Objects;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final TaskDispatcher owner;

    public InitCompleteListener(TaskDispatcher owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        ConsentInitTask consentInitTask = (ConsentInitTask) this.owner.payload;
        // Set before the liveness check, so it holds even when the activity is finishing.
        consentInitTask.activity.canShowAds = true;
        if (!(((ConsentInitTask) owner.payload).activity.isFinishing()) && !(((ConsentInitTask) owner.payload).activity.isDestroyed())) {
            final MainActivity mainActivity = ((ConsentInitTask) owner.payload).activity;

            mainActivity.pendingHandler.postDelayed(mainActivity.pendingRunnable, 500L);
        }
        Objects.toString(status);
    }
}
