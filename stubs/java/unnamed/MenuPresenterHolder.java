// Stand-in for material's NavigationMenuPresenter under its renamed name: hands on to the real presenter; only the members the app uses.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

public class MenuPresenterHolder extends NavigationMenuPresenter {
    public MenuItemAdapter presenter;
    public MenuBuilder menu;
    public LinearLayout headerLayout;
    public View menuView;
    /** Whether the menu starts behind the status bar, and the top padding it then takes. */
    public boolean behindStatusBar = true;
    public int topPaddingDefault;

    /** Rebinds the menu view after a selection. */
    public void refresh() {
        updateMenuView(false);
    }
}
