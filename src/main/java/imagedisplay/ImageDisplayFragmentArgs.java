package imagedisplay;

import android.os.Bundle;

/**
 * The image viewer's navigation arguments, as the grids put them: the saved list's key
 * (key_of_saved_preferences), whether the list has ad slots (native_added), the opening screen
 * (which_image_display) and the position.
 */
public final class ImageDisplayFragmentArgs {
    private final Bundle arguments;

    private ImageDisplayFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    public static ImageDisplayFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ImageDisplayFragmentArgs.class.getClassLoader());
        return new ImageDisplayFragmentArgs(bundle);
    }

    public String getCategory() {
        return arguments.getString("key_of_saved_preferences");
    }

    public boolean getWithAds() {
        return arguments.getBoolean("native_added");
    }

    public int getSource() {
        return arguments.getInt("which_image_display");
    }

    public int getPosition() {
        return arguments.getInt("position");
    }
}
