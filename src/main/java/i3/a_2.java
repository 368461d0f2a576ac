package i3;

import com.bumptech.glide.load.DataSource;

/** Glide's DataSource as the load listeners receive it (held, as the enum cannot be extended). */
public final class a_2 {
    public final DataSource dataSource;

    public a_2(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
