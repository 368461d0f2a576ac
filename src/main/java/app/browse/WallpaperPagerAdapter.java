/*
 * Full-screen wallpaper pager: instantiateItem inflates a page per model and calls loadImage,
 * which starts a Glide request whose thumbnail is a blurred low-resolution preview and whose error
 * request tries a second source. ImageLoadListener, given this adapter, records each loaded model
 * id in selectedIds, which isImageLoaded and isLoaded query. The overridden b and a report the
 * page count and tear a page down by clearing its Glide request before removing the view. models,
 * selectedIds and imageWidth are shared by the page methods and the listeners.
 */
package app.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.gallerystats.GalleryViewModel;
import app.heap.FileUtil;
import app.image.ImagePathBuilder;
import app.imagedisplay.ImageDisplayInterstitialListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows wallpapers full screen.
 */
public final class WallpaperPagerAdapter extends n2.a_2 {

    /**
     * Replaced by the constructor argument; b and isImageLoaded treat a null list as having no
     * pages.
     */
    public List<GalleryModel> models = new ArrayList<>();
    public final MainActivity activity;
    public final LayoutInflater inflater;
    /**
     * Computed once per adapter; the same prefix starts both the main load string and the preview
     * path.
     */
    public final String cacheKeyPrefix = WallpaperUtils.decodeCodes(GalleryViewModel.encodedStringC);
    public final ImageDisplayInterstitialListener callback;
    /**
     * Width passed to every Glide override call, derived from the screen width in the constructor.
     */
    public int imageWidth = 1080;
    /**
     * Ids of models whose main or error request succeeded, filled by ImageLoadListener; reloads
     * can add the same id twice.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();

    public WallpaperPagerAdapter
            (MainActivity activity, ArrayList<GalleryModel> models, ImageDisplayInterstitialListener callback, float screenWidth) {
        this.models = models;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        // Example: screenWidth 1440 gives 1296, capped to 1080; 1000 gives 900, kept; 720 gives
        // 648, which is below 850 and becomes 950.
        imageWidth = (int) ((90f * screenWidth)/ 100f);
        if (imageWidth > 1080) imageWidth = 1080;
        if (imageWidth < 850) imageWidth = 950;
    }

    @Override
    public int b() {
        return models != null ? models.size() : 0;
    }

    @Override
    public void a(ViewGroup container, View view) {
        // Glide's clear cancels the page's request and releases its resources; any exception is
        // swallowed so the view is still removed.
        try {
            if (models != null && models.size() > 0) {
                Glide.with(container).clear((View) view
                        .findViewById(R.id.pager_image_view));
            }
        } catch (Exception e) {
        }

        // The page layout's root must be a DrawerLayout, or this cast throws.
        container.removeView((DrawerLayout) view);
    }

    /** isImageLoaded under the name the image viewer calls it by. */
    public boolean isLoaded(int position) {
        return isImageLoaded(position);
    }

    public boolean isImageLoaded(int position) {
        // Position must not be negative; an index at or past the end, or a null list, reads as not
        // loaded.
        if (models != null && position < models.size()) {
            return selectedIds.contains(models.get(position).getId());
        }
        return false;
    }

    /** Inflates one page, starts its image load and adds it to the pager. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.layout_image_swipe_view, container, false);
        ImageView imageView = page.findViewById(R.id.pager_image_view);
        loadImage(container, page, position, imageView);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity decides the match.
        return view == object;
    }

    public void loadImage(ViewGroup container, View rootView, int position, ImageView imageView) {
        RelativeLayout errorLayout = rootView.findViewById(R.id.image_loading_error);
        ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.progressBar_Spinner);

        // All three load strings end with a path built from the model id: the main and error
        // requests use ImagePathBuilder form 4 behind two different decoded prefixes, the preview
        // uses form 3 behind cacheKeyPrefix.
        String cacheKey = cacheKeyPrefix + ImagePathBuilder.build(4, models.get(position).getId());
        String previewCacheKey = WallpaperUtils.decodeCodes(GalleryViewModel.encodedStringD) + ImagePathBuilder.build(4, models.get(position).getId());
        String downloadedPath = FileUtil.builderOf(WallpaperPagerAdapter.this.cacheKeyPrefix)
                .append(ImagePathBuilder.build(3, models.get(position).getId()))
                .toString();

        // Reset on every load: shimmer on, error overlay hidden at alpha 0, so the error listener
        // can fade it in from transparent.
        shimmerLayout.setVisibility(ShimmerFrameLayout.VISIBLE);
        shimmerLayout.startShimmer();
        errorLayout.setVisibility(View.GONE);
        errorLayout.setAlpha(0f);
        // The click handler gets the container, page, position and image view along with the
        // adapter.
        errorLayout.setOnClickListener(new HideErrorClickListener(this, errorLayout, container, rootView, position, imageView));

        // Blurred low-resolution preview shown while the full image loads
        RequestBuilder<Drawable> blurredPreview = Glide.with(container)
                .load(downloadedPath)
                .override(imageWidth, 1)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate())
                .skipMemoryCache(true)
                .diskCacheStrategy(k3.o_2.d)
                .apply(new RequestOptions()
                        .transform(new bd.a_2()));

        // Main request: 12 s timeout and listener mode 0; on failure Glide starts the error
        // request with previewCacheKey, a 30 s timeout and listener mode 1, so the error overlay
        // shows only when both fail. None of the three requests use the memory cache.
        Glide.with(container)
                .load(cacheKey)
                .diskCacheStrategy(k3.o_2.d)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(blurredPreview)
                .skipMemoryCache(true)
                .set(HttpGlideUrlLoader.TIMEOUT, 12000)
                .priority(Priority.IMMEDIATE)
                .override(imageWidth, 1)
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .listener(new ImageLoadListener(this, position, shimmerLayout, errorLayout))
                .error(Glide.with(container)
                        .load(previewCacheKey)
                        .thumbnail(blurredPreview)
                        .skipMemoryCache(true)
                        .set(HttpGlideUrlLoader.TIMEOUT, 30000)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(k3.o_2.d)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(imageWidth, 1)
                        .dontTransform()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .listener(new ImageLoadListener(this, shimmerLayout, errorLayout, position)))
                .into(imageView);
    }

}
