/*
 * Closes the secondaryTask dialog of the ImageSetterFragment held in dialogHolder.target when the
 * bound view is clicked. For most actions it also schedules a deferred follow-up task after the
 * dialog is closed.
 */
package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import app.deferred.DeferredTaskRunnable;
import ui.pager.ImageSetterOption;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Only 0 stops after the dismissal. Any other value, negatives included, also schedules
     * DeferredTaskRunnable code 24.
     */
    public final int action;
    public final ImageSetterOption dialogHolder;

    public DismissClickListener(ImageSetterOption dialogHolder, int action){
        this.action = action;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {




        switch (action){

            case 0:
                ((ImageSetterFragment)dialogHolder.target).secondaryTask.dismiss();
                break;

           default:

                ((ImageSetterFragment)dialogHolder.target).secondaryTask.dismiss();
                // Posted 250 ms later on the main looper, so the deferred task runs on the UI
                // thread well after dismiss() has returned.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DeferredTaskRunnable(
                                this,
                              24
                        ), 250L
                );


                break;

        }


    }
}
