// Stand-in for appcompat's MenuPresenter.Callback: only the members the app calls.
package unnamed;

public interface SubMenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusClosed);

    boolean onSubMenuOpened(MenuModel menu);
}
