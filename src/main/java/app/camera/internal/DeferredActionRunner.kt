/*
 * Carries out one deferred step when run, casting target, payload, extra and callback to the types
 * that the chosen kind expects. Kind 0 closes a DeferredSurface and waits on futures, and kinds 1
 * to 3 forward capture progress, completion and failure to a relay's callback. Kind 4 starts an
 * image capture, 5 attaches a use case and reports to a completer, and 6 releases a preview
 * surface. Kind 7 shows or abandons an interstitial depending on lifecycle state, and any other
 * value schedules an event through a transport backend. If the arguments do not match the kind,
 * run throws ClassCastException.
 */
package app.camera.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.appcompat.app.a_2
import androidx.camera.camera2.internal.h_2
import androidx.camera.camera2.internal.l_2
import androidx.concurrent.futures.b_2
import androidx.lifecycle.Lifecycle
import app.ads.InterstitialAdHolder
import callbacks.ActionCallback
import cameracore.CaptureListener
import cameracore.CaptureOptions
import cameracore.ExecutorProvider
import cameracore.ImageCaptureUseCase
import cameracore.SurfaceRequestCallback
import cameracore.UseCaseHandle
import com.google.android.gms.internal.measurement.e4_2
import deferred.DeferredSurface
import delivery.ScheduleCallback
import future.ResultFuture
import futurelist.FutureList
import interstitial.LoadedInterstitial
import processing.ProcessingOptions
import processing.ProcessingTarget
import processing.ProcessingTask
import remote.RemoteBackend
import scheduling.EventScheduler
import session.CaptureCallbackRelay
import store.EventStore
import transport.EventContext
import transport.EventRecord
import view.DeferredRunnable
import view.TexturePreview
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions; [kind] selects which one and how the other values are read.
class DeferredActionRunner(val target: Any, val payload: Any, val extra: Any, val callback: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 to 7 are matched explicitly; every other value, negative ones included, reaches
        // the event-scheduling branch.
        when (kind) {
            0 -> {
                val manager = target as h_2
                val deferrableSurfaceBaseFinisher = payload as l_2
                val deferrableSurfaceBaseFinisher2 = extra as DeferredSurface
                val runnable = callback as Runnable
                
                // The finisher is removed from manager.B0 before z is called with it and before
                // the surface is closed.
                manager.B0.remove(deferrableSurfaceBaseFinisher)
                val surfaceFutures = manager.z(deferrableSurfaceBaseFinisher)
                // close() runs before closedFuture() is read for the list below.
                deferrableSurfaceBaseFinisher2.close()
                
                // runnable becomes a listener of a FutureList over the future from z and the
                // surface's closedFuture; the direct executor is used both to build the list and
                // to run the listener.
                FutureList(
                    ArrayList(
                        listOf(
                            surfaceFutures,
                            deferrableSurfaceBaseFinisher2.closedFuture(),
                        ),
                    ),
                    false,
                    ExecutorProvider.direct(),
                ).addListener(runnable, ExecutorProvider.direct())
            }
            // Kinds 1 to 3 share one layout: the relay is the target, the payload is the session,
            // extra is the request, and callback is the result or failure, forwarded unchanged.
            1 -> {
                (target as CaptureCallbackRelay).callback.onCaptureProgressed(payload as CameraCaptureSession, extra as CaptureRequest, callback as CaptureResult)
            }
            2 -> {
                (target as CaptureCallbackRelay).callback.onCaptureCompleted(payload as CameraCaptureSession, extra as CaptureRequest, callback as TotalCaptureResult)
            }
            3 -> {
                (target as CaptureCallbackRelay).callback.onCaptureFailed(payload as CameraCaptureSession, extra as CaptureRequest, callback as CaptureFailure)
            }
            // Options, executor and listener go straight to capture; nothing runs after it
            // returns.
            4 -> {
                (target as ImageCaptureUseCase).capture(
                    payload as CaptureOptions,
                    extra as Executor,
                    callback as CaptureListener,
                )
            }
            5 -> {
                val surfaceRequest = target as ProcessingTarget
                val useCase = payload as UseCaseHandle
                val options = extra as ProcessingOptions
                val completer = callback as b_2
                
                // On success, a(null) is reported after attach returns; a RuntimeException goes to
                // b instead of escaping run, and other throwables are not caught.
                try {
                    surfaceRequest.delegate.attach(useCase, options)
                    completer.a(null)
                } catch (e: RuntimeException) {
                    completer.b(e)
                }
            }
            6 -> {
                val textureViewImpl = target as TexturePreview
                val surface = payload as Surface
                val futureCallback = extra as ResultFuture
                val surfaceRequestCallback = callback as SurfaceRequestCallback
                
                e4_2.m("TextureViewImpl", "Safe to release surface.")
                // The release handle is completed once and then nulled, so a later run finds
                // nothing to complete.
                val safeToReleaseHandle = textureViewImpl.releaseHandle
                if (safeToReleaseHandle != null) {
                    safeToReleaseHandle.complete()
                    textureViewImpl.releaseHandle = null
                }
                // The surface is released only after the handle has been completed.
                surface.release()
                // Identity checks clear surfaceFuture and surfaceCallback only while they still
                // hold this runner's objects, so a newer future or callback assigned later is
                // kept.
                if (textureViewImpl.surfaceFuture === futureCallback) {
                    textureViewImpl.surfaceFuture = null
                }
                if (textureViewImpl.surfaceCallback === surfaceRequestCallback) {
                    textureViewImpl.surfaceCallback = null
                }
            }
            7 -> {
                val activity = target as a_2
                val loadedAd = payload as Ref.ObjectRef<LoadedInterstitial>
                val onAdsClosed = extra as ActionCallback
                val adHolder = callback as InterstitialAdHolder
                
                // The check against Lifecycle.State.RESUMED decides between showing the ad and
                // abandoning it.
                if (activity.o0.d.a(Lifecycle.State.RESUMED)) {
                    // Show the loaded ad if there is one
                    Handler(Looper.getMainLooper()).postDelayed(
                        DeferredRunnable(adHolder, 14, activity),
                        1500L,
                    )
                    // The DeferredRunnable above is posted to the main looper with a 1500 ms delay
                    // before show, whether or not an ad is loaded; with a null element,
                    // onAdsClosed runs at once instead of show.
                    loadedAd.element?.show(activity) ?: onAdsClosed.invoke()
                } else {
                    // Screen is no longer in the foreground
                    if (adHolder.dialog?.isShowing == true && !activity.isDestroyed) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // destroyed; onAdsClosed runs in either case.
                        adHolder.dialog!!.dismiss()
                    }
                    
                    onAdsClosed.invoke()
                }
            }
            else -> {
                val transport = target as EventScheduler
                val eventInternal = payload as EventContext
                val transportContext = extra as ScheduleCallback
                val priority = callback as EventRecord
                
                val logger = EventScheduler.LOGGER
                
                try {
                    // The backend is looked up by the event context's backendName.
                    val sender = transport.backends.find(eventInternal.backendName)
                    if (sender == null) {
                        // For example, an unregistered backendName of "log" gives "Transport
                        // backend 'log' is not registered", which is logged and passed to
                        // onScheduled as an IllegalArgumentException.
                        val error = String.format("Transport backend '%s' is not registered", eventInternal.backendName)
                        logger.warning(error)
                        transportContext.onScheduled(IllegalArgumentException(error))
                    } else {
                        // The prepared record, the scheduler and the event context go into a
                        // ProcessingTask with 5, which is run through runCritical on guard cast to
                        // EventStore.
                        val next = (sender as RemoteBackend).prepare(priority)
                        (transport.guard as EventStore).runCritical(
                            ProcessingTask(
                                transport, eventInternal, next, 5,
                            ),
                        )
                        // Success is reported only after runCritical returns without throwing.
                        transportContext.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, prepare or runCritical is logged and passed to
                    // onScheduled rather than thrown from run.
                    logger.warning("Error scheduling event ${e.message}")
                    transportContext.onScheduled(e)
                }
            }
        }
    }
}
