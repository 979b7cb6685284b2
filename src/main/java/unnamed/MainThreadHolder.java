/*
 * Pairs an ApiRequester with a Looper. The shared INSTANCE is built once, at class load, with a
 * new requester and the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHolder {
  public static final MainThreadHolder INSTANCE;

  public final ApiRequester scheduler;

  public final Looper looper;

  public MainThreadHolder(final ApiRequester scheduler, final Looper looper) {
    this.scheduler = scheduler;
    this.looper = looper;
  }

  static {
    INSTANCE = new MainThreadHolder(new ApiRequester(), Looper.getMainLooper());
  }
}
