/*
 * A clickable text span shared by the search results screen and the image details screen, where
 * the chosen constructor fixes the mode (0 or 1) and the fragment. A click on the search screen
 * posts deferred work to the main thread. A click on the image screen closes the info dialog and
 * opens the stored URL. Drawing starts from the default link style and then replaces the colour
 * with one taken from a theme attribute.
 */
package app.wallpaper.callbacks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.deferred.DeferredTaskRunnable;
import screens.BaseFragment;

public final class ClickableLinkSpan extends ClickableSpan {
    public final BaseFragment fragment;
    public final int mode;
    public final String url;

    public ClickableLinkSpan(SearchedViewFragment searchedViewFragment, String str) {
        this.mode = 0;
        this.fragment = searchedViewFragment;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        // The search mode does not open the URL directly. It builds a DeferredTaskRunnable from
        // this span and posts it, so that work runs after the current click event has finished.
        switch (this.mode) {
            case 0:
                Handler handler = new Handler(Looper.getMainLooper());
                DeferredTaskRunnable deferredTaskRunnable = new DeferredTaskRunnable(this, 9);
                handler.post(deferredTaskRunnable);
                return;
            default:
                ImageDisplayFragment imageDisplayFragment = (ImageDisplayFragment) this.fragment;
                imageDisplayFragment.moreInfoDialog.dismiss();
                WallpaperUtils.openUrl(imageDisplayFragment.mainActivity, Uri.parse(this.url));
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.mode;
        BaseFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                super.updateDrawState(textPaint);
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) fragment2;
                // The theme is read only while the fragment has an activity, is added, and is
                // neither detached nor being removed. Otherwise the text keeps the link colour
                // that super applied.
                if (!(searchedViewFragment.mainActivity == null || !searchedViewFragment.isAdded() || searchedViewFragment.detached || searchedViewFragment.removing)) {
                    TypedValue typedValue = new TypedValue();
                    // resolveRefs is true, so an attribute that points to another resource is
                    // followed through to its final colour value in data.
                    searchedViewFragment.mainActivity.getTheme().resolveAttribute(R.attr.faintTextColor, typedValue, true);
                    textPaint.setColor(typedValue.data);
                    return;
                }
                return;
            default:
                super.updateDrawState(textPaint);
                // The image mode recolours without any lifecycle check, so the fragment's
                // mainActivity must be set whenever the span is drawn.
                TypedValue typedValue2 = new TypedValue();
                ((ImageDisplayFragment) fragment2).mainActivity.getTheme().resolveAttribute(R.attr.textColor, typedValue2, true);
                textPaint.setColor(typedValue2.data);
                return;
        }
    }

    /**
     * Mode 1 constructor, used by the image details screen; url is the address a click opens.
     */
    public ClickableLinkSpan(ImageDisplayFragment imageDisplayFragment, String str) {
        this.mode = 1;
        this.fragment = imageDisplayFragment;
        this.url = str;
    }
}
