package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A controller bound to a callback. As a click target (ViewClickDispatcher) the controller's
 * dialog is dismissed and the callback run. Posted as a Runnable, kind 1 is a menu hover: the
 * next open menu closes and the hovered item's submenu opens; kind 2 shows the purchase
 * controller's message (second) under its title (third), whose OK runs the callback (fourth).
 */
public final class ClickBinding implements Runnable {
    public final int kind;
    public final Object controller;
    public final Object callback;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickBinding(Object controller, Object callback) {
        this(controller, callback, null, null, 0);
    }

    public ClickBinding(Object controller, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = kind == 0 ? second : fourth;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MenuEntry next = (MenuEntry) second;
            MenuItem item = (MenuItem) third;
            MenuBuilder menu = (MenuBuilder) fourth;
            if (next != null && next.menu != null) {
                next.menu.close(false);
            }
            if (item.isEnabled() && item.hasSubMenu()) {
                menu.performItemAction(item, 4);
            }
            return;
        }
        TokenPurchaseController purchase = (TokenPurchaseController) controller;
        DialogFactory.showDialog((Context) purchase.activity, (String) second, (String) third, "OK", (Runnable) fourth, "");
    }
}
