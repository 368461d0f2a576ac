/*
 * Reads the video display screen's arguments from a Bundle into a map and exposes them as ints.
 * "position" is optional and defaults to 0, while "which_video_display" is required. Equality,
 * hash and text form are all derived from those two values.
 */
package app.livevideo.listener;

import android.os.Bundle;

import java.util.HashMap;

public final class VideoDisplayArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static VideoDisplayArgs fromBundle(Bundle bundle) {
    VideoDisplayArgs __result = new VideoDisplayArgs();
    // Sets the bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(VideoDisplayArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.values.put("position", position);
    } else {
      __result.values.put("position", 0);
    }
    if (bundle.containsKey("which_video_display")) {
      int whichVideoDisplay;
      whichVideoDisplay = bundle.getInt("which_video_display");
      __result.values.put("which_video_display", whichVideoDisplay);
    } else {
      // A bundle without this key yields no instance at all.
      throw new IllegalArgumentException("Required argument \"which_video_display\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // The cast unboxes the stored Integer, so a map lacking the key throws NullPointerException;
    // instances from fromBundle always hold both keys.
    return (int) values.get("position");
  }

  @SuppressWarnings("unchecked")
  public int getWhichVideoDisplay() {
    return (int) values.get("which_video_display");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoDisplayArgs that = (VideoDisplayArgs) object;
    // Checks key presence before the values, so two maps must agree on which keys exist.
    if (values.containsKey("position") != that.values.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (values.containsKey("which_video_display") != that.values.containsKey("which_video_display")) {
      return false;
    }
    if (getWhichVideoDisplay() != that.getWhichVideoDisplay()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With position 2 and which_video_display 1 this gives 31 * (31 + 2) + 1 = 1024.
    int result = 1;
    result = 31 * result + getPosition();
    result = 31 * result + getWhichVideoDisplay();
    return result;
  }

  @Override
  public String toString() {
    return "VideoDisplayUsingViewPager2FragmentArgs{"
        + "position=" + getPosition()
        + ", whichVideoDisplay=" + getWhichVideoDisplay()
        + "}";
  }
}
