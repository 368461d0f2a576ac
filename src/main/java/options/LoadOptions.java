package options;

import com.bumptech.glide.load.Options;

/** Glide's Options (final there) as handed to a Transcoder. */
public final class LoadOptions {
    public final Options options;

    public LoadOptions(Options options) {
        this.options = options;
    }
}
