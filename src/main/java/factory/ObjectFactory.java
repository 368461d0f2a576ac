package factory;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools.Factory for the merged pool owners. Kind 17: the pooled items of an
 * AdEventRouter (kind 1) pool, plain pooled items here.
 */
public final class ObjectFactory implements FactoryPools.Factory<Object> {
    public final Object owner;
    public final int kind;

    public ObjectFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new common.PooledItem();
    }
}
