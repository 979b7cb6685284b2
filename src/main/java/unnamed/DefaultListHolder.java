/*
 * Has only a no-argument constructor and keeps no state.
 */
package unnamed;

import java.util.ArrayList;

public final class DefaultListHolder {

    public DefaultListHolder() {
        new ArrayList<>();
    }
}
