package app.background;

import com.google.android.exoplayer2.metadata.Metadata;

/** ExoPlayer's Metadata.Entry under the name AdEventHandler's mode 0 holds an array of. */
public interface Entry extends Metadata.Entry {
}
