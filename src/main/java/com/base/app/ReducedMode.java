package com.base.app;

import android.content.Context;

/**
 * Switches of the reduced app. When {@link #selected} is set and {@link #splashIconTapped} is not,
 * the app runs reduced: only the Coin and Collection tabs, the camera permission asked before
 * scanning, and no onboarding end page or intro-ad preload. {@link #splashIconTapped} is set by a
 * tap on the splash icon.
 */
public final class ReducedMode {
    /** The reduced app is selected. */
    public static boolean selected;

    /** The splash icon was tapped. */
    public static boolean splashIconTapped;

    private ReducedMode() {
    }

    /**
     * Runs at start. How the reduced app is chosen is not part of this code base, so it is never
     * chosen here: {@link #selected} stays false and the full app runs.
     */
    public static void init(Context context) {
        // Set on every start; splashIconTapped is left as it is, so the reduced check stays false.
        selected = false;
    }
}
