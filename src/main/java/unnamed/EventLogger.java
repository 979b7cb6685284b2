/*
 * Contract for recording a named event with its origin and a Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
  void logEvent(String origin, String name, Bundle params);
}
