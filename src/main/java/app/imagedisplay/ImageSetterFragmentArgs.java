/*
 * Holds the one required "image_uri" string read from a Bundle. equals, hashCode and toString are
 * based only on that value.
 */
package app.imagedisplay;

import android.os.Bundle;

import java.util.HashMap;

public final class ImageSetterFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static ImageSetterFragmentArgs fromBundle(Bundle bundle) {
        ImageSetterFragmentArgs imageSetterFragmentArgs = new ImageSetterFragmentArgs();
        // The class loader is set on the bundle before it is read.
        bundle.setClassLoader(ImageSetterFragmentArgs.class.getClassLoader());
        // A missing key and a null value raise separate exceptions, so the argument is always
        // present and non-null after fromBundle.
        if (!bundle.containsKey("image_uri")) {
            throw new IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("image_uri");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
        }
        imageSetterFragmentArgs.arguments.put("image_uri", string);
        return imageSetterFragmentArgs;
    }

    public final String getImageUri() {
        return (String) this.arguments.get("image_uri");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ImageSetterFragmentArgs.class == obj.getClass()) {
            ImageSetterFragmentArgs imageSetterFragmentArgs = (ImageSetterFragmentArgs) obj;
            // Key presence is compared first, then the values, with null equal only to null.
            if (this.arguments.containsKey("image_uri") != imageSetterFragmentArgs.arguments.containsKey("image_uri")) {
                return false;
            }
            return getImageUri() == null ? imageSetterFragmentArgs.getImageUri() == null : getImageUri().equals(imageSetterFragmentArgs.getImageUri());
        }
        return false;
    }

    public final int hashCode() {
        // A null URI hashes to 31; otherwise 31 is added to the string's hash.
        return 31 + (getImageUri() != null ? getImageUri().hashCode() : 0);
    }

    public final String toString() {
        return "ImageSetterFragmentArgs{imageUri=" + getImageUri() + "}";
    }
}
