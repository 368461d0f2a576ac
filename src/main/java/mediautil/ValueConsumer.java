package mediautil;

import com.google.android.exoplayer2.util.Consumer;

/** ExoPlayer's util Consumer under the name the spanned-data code uses. */
public interface ValueConsumer<T> extends Consumer<T> {
}
