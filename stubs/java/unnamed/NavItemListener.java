// Stand-in for material's NavigationView.OnNavigationItemSelectedListener under the app's name: the drawer's items are handled by ModuleAdapter kind 8, whose target is this listener.
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public interface NavItemListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return new ModuleAdapter(this, 8).b(null, item);
    }
}
