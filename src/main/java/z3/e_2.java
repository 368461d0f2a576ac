package z3;

import com.bumptech.glide.request.transition.Transition;

/** Glide's Transition as the custom targets receive it (held). */
public final class e_2 {
    public final Transition<?> transition;

    public e_2(Transition<?> transition) {
        this.transition = transition;
    }
}
