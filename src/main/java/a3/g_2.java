package a3;

/**
 * Glide's network callback of its API 24+ connectivity monitor: b is the monitor
 * (com.bumptech.glide.k_2) whose state a posted connectivity change updates.
 */
public final class g_2 {
    public final Object b;

    public g_2(Object monitor) {
        this.b = monitor;
    }
}
