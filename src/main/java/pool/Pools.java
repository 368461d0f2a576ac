package pool;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.util.pool.FactoryPools;

/** Glide's FactoryPools under the name the merged engine code uses: createPool is threadSafe. */
public final class Pools {
    public static Pool createPool(int size, FactoryPools.Factory factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
