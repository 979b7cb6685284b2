/*
 * Declares a named session with entries, items and a count, callback and listener hooks, binding
 * to a host with requirements, reset, and state queries.
 */
package unnamed;

import java.util.Set;

public interface Session {
    Set getEntries();

    String getName();

    SessionItem[] getItems();

    void setCallback(SessionCallback cb);

    void setListener(SessionListener listener);

    boolean isReady();

    void reset();

    void setLabel(String label);

    int getCount();

    void bind(SessionHost host, Set requirements);

    boolean isClosed();

    boolean isActive();
}
