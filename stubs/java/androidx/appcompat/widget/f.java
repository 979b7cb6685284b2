// Stand-in for appcompat's ActionMenuPresenter under its obfuscated name: the callback, the overflow menu and the opened submenu's item id.
package androidx.appcompat.widget;

import unnamed.MenuPresenterCallback;
import unnamed.PopupMenuHolder;

public class f {
    public MenuPresenterCallback i;
    public PopupMenuHolder f;
    public int L;
}
