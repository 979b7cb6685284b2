// Stand-in for material's NavigationMenuPresenter adapter: only the members the app calls.
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public class MenuItemAdapter {
    /** Raised while a menu item action runs, so checks made by the action do not refresh the list. */
    public boolean updating;
    public MenuItemImpl checkedItem;

    /** Checks the item and unchecks the one checked before. */
    public void selectItem(MenuItemImpl item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
