// Stand-in for appcompat's MenuBuilder (the menu a popup shows): only the members the app calls.
package unnamed;

public class PopupMenuHolder {
    public PopupMenuHolder rootMenu = this;
    public boolean open = true;

    public PopupMenuHolder getRootMenu() {
        return rootMenu;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
