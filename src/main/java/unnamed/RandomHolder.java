/*
 * Hands out a Random from a thread-local, so each thread gets its own instance. The getClass()
 * call throws NullPointerException if the thread-local yields null.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends AbstractPlatformRandom {
  public final RandomThreadLocal randomThreadLocal = new RandomThreadLocal(0);

  @Override // unnamed.AbstractPlatformRandom
  public final Random a() {
    Object obj = this.randomThreadLocal.get();
    obj.getClass();
    return (Random) obj;
  }
}
