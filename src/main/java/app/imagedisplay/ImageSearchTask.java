package app.imagedisplay;

import android.view.View;
import android.text.style.ClickableSpan;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/**
 * One tag of the viewer's tag text (the sheet's row, or the info dialog when fromDialog): a tap
 * searches the tag; the trailing "..." (isMore) opens the info dialog with every tag.
 */
public final class ImageSearchTask extends ClickableSpan {
    public final ImageDisplayFragment fragment;
    public final String text;
    public final Boolean fromDialog;
    public final Boolean isMore;

    public ImageSearchTask(ImageDisplayFragment fragment, String text, Boolean fromDialog, Boolean isMore) {
        this.fragment = fragment;
        this.text = text;
        this.fromDialog = fromDialog;
        this.isMore = isMore;
    }

    @Override
    public void onClick(View view) {
        if (isMore) {
            ImageDisplayFragment.showMoreInfoDialog(fragment);
            return;
        }
        if (fromDialog && fragment.moreInfoDialog != null) {
            fragment.moreInfoDialog.dismiss();
        }
        ImageDisplayFragment.openTag(fragment, fragment.currentIndex, text, fromDialog);
    }
}
