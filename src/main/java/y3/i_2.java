package y3;

import com.bumptech.glide.request.target.Target;

/** Glide's Target as the load listeners receive it (held). */
public final class i_2 {
    public final Target<?> target;

    public i_2(Target<?> target) {
        this.target = target;
    }
}
