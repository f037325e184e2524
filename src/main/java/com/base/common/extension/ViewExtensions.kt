/*
 * Gathers Android helpers for view visibility, click wiring, coroutine-paced text effects, layout
 * waiting, edge-to-edge insets, and Play in-app review and update prompts. The suspend text
 * helpers change a TextView once per delay, so they must run in a coroutine, such as one from
 * launchWithLifecycle or launchInViewModelScope. The review and update helpers start asynchronous
 * Play tasks and act in their listeners, logging or printing failures instead of throwing them.
 */
@file:JvmName("ViewExtensions")

package com.base.common.extension

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.ui.clicks.SafeClickListener
import com.base.app.MainApplication
import viewmodel.BaseViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Counts from the full length down to zero, so there are length plus one steps, each after a
 * delay. The first step keeps the whole text, and min guards against text that was shortened in
 * the meantime. For "abc" at 50 ms the text shows "abc", "ab", "a", then "" after about 200 ms.
 */
suspend fun deleteText(textView: TextView, speed: Long) {
    val text = textView.text
    for (charIndex in text.length downTo 0) {
        delay(speed)
        textView.text = textView.text.subSequence(
            0, min(charIndex, textView.text.length)
        )
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

// True only when the string is non-empty and every character matches the emoji pattern.
fun String.containsEmoji(): Boolean {
    val regex = Regex("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\u2600-\\u27BF]|\\uFE0F|\\u200D")
    return isNotEmpty() && all { regex.matches(it.toString()) }
}

/**
 * Clears the text first, then shows one more character per delay. For "hi" at 100 ms it shows "h",
 * then "hi" at about 200 ms. Empty content returns at once and leaves empty text.
 */
suspend fun typeWrite(textView: TextView, content: String, delayTime: Long) {
    textView.text = ""
    for (i in content.indices) {
        delay(delayTime)
        textView.text = content.substring(0, i + 1)
    }
}

suspend fun TextView.awaitLayoutChange() = suspendCancellableCoroutine<Unit> { continuation ->
    lateinit var listener: View.OnLayoutChangeListener
    // The listener removes itself, so it has to be declared before it is assigned.
    listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        removeOnLayoutChangeListener(listener)
        continuation.resume(Unit) {}
    }
    addOnLayoutChangeListener(listener)
    // The first layout detaches the listener; so does cancelling the waiting coroutine first.
    continuation.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
}

fun AppCompatActivity.showInAppReview() {
    val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
    val reviewInfo = reviewManager.requestReviewFlow()
    reviewInfo.addOnCompleteListener { requestInfo ->
        if (requestInfo.isSuccessful) {
            // The flow launches on this activity, and only a successful launch is logged.
            reviewManager.launchReviewFlow(this@showInAppReview, requestInfo.result)
                .addOnSuccessListener {
                    Log.d("ttt", "Show review success")
                }
        } else {
            Log.d("ttt", "Request review failed")
        }
    }
}

fun View.setSafeClickListener(safeClickListener: (View) -> Unit) {
    setOnClickListener(SafeClickListener(this, safeClickListener))
}

fun View.setClickListener(clickListener: (View) -> Unit) {
    // Passes the receiver view to the callback and ignores the listener's own argument.
    setOnClickListener { clickListener(this) }
}

fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job {
    // The job runs in the owner's lifecycleScope, so it is cancelled when that lifecycle is
    // destroyed; the returned Job allows earlier cancellation.
    return lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
}

fun Activity.checkInAppUpdate() {
    val appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // Starts the immediate update flow only when an update is available and the immediate type is
    // allowed; otherwise nothing happens.
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        ) {
            try {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
    appUpdateInfoTask.addOnFailureListener { e ->
        e.printStackTrace()
    }
}

fun TextView.setTextAnimation(content: String) {
    // Fades out over 300 ms, swaps the text, then fades in over 300 ms, about 600 ms in all.
    // Resetting alpha and visibility lets a hidden view fade in too.
    animate()
        .alpha(0f)
        .setDuration(300)
        .withEndAction {
            this.text = content
            this.alpha = 0f
            this.visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(300)
        }
}

/**
 * Draws the screen behind the system bars and pads the content root by the bars' insets.
 */
fun Activity.setupEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val content = findViewById<View>(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // Returning the insets unconsumed keeps them available to child views.
        insets
    }
}

/** Runs [block] in the view model's scope. */
fun BaseViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/**
 * Lets the app-open ad show again on the next return from the background (MainApplication.onStart
 * skips it while adShowing is set).
 */
fun allowAppOpenAd() {
    MainApplication.instance.adShowing = false
}
