// Stand-in for appcompat's MenuBuilder.Callback: item selection (b) and menu mode change (f), as the merged classes implement them.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuBuilderCallback {
    default boolean b(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void f(MenuBuilder menu) {
    }
}
