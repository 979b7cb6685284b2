/*
 * Hands window insets to a DrawerLayout's children, keeps the layout drawing while a top system
 * inset exists, requests layout and consumes the system window insets so they go no further.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
      boolean drawStatusBar;
      DrawerLayout drawerLayout = (DrawerLayout)view;
      int insetTop = windowInsets.getSystemWindowInsetTop();
      if (insetTop > 0) {
         drawStatusBar = true;
      } else {
         drawStatusBar = false;
      }
      drawerLayout.setChildInsets(windowInsets, drawStatusBar);
      // Drawing is skipped only when there is neither a top inset to draw behind nor a background.
      drawerLayout.setWillNotDraw(!drawStatusBar && drawerLayout.getBackground() == null);
      drawerLayout.requestLayout();
      return windowInsets.consumeSystemWindowInsets();
   }
}
