/*
 * One global-layout callback shared by several popup and navigation widgets, with kind choosing
 * how target is handled on each layout pass. Kind 0 clicks a spinner once and then unregisters.
 * Kind 2 and any unlisted kind keep a non-modal popup tied to its anchor: they dismiss it when the
 * anchor is missing or hidden and call show again otherwise. Kind 3 decides from the view's screen
 * position which inset foregrounds an InsetNavigationView draws. target is cast according to kind,
 * so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

   /**
    * Fixed at construction; any value other than 0 to 3 falls to the default branch.
    */
   public final int kind;
   public final Object target;

   public GlobalLayoutDispatcher(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onGlobalLayout() {
      boolean isRtl;
      ListPopupWindow popupWindow;
      switch (this.kind) {
         case 0:
            AppCompatSpinner spinner =
              (AppCompatSpinner) this.target;
            // performClick shows the drop-down popup when it is not showing
            spinner.performClick();
            ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
               // Removing the listener limits the click to the first layout pass; otherwise every
               // later layout would click the spinner again.
               vto.removeOnGlobalLayoutListener(this);
               return;
            }
            return;
         case 1:
            androidx.appcompat.widget.l lVar =
              (androidx.appcompat.widget.l) this.target;
            View view = lVar.i;
            // lVar.f() and e(lVar) are called only while the view is attached and
            // getGlobalVisibleRect finds a visible area, written into lVar.f; otherwise lVar is
            // dismissed.
            if (view.isAttachedToWindow() && view.getGlobalVisibleRect(lVar.f)) {
               lVar.f();
               androidx.appcompat.widget.l.e(lVar);
               return;
            }
            lVar.dismiss();
            return;
         case 2:
            CascadingPopup cascadingPopup =
              (CascadingPopup) this.target;
            ArrayList list = cascadingPopup.items;
            // Only a non-modal cascade is handled, judged by the first item's popup; an empty list
            // is skipped.
            if (
              cascadingPopup.isShowing()
                 && list.size() > 0
                 && !(((CascadingPopupItem) list.get(0)).popup).isModal()
            ) {
               View anchor = cascadingPopup.anchorView;
               // A missing or hidden anchor closes the whole cascade.
               if (anchor == null || !anchor.isShown()) {
                  cascadingPopup.dismiss();
                  return;
               }

               int size = list.size();
               for (int index = 0; index < size; index++)
                  ((CascadingPopupItem) list.get(index)).popup
                         .show();
               return;
            }
            return;
         case 3:
            InsetNavigationView navigationView =
              (InsetNavigationView) this.target;
            int[] location = navigationView.y;
            navigationView.getLocationOnScreen(location);
            boolean atTop = (location[1] == 0);
            MenuPresenterHolder presenter = navigationView.v;
            // Menu padding is rewritten only when atTop flips. It gets topPaddingDefault when the
            // header has no children and the view is behind the status bar, and 0 otherwise.
            if (presenter.behindStatusBar != atTop) {
               presenter.behindStatusBar = atTop;
               int paddingTop = 0;
               if (
                  presenter.headerLayout.getChildCount() <= 0
                     && presenter.behindStatusBar
               )
                  paddingTop =
                         presenter.topPaddingDefault;
               View menuView =
                  presenter.menuView;
               menuView.setPadding(0,
                  paddingTop, 0, menuView
                        .getPaddingBottom());
            }
            navigationView.setDrawTopInsetForeground(
               atTop && navigationView.B);
            if (navigationView.getLayoutDirection()
               == 1)
               isRtl = true;
            else
               isRtl = false;
            // The left edge is at x 0, or the right edge is at x 0 (for example x -280 with width
            // 280). Left-to-right layouts then use D and right-to-left layouts use E.
            boolean drawLeftInset =
                    ((location[0] == 0) ||
                     navigationView.getWidth()
                        + location[0]
                        == 0) &&
                  (isRtl ? navigationView.E :
                   navigationView.D);
            navigationView.setDrawLeftInsetForeground(drawLeftInset);
            // Walk the context chain up to the hosting activity, if any.
            Activity result = null;
            for (Context
               ctx = navigationView.getContext();
                  ctx instanceof ContextWrapper;
                  ctx = ((ContextWrapper)ctx)
                         .getBaseContext()) {
               if (ctx instanceof Activity) {
                  result =
                     (Activity)ctx;
                  break;
               }
            }

            if (result != null) {
               Rect rect = MiscUtils.getScreenFrame(result);
               // True when the view's bottom meets the frame's bottom, e.g. frame height 2000,
               // view height 1800, y 200.
               boolean bottomMatch =
                     ((rect.height() - navigationView.getHeight()) == location[1]);
               boolean navBarVisible =
                     Color.alpha(result.getWindow().getNavigationBarColor()) != 0;
               navigationView.setDrawBottomInsetForeground(
                  (bottomMatch && navBarVisible) &&
                  navigationView.C);
               // The x position equals the frame width, or the right edge meets it, e.g. frame
               // 1080, width 280, x 800; D and E then swap roles relative to the left side.
               boolean drawRightInset =
                     (rect.width() == location[0]) ||
                     ((rect.width() - navigationView.getWidth()) == location[0]);
               drawRightInset =
                     (drawRightInset) &&
                     (isRtl ?
                      navigationView.D :
                      navigationView.E);
               navigationView.setDrawRightInsetForeground(
                  drawRightInset);
            }
            return;
         default:
            SingleMenuPopup menuPopup =
              (SingleMenuPopup) this.target;
            popupWindow = menuPopup.popupWindow;
            View v = menuPopup.anchorView;
            // Applies the same anchor rule as kind 2 to a single popup.
            if (
              menuPopup.isShowing()
                 && !popupWindow.isModal()
            ) {
               if (v == null
                  || !v.isShown()
               )
                  menuPopup.dismiss();
               else
                  popupWindow.show();
            }
            return;
      }
   }
}
