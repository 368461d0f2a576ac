package x3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import i3.a_2;
import y3.i_2;

/**
 * Glide's RequestListener under its shrunk names: a(...) on success, b() on failure. Both answer
 * false, so Glide still updates the target itself.
 */
public interface e_2 extends RequestListener<Object> {

    void a(Object resource, Object model, i_2 target, a_2 dataSource, boolean isFirstResource);

    void b();

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        a(resource, model, new i_2(target), new a_2(dataSource), isFirstResource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        b();
        return false;
    }
}
