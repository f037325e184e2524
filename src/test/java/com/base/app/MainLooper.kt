package com.base.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for [ms] of its clock, with all that falls due in it. */
fun idle(ms: Long = 0) {
    // Advances the paused looper's clock, so delayed messages that fall due within ms run too. A
    // value of 0 runs only what is due already.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/**
 * Runs the main looper until [condition] holds (the network and background work answer on other
 * threads); fails when it does not within [seconds].
 */
fun waitUntil(what: String = "condition", seconds: Long = 20, condition: () -> Boolean) {
    // The time limit is wall-clock time, not looper time.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Each round moves the looper 50 ms on. The real sleep gives other threads time to post
        // their answers.
        idle(50)
        Thread.sleep(10)
    }
}

/** Waits until [screen] is the next activity that [activity] started, and takes its intent. */
fun nextStarted(activity: Activity, screen: Class<*>, seconds: Long = 20): Intent {
    waitUntil(screen.simpleName, seconds) { shadowOf(activity).peekNextStartedActivity()?.component?.className == screen.name }
    return shadowOf(activity).nextStartedActivity
}
