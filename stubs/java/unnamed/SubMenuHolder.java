// Stand-in for appcompat's SubMenuBuilder: a submenu, its parent menu and the item that opens it.
package unnamed;

public class SubMenuHolder extends PopupMenuHolder {
    public final PopupMenuHolder parentMenu;
    public final MenuEntry item;

    public SubMenuHolder(PopupMenuHolder parentMenu, MenuEntry item) {
        this.parentMenu = parentMenu;
        this.item = item;
        this.rootMenu = parentMenu.getRootMenu();
    }
}
