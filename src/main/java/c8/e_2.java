package c8;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Material's ShapeAppearancePathProvider under its shrunk name; app.wallpaper.shared.SharedHolder
 * holds the one shared instance, as the library's lazy holder does.
 */
public class e_2 extends ShapeAppearancePathProvider {
}
