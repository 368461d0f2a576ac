/*
 * Keeps the setter screen's views in final fields, set by one positional constructor. The
 * constructor takes eight arguments but fills nine fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.q0_2;

/** View binding of fragment_image_setter (the setter screen). */
public final class ImageListTypeToken {
    public final CoordinatorLayout rootView;
    public final TextView homeLockScreenButton;
    public final TextView homeScreenButton;
    public final TextView lockScreenButton;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /** The same spinner as progressBar, under the name the result runnables read. */
    public final ProgressBar loadingView;
    public final CoordinatorLayout snackBarContainer;
    public final q0_2 toolbarBinding;

    /**
     * The three buttons are all TextViews and come first, so the caller's order alone decides
     * which button each field names.
     */
    public ImageListTypeToken(CoordinatorLayout rootView, TextView homeLockScreenButton, TextView homeScreenButton,
                              TextView lockScreenButton, ImageView imageView, ProgressBar progressBar,
                              CoordinatorLayout snackBarContainer, q0_2 toolbarBinding) {
        this.rootView = rootView;
        this.homeLockScreenButton = homeLockScreenButton;
        this.homeScreenButton = homeScreenButton;
        this.lockScreenButton = lockScreenButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        // Both fields point to the one progressBar argument, so showing or hiding either of them
        // changes the same view.
        this.loadingView = progressBar;
        this.snackBarContainer = snackBarContainer;
        this.toolbarBinding = toolbarBinding;
    }
}
