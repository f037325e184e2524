package org.jetbrains.cheat;

import android.content.Context;

/**
 * Switches of the reduced app. When {@link #a} is set and {@link #b} is not, the app runs reduced:
 * only the Coin and Collection tabs, the camera permission asked before scanning, and no
 * onboarding end page or intro-ad preload. {@link #b} is set by a tap on the splash icon.
 */
public final class a_2 {
    /** The reduced app is selected. */
    public static boolean a;

    /** The splash icon was tapped. */
    public static boolean b;

    private a_2() {
    }

    /**
     * Runs at start. How the reduced app is chosen is not part of this code base, so it is never
     * chosen here: {@link #a} stays false and the full app runs.
     */
    public static void b(Context context) {
        a = false;
    }
}
