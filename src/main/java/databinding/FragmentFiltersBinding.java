/*
 * Keeps the filters screen's views in final fields, all set by one positional constructor with
 * sixteen arguments. Three of those arguments are CoordinatorLayouts (rootView, coordinatorLayout
 * and snackBarContainer), and the caller's order alone decides which layout each field gets.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

/** View binding of fragment_filters (the filters screen). */
public final class FragmentFiltersBinding {
    /**
     * This field and coordinatorLayout come from different arguments, and the constructor does not
     * check whether they are the same view.
     */
    public final CoordinatorLayout rootView;
    public final ImageView contentFilterImage;
    public final ImageView contentRealImage;
    /**
     * filtersIntensity is the LinearLayout, while intensitySeekBar is the SeekBar, which is passed
     * separately further down the argument list.
     */
    public final LinearLayout filtersIntensity;
    public final RecyclerView filtersList;
    public final ImageView imgCompare;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView optionsDownload;
    public final TextView optionsSetAs;
    public final ProgressBar progressBar;
    public final SeekBar intensitySeekBar;
    public final RelativeLayout setterOptionsContainer;
    /**
     * Kept apart from rootView, so a snackbar can be anchored to this layout rather than to the
     * screen's root.
     */
    public final CoordinatorLayout snackBarContainer;
    public final q0_2 toolbarBinding;
    public final LinearLayout toolbarContainer;
    public final RelativeLayout wallSetterContainer;

    /**
     * Assigns each argument to the field of the same name with no null checks; a missing view
     * becomes a null field and fails only when it is used.
     */
    public FragmentFiltersBinding(CoordinatorLayout rootView, ImageView contentFilterImage, ImageView contentRealImage,
                                  LinearLayout filtersIntensity, RecyclerView filtersList, ImageView imgCompare,
                                  CoordinatorLayout coordinatorLayout, TextView optionsDownload, TextView optionsSetAs,
                                  ProgressBar progressBar, SeekBar intensitySeekBar, RelativeLayout setterOptionsContainer,
                                  CoordinatorLayout snackBarContainer, q0_2 toolbarBinding, LinearLayout toolbarContainer,
                                  RelativeLayout wallSetterContainer) {
        this.rootView = rootView;
        this.contentFilterImage = contentFilterImage;
        this.contentRealImage = contentRealImage;
        this.filtersIntensity = filtersIntensity;
        this.filtersList = filtersList;
        this.imgCompare = imgCompare;
        this.coordinatorLayout = coordinatorLayout;
        this.optionsDownload = optionsDownload;
        this.optionsSetAs = optionsSetAs;
        this.progressBar = progressBar;
        this.intensitySeekBar = intensitySeekBar;
        this.setterOptionsContainer = setterOptionsContainer;
        this.snackBarContainer = snackBarContainer;
        this.toolbarBinding = toolbarBinding;
        this.toolbarContainer = toolbarContainer;
        this.wallSetterContainer = wallSetterContainer;
    }
}
