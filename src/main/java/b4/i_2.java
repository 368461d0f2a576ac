package b4;

import com.bumptech.glide.util.GlideSuppliers;

/** Glide's GlideSuppliers.GlideSupplier under its shrunk name. */
public interface i_2<T> extends GlideSuppliers.GlideSupplier<T> {
}
