package unnamed;

import java.util.Random;

public final class RandomHolder extends r0 {
  public final ze0 randomThreadLocal = new ze0(0);

  @Override // unnamed.r0
  public final Random a() {
    Object obj = this.randomThreadLocal.get();
    // getClass() throws NullPointerException on a null value before the cast runs.
    obj.getClass();
    return (Random) obj;
  }
}
