// Stand-in for Kotlin's AbstractPlatformRandom: a Kotlin random backed by a java.util.Random.
package unnamed;

import java.util.Random;

public abstract class AbstractPlatformRandom {
    public abstract Random a();
}
