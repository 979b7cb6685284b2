// Stand-in for appcompat's MenuPresenter.Callback under the app's name.
package unnamed;

public interface MenuPresenterCallback {
    void onMenuClosed(PopupMenuHolder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(PopupMenuHolder subMenu);
}
