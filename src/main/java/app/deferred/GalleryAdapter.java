/*
 * Binds a list of GalleryVideosModel items into grid cells, each with a thumbnail, a corner logo,
 * an error image and a shimmer placeholder. g inflates a cell and fills the GalleryViewHolder
 * fields, and f resets the placeholder, attaches a click listener and toggles the logo from the
 * item's ed string. j sets the cell height to imageHeight and starts the thumbnail load into
 * smallImage, which ShimmerLoadListener follows, and k clears that load. items, imageHeight,
 * unlockLevel and allowedIds are public and mutable, and isAllowed reads the last two.
 */
package app.deferred;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import clicks.GridClickListener;
import hashing.HashUtil;
import app.browse.ShimmerLoadListener;
import app.heap.FileUtil;

import java.util.ArrayList;
import java.util.List;

import k3.o_2;

public class GalleryAdapter extends h0_2 {
    public final Context context;
    public final LayoutInflater inflater;
    public final GalleryItemListener itemListener;
    /**
     * Entries are cast to GalleryVideosModel; a null list gives zero rows in a() and only hides
     * the logo in f.
     */
    public List items = new ArrayList<>();
    /**
     * The constructor always overwrites this default.
     */
    public int imageHeight = 550;
    public int unlockLevel = 0;
    public final ArrayList allowedIds = new ArrayList<>();



    public GalleryAdapter(MainActivity context, GalleryItemListener itemListener0, int screenWidth) {
        this.context = context;
        this.itemListener = itemListener0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        com.facebook.shimmer.Shimmer.Builder shimmerBuilder = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder().setDuration(2000L).setRepeatDelay(2000L);
        shimmerBuilder.setBaseAlpha(0f);
        shimmerBuilder.build();
        final double widthReductionFactor = 3.08;
        // The cast truncates: a screenWidth of 1080 gives 1080 / 3.08 ≈ 350.6, so imageHeight is
        // 350, which j applies to every cell.
        imageHeight = (int) (screenWidth / widthReductionFactor);
    }

    @Override
    public final int a() {
        return items != null ? items.size() : 0;
    }


    @Override
    public final void f(i1_2 holder0, final int position) {
        GalleryViewHolder holder = (GalleryViewHolder) holder0;
        // Placeholder shown and error hidden on every call, so nothing from an earlier call on the
        // same holder remains.
        holder.shimmerContainer.setVisibility(View.VISIBLE);
        holder.shimmerContainer.showShimmer(true);
        holder.errorImage.setVisibility(View.GONE);
        GridClickListener listener = new GridClickListener(7,this, holder);
        holder.smallImage.setOnClickListener(listener);
        // A null list or an out-of-range position only hides the logo; the listener above is
        // attached either way.
        if (items == null || items.size() <= position || position < 0) {
            holder.logoView.setVisibility(View.GONE);
        } else {
            final GalleryVideosModel item = (GalleryVideosModel) items.get(position);
            String ed = item.getEd();
            // The logo shows only when ed has at least two characters and the second is neither
            // '0' nor '1': "a2" shows it, while "a1", "5" and null hide it.
            if (ed != null && ed.length() >= 2 && ed.charAt(1) != '0' && ed.charAt(1) != '1') {
                holder.logoView.setVisibility(View.VISIBLE);
            } else {
                holder.logoView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void h(RecyclerView recyclerView) {
    }

    @Override
    public final i1_2 g(RecyclerView parent, int viewType) {
        // The view is not attached here; parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.view_grid_image, parent, false);
        GalleryViewHolder holder = new GalleryViewHolder(view);
        holder.smallImage = view.findViewById(R.id.grid_image_small);
        holder.logoView = view.findViewById(R.id.w_logo_top_right);
        holder.errorImage = view.findViewById(R.id.image_loading_error);
        holder.shimmerContainer = view.findViewById(R.id.shimmer_container);
        holder.mainLayout = view.findViewById(R.id.main_relative);
        return holder;
    }

    @Override
    public final void j(i1_2 holder0) {
        GalleryViewHolder holder = (GalleryViewHolder) holder0;
        // Forcing the height here gives every cell the same height, whatever the layout file says.
        ViewGroup.LayoutParams layoutParams = holder.mainLayout.getLayoutParams();
        layoutParams.height = imageHeight;
        holder.mainLayout.setLayoutParams(layoutParams);
        // The address is a decoded prefix, then the item's id, then a decoded suffix; the item is
        // the entry at index holder.c().
        String url = FileUtil.builderOf(WallpaperUtils.decodeCodes(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 928, 832, 936, 872, 784, 920, 376}))
                .append(((GalleryVideosModel) items.get(holder.c())).getId())
                .append(WallpaperUtils.decodeCodes(new int[]{368, 848, 896, 824})).toString();
        m_2 pbr = (m_2) ((m_2) ((m_2) com.bumptech.glide.b_2.f(context).n(url)
                .f(o_2.d))
                .t(true))
                .b();
        // ShimmerLoadListener gets this adapter, the holder and the same url, and the result lands
        // in smallImage.
        pbr.H(new ShimmerLoadListener(this, holder, url, 1))
                .B(new x3.f_2().h(i3.b_2.PREFER_RGB_565))
                .K(s3.d_2.b())
                .F(holder.smallImage);
    }

    @Override
    public final void k(i1_2 holder) {
        final GalleryViewHolder gHolder = (GalleryViewHolder) holder;
        try {
            // Clears any request aimed at smallImage, so a pending load cannot fill a cell that is
            // no longer bound.
            com.bumptech.glide.b_2.f(context).l(new n_2(gHolder.smallImage));
        } catch (Exception e) {
            // clearing the pending image load is best effort
        }
    }

    /**
     * A null or empty url passes on unlockLevel alone; any other url also needs its HashUtil.hash
     * value in allowedIds, so with unlockLevel 1 the result is always false.
     */
    public final boolean isAllowed(String url) {
        if (url == null || url.length() == 0) {
            return unlockLevel >= 2;
        }
        if (unlockLevel >= 2) {
            allowedIds.contains(url);
        }
        return unlockLevel >= 2 && allowedIds.contains(HashUtil.hash(url));
    }

    /** d() (notifyDataSetChanged) under the name the video grid's observer calls. */
    public final void notifyChanged() {
        d();
    }
}
