/*
 * Adapts a java.util.Random, which subclasses supply through getRandom, to the RandomSource API.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int i) {
        // Keeps the top i bits of a 32-bit draw. The mask is all ones for i > 0 and zero for i =
        // 0, so nextBits(0) returns 0.
        return (getRandom().nextInt() >>> (32 - i)) & ((-i) >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }
}
