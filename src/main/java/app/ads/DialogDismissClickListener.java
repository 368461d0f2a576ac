/*
 * Handles a click inside dialog: every action dismisses it, and action 0 also posts TaskDispatcher
 * code 20 to the main thread 250 ms later.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralvaza.wallpaper.main.MainActivity;

import app.observers.TaskDispatcher;
import q7.f_2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final f_2 dialog;

    public DialogDismissClickListener(MainActivity activity, f_2 dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();

                // The follow-up is posted rather than run here, so it runs after this click
                // handler has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 20), 250);
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
