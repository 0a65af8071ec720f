/*
 * Holds two process-wide flags, visible and interactive, as volatile statics, so a write on one
 * thread is seen by reads on any other thread; both start false.
 */
package com.prilero.app.lib.helpers;

public final class AppState {

    private static volatile boolean visible = false;
    private static volatile boolean interactive = false;

    private AppState() {}

    public static boolean isVisible() {
        return visible;
    }

    public static boolean isInteractive() {
        return interactive;
    }

    public static void setVisible(boolean visible) {
        AppState.visible = visible;
    }

    public static void setInteractive(boolean interactive) {
        AppState.interactive = interactive;
    }
}
