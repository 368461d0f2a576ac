/*
 * Builds the rate prompt and shows it from inside its constructor, reusing the auto wallpaper
 * changer dialog layout and replacing its title, text and button labels. One Click class serves
 * both buttons, told apart by its rate flag. Both end in dismiss, which triggers the dismiss
 * listener and so the callback.
 */
package dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.ads.MainActivityDispatcher;

/**
 * The rate prompt, shown as soon as it is made. "Rate Now" stops further prompts
 * (showRateAppKey = false) and opens the Play Store page; "Later" only closes it. Either way the
 * callback (a Runnable) runs when the dialog has closed, e.g. to refresh the rate row.
 */
public class PromptDialog extends android.app.Dialog {
    public final MainActivity activity;
    public final boolean automatic;
    public final Object callback;

    public PromptDialog(MainActivity activity, boolean automatic, Object callback) {
        super(activity, R.style.BottomSheetDialogThemeBackgroundDim);
        this.activity = activity;
        this.automatic = automatic;
        this.callback = callback;
        try {
            // requestFeature must come before setContentView. The try block keeps a refused
            // request from stopping the dialog from being built.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.dialog_auto_wallpaper_changer);
        // The dialog is six sevenths of the screen width; for example, 1080 px gives 6480 / 7 =
        // 925 px after integer division.
        getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 6 / 7,
                WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.awc_dialog_title)).setText("Rate the App");
        ((TextView) findViewById(R.id.awc_dialog_description)).setText(
                "Enjoying the app? Please take a moment to rate it on the Play Store.");
        TextView later = findViewById(R.id.dialog_tx_dismiss);
        later.setText("Later");
        later.setOnClickListener(new Click(this, false));
        TextView rate = findViewById(R.id.dialog_tx_action);
        rate.setText("Rate Now");
        rate.setOnClickListener(new Click(this, true));
        // This listener also runs when the dialog is closed with back or a tap outside. A callback
        // that is null, or anything other than a Runnable, is ignored.
        setOnDismissListener(dialog -> {
            if (this.callback instanceof Runnable) {
                ((Runnable) this.callback).run();
            }
        });
        // When the activity is finishing, the dialog is never shown. It is then never dismissed,
        // so the callback does not run either.
        if (!activity.isFinishing()) {
            show();
        }
    }

    static final class Click implements View.OnClickListener {
        final PromptDialog dialog;
        final boolean rate;

        Click(PromptDialog dialog, boolean rate) {
            this.dialog = dialog;
            this.rate = rate;
        }

        @Override
        public void onClick(View view) {
            if (rate) {
                // The flag is written before the dispatcher runs, so the prompt is switched off
                // whatever the dispatcher does next.
                dialog.activity.prefs.edit().putBoolean(AppConstants.showRateAppKey, false).apply();
                new MainActivityDispatcher(dialog.activity, 9).run();
            }
            // Called on both paths, and it is this call that runs the dismiss listener and with it
            // the callback.
            dialog.dismiss();
        }
    }
}
