/*
 * Applies one fixed system-bar setup to a given WindowInsetsController through a single static
 * method; the private constructor stops anyone from making an instance.
 */
package app.ui;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Sets up the system bars of an edge-to-edge screen (API 30+). The screens pad only the bottom
 * inset, so the status bars are hidden and come back transiently on a swipe. The navigation bar is
 * transparent over white content, so its icons are dark.
 */
public final class SystemBarsHelper {

    private SystemBarsHelper() {
    }

    public static void configure(WindowInsetsController controller) {
        // Only the status bars are hidden; the navigation bar stays visible.
        controller.hide(WindowInsets.Type.statusBars());
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // The second argument is the mask, so only the light-navigation-bars flag changes and
        // every other appearance flag keeps its value.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
