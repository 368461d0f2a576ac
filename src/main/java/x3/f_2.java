package x3;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions under its shrunk names: h is format. */
public final class f_2 extends RequestOptions {

    public final f_2 h(DecodeFormat format) {
        format(format);
        return this;
    }
}
