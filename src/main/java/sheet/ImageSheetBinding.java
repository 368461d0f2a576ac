/*
 * Holds the views of the image viewer's bottom sheet as final fields that are set once in the
 * constructor, so callers reach each view without a lookup. Two of the fields reuse views that are
 * already held, so the constructor takes 17 views and fills 19 fields.
 */
package sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** The image viewer's bottom sheet (bottom_sheet_container in fragment_image_display). */
public final class ImageSheetBinding {
    /**
     * The layout this binding was made for.
     */
    public final RelativeLayout root;
    public final View overlay;
    public final CardView watchAdCard;
    public final ImageView arrowUp;
    public final ImageView downloadIcon;
    public final ImageView favoriteIcon;
    public final ImageView filtersIcon;
    public final ImageView setIcon;
    public final LinearLayout optionsContainer;
    /**
     * Shown with similarProgress and similarShadow inside similarContainer, going by the names
     * used for them.
     */
    public final RecyclerView similarRecycler;
    public final RelativeLayout similarContainer;
    public final ProgressBar similarProgress;
    public final View similarShadow;
    public final RelativeLayout tagsContainer;
    public final TextView tagsText;
    /**
     * retryText and retryInfoText are separate TextViews, so each can be changed alone.
     */
    public final TextView retryText;
    public final TextView retryInfoText;
    /** The tags row and the arrow under the names the sheet's fades use. */
    public final RelativeLayout sheetHandle;
    /**
     * Typed as an ImageView despite its name, because it holds arrowUp.
     */
    public final ImageView sheetTitle;

    /**
     * Each argument is stored in the field of the same name. No argument is checked, so a null
     * view only shows up when a caller uses that field.
     */
    public ImageSheetBinding(RelativeLayout root, View overlay, CardView watchAdCard, ImageView arrowUp,
            ImageView downloadIcon, ImageView favoriteIcon, ImageView filtersIcon, ImageView setIcon,
            LinearLayout optionsContainer, RecyclerView similarRecycler, RelativeLayout similarContainer,
            ProgressBar similarProgress, View similarShadow, RelativeLayout tagsContainer, TextView tagsText,
            TextView retryText, TextView retryInfoText) {
        this.root = root;
        this.overlay = overlay;
        this.watchAdCard = watchAdCard;
        this.arrowUp = arrowUp;
        this.downloadIcon = downloadIcon;
        this.favoriteIcon = favoriteIcon;
        this.filtersIcon = filtersIcon;
        this.setIcon = setIcon;
        this.optionsContainer = optionsContainer;
        this.similarRecycler = similarRecycler;
        this.similarContainer = similarContainer;
        this.similarProgress = similarProgress;
        this.similarShadow = similarShadow;
        this.tagsContainer = tagsContainer;
        this.tagsText = tagsText;
        this.retryText = retryText;
        this.retryInfoText = retryInfoText;
        // The same object as tagsContainer, so a fade through sheetHandle changes the tags row.
        // Changing either assignment would make the two fields point at different views.
        this.sheetHandle = tagsContainer;
        // The same object as arrowUp; a change made through either field shows on one view.
        this.sheetTitle = arrowUp;
    }
}
