package resource;

import com.bumptech.glide.load.engine.Resource;

/** Glide's Resource under the name the merged transcoder code uses. */
public interface ResourceHandle<Z> extends Resource<Z> {
}
