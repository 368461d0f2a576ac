/*
 * A serializable RandomSource that forwards nextBits, nextInt and nextLong to the shared
 * RandomSource.DEFAULT. It holds no state of its own, so every instance draws from the same
 * source.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomWrapper extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int i) {
        return RandomSource.DEFAULT.nextBits(i);
    }

    @Override
    public final int nextInt() {
        return RandomSource.DEFAULT.nextInt();
    }

    @Override
    public final long nextLong() {
        return RandomSource.DEFAULT.nextLong();
    }

    @Override
    public final long nextLong(long j, long j2) {
        throw null;
    }
}
