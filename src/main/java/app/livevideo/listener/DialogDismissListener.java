/*
 * Click handler that dismisses the owner fragment's adHelper; with a nonzero mode it also posts a
 * DeferredTaskRunnable built from this listener (code 27) to the main looper after 250 ms.
 */
package app.livevideo.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.deferred.DeferredTaskRunnable;

public final class DialogDismissListener implements View.OnClickListener {

    public final VideoActionRunnable owner;
    public final int mode;

    public DialogDismissListener(VideoActionRunnable owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
           var dialog = owner.fragment.adHelper;
           dialog.dismiss();
           // The delay runs on the main thread whatever thread the click came from.
           new Handler(Looper.getMainLooper()).postDelayed(new DeferredTaskRunnable(this, 27) , 250);
           return;
        }
        owner.fragment.adHelper.dismiss();
    }
}
