/*
 * Holds a tagged holder for a platform LogSessionId, which is created only on API 31 and later. On
 * older versions the holder is null, and getSessionId fails its not-null check.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import com.google.common.base.Preconditions;

public final class SessionIdHolder {
  public static final SessionIdHolder preload;
  public final String tag;
  public final LogSessionIdApi31 sessionHolder;

  static {
    new SessionIdHolder("");
    preload = new SessionIdHolder("preload");
  }

  public SessionIdHolder(String tag) {
    this.tag = tag;
    this.sessionHolder = Build.VERSION.SDK_INT >= 31 ? new LogSessionIdApi31() : null;
  }

  public final synchronized LogSessionId getSessionId() {
    return Preconditions.checkNotNull(this.sessionHolder).a;
  }
}
