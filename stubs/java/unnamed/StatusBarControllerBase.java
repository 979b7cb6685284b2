// Stand-in for androidx core's window insets controller (the pre-API 26 form): hands on to WindowInsetsControllerCompat.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarControllerBase {
    public final WindowInsetsControllerCompat controller;

    public StatusBarControllerBase(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public boolean isLightStatusBars() {
        return controller.isAppearanceLightStatusBars();
    }
}
