// Stand-in for material's NavigationView.OnNavigationItemSelectedListener under the app's name: the drawer's items are handled by ModuleAdapter kind 8.
package unnamed;

import android.view.MenuItem;

import com.gallatec.qualera.StartActivity;
import com.google.android.material.navigation.NavigationView;

public interface NavItemListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return new ModuleAdapter(((StartActivity) this).navigationView, 8).b(null, item);
    }
}
