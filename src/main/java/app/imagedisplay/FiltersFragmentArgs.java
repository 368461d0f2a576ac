/*
 * Parses the filters screen's navigation arguments from a Bundle into a map keyed by argument name
 * and exposes them through typed getters. fromBundle requires a non-null image_uri and treats
 * original_image_name as optional. equals, hashCode and toString are built from the two getters,
 * so instances compare by value.
 */
package app.imagedisplay;

import android.os.Bundle;

import java.util.HashMap;

public class FiltersFragmentArgs {


    /**
     * Raw map with keys image_uri and original_image_name. The getters cast the values back to
     * String.
     */
    public final HashMap arguments = new HashMap();



    public static FiltersFragmentArgs fromBundle(Bundle bundle) {
        FiltersFragmentArgs __result = new FiltersFragmentArgs();
        // Sets the class loader before any read, so parcelled contents of the Bundle are resolved
        // with this class's loader.
        bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("image_uri")) {

            String imageUri;
            imageUri = bundle.getString("image_uri");
            // A present key holding null is rejected just like a missing key, so right after
            // fromBundle getImageUri is not null.
            if (imageUri == null) {
                throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("image_uri", imageUri);
        } else {
            throw new IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("original_image_name")) {
            String originalImageName;

            originalImageName = bundle.getString("original_image_name");

            __result.arguments.put("original_image_name", originalImageName);
        } else {
            // The key is written on both paths, so an absent name and an explicit null produce
            // equal instances.
            __result.arguments.put("original_image_name", null);
        }
        return __result;
    }



    @SuppressWarnings("unchecked")
    public final String getImageUri() {
        return (String) arguments.get("image_uri");
    }


    @SuppressWarnings("unchecked")
    public final String getOriginalImageName() {
        return (String) arguments.get("original_image_name");
    }



    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FiltersFragmentArgs that = (FiltersFragmentArgs) object;
        // Key presence is compared before values, so a map lacking image_uri differs from one that
        // holds it as null.
        if (arguments.containsKey("image_uri") != that.arguments.containsKey("image_uri")) {
            return false;
        }
        if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
            return false;
        }
        if (arguments.containsKey("original_image_name") != that.arguments.containsKey("original_image_name")) {
            return false;
        }
        if (getOriginalImageName() != null ? !getOriginalImageName().equals(that.getOriginalImageName()) : that.getOriginalImageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier hash with null counted as 0. For example, two nulls give 31
        // * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
        result = 31 * result + (getOriginalImageName() != null ? getOriginalImageName().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FiltersFragmentArgs{"
                + "imageUri=" + getImageUri()
                + ", originalImageName=" + getOriginalImageName()
                + "}";
    }
}
