// Stand-in for Kotlin's default Random source: each thread's java.util.Random.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource {
    public static final RandomSource holder = new RandomSource();

    public Random current() {
        return ThreadLocalRandom.current();
    }
}
