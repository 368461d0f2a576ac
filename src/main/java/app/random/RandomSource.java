package app.random;

import kotlin.random.Random;

/** kotlin.random.Random under the name the random wrappers extend; DEFAULT is Random.Default. */
public abstract class RandomSource extends Random {
    public static final Random DEFAULT = Random.Default;
}
