// Stand-in for appcompat's menu item / cascading popup entry: its id and the menu it shows.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuEntry {
    public int itemId;
    public MenuBuilder menu;
}
