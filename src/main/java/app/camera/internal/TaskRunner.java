/*
 * Runs one of many small deferred jobs, selected by type, using up to three captured objects whose
 * meaning depends on that type. Each case casts first, second and third to the types it needs, so
 * a runner built with a type that does not match its arguments fails with ClassCastException when
 * run. The jobs cover camera callback registration, zoom updates, surface handling, font loading,
 * task completion, metric dispatch and personalization logging, and the runner keeps no state
 * beyond its four final fields.
 */
package app.camera.internal;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.core.ProcessingException;
import androidx.lifecycle.Lifecycle$State;

import analytics.AnalyticsConnector;
import analytics.AnalyticsImpl;

import shared.Checks;

import com.google.android.gms.internal.measurement.e4_2;
import com.google.firebase.messaging.s_2;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import state.ArmState;

import org.json.JSONObject;

public final class TaskRunner
        implements Runnable {

    public final int type;
    /**
     * These fields carry the captured inputs of whichever case type selects; their types are fixed
     * per case, e.g. for type 0 a CameraSession, an Executor and a CaptureCallback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Type 3 has no case of its own and falls to the default branch, which casts first to
        // ArmAssigner.
        switch (type) {
            case 0: {
                CameraSession session = (CameraSession) first;
                Executor executor = (Executor) second;
                impl.CaptureCallback callback = (impl.CaptureCallback) third;
                // The set records the callback while the map keys its executor by that callback,
                // so adding the same callback again replaces its executor.
                CallbackSet callbackSet = session.callbackSet;
                ((Set) callbackSet.callbacks).add(callback);
                ((Map) callbackSet.executors).put(callback, executor);
                return;
            }
            case 1: {
                CaptureController controller = (CaptureController) first;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) second;
                core.CaptureConfig config = (core.CaptureConfig) third;
                // When the controller is inactive the zoom ratio is reset to 1.0 under the zoom
                // state's lock and a snapshot of it goes to updateLiveState, then the completer
                // receives an OperationCanceledException instead of config being applied.
                if (!controller.active) {
                    zoom.ImmutableZoomState zoomState;
                    synchronized ((ZoomStateImpl) controller.zoomState) {
                        ((ZoomStateImpl) controller.zoomState).setZoomRatio(1.0F);
                        zoomState = zoom.ImmutableZoomState.create((ZoomStateImpl) controller.zoomState);
                    }
                    controller.updateLiveState(zoomState);
                    completer.b(new CameraControl$OperationCanceledException("Camera is not active."));
                } else {
                    // On the active path the config's zoom ratio goes to zoomImpl together with
                    // the completer, then updateSession is called on the control.
                    controller.updateLiveState(config);
                    ((ZoomImpl) controller.zoomImpl).setZoomRatio(config.getZoomRatio(), completer);
                    ((CameraSession) controller.control).updateSession();
                }
                return;
            }
            case 2: {
                compat.SessionHolder holder = (compat.SessionHolder) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // Forwards the surface-prepared notification for this session and surface to the
                // holder's stateCallback.
                compat.SessionCallbacks.onSurfacePrepared(holder.stateCallback, session, surface);
                return;
            }
            case 4: {
                androidx.appcompat.widget.z_2 widget = (androidx.appcompat.widget.z_2) first;
                impl.StateObserver previous = (impl.StateObserver) second;
                impl.StateObserver next = (impl.StateObserver) third;
                // A null previous is skipped; next is passed to f in every case.
                if (previous != null) {
                    ((androidx.lifecycle.k0_2) widget.Y).i(previous);
                }
                ((androidx.lifecycle.k0_2) widget.Y).f(next);
                return;
            }
            case 5: {
                base.TaskGate gate = (base.TaskGate) first;
                Runnable runnable = (Runnable) second;
                Runnable fallback = (Runnable) third;
                // gate.ready is read once, so exactly one of runnable and fallback runs per call.
                if (gate.ready) {
                    runnable.run();
                } else {
                    fallback.run();
                }
                return;
            }
            case 6: {
                processing.ProcessingTask task = (processing.ProcessingTask) first;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) third;
                task.getClass();
                try {
                    if (false) {
                        throw (ProcessingException) null;
                    }
                    androidx.activity.f_2.p(task.input);
                } catch (ProcessingException e) {
                    ((function.Consumer) task.handler).accept(e);
                    completer.b(e);
                    return;
                }
                throw null;
            }
            case 7: {
                ((s_2) first).k(((base.Record) second), ((Map.Entry) third));
                return;
            }
            case 8: {
                preview.PreviewTask task = (preview.PreviewTask) first;
                core.SurfaceRequest request = (core.SurfaceRequest) second;
                base.SurfaceCallback listener = (base.SurfaceCallback) third;
                preview.SurfaceRequestCallback callback = task.callback;
                // Any earlier request is cancelled before this one is examined.
                callback.cancelPreviousRequest();
                // If the surface was invalidated, the flag is cleared and this request is declined
                // with its completer given null, so a later request takes the else branch unless
                // the flag is set again.
                if (callback.surfaceInvalidated) {
                    callback.surfaceInvalidated = false;
                    request.willNotProvideSurface();
                    request.completer.a(null);
                } else {
                    callback.request = request;
                    callback.listener = listener;
                    Size size = request.resolution;
                    callback.targetSize = size;
                    callback.surfaceProvided = false;
                    // If tryToComplete returns false, the holder is resized to the requested
                    // resolution, e.g. 1280x720, and the request stays stored in callback.
                    if (!callback.tryToComplete()) {
                        e4_2.m("SurfaceViewImpl", "Wait for new Surface creation.");
                        callback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            case 9: {
                final androidx.emoji2.text.p_2 task = ((androidx.emoji2.text.p_2) first);
                final com.bumptech.glide.d_2 callback = (com.bumptech.glide.d_2) second;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                task.getClass();
                try {
                    // A null font config becomes a RuntimeException that the catch below turns
                    // into callback.n(t) and an executor shutdown, the same path as any other
                    // failure in this block.
                    final androidx.emoji2.text.i_2 config = com.google.android.gms.internal.measurement.m0_2.b(task.X);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final androidx.emoji2.text.v_2 emojiCompat = (androidx.emoji2.text.v_2) config.a;
                    // The executor is stored under emojiCompat.o0 before a(...) is called with a
                    // callback bound to the same executor.
                    synchronized (emojiCompat.o0) {
                        emojiCompat.q0 = executor;
                    }
                    emojiCompat.a(new androidx.emoji2.text.o_2(callback, executor));
                } catch (Throwable t) {
                    callback.n(t);
                    executor.shutdown();
                }
                return;
            }
            case 10: {
                final database.DatabaseHolder this_ = (database.DatabaseHolder) first;
                final String $sql = (String) second;
                final List $inputArguments = (List) third;
                // Each captured reference is passed to Checks.checkParameter together with its
                // name.
                Checks.checkParameter("this$0", this_);
                Checks.checkParameter("$sql", $sql);
                Checks.checkParameter("$inputArguments", $inputArguments);
                throw null;
            }
            case 11: {
                final androidx.activity.m_2 $activity = (androidx.appcompat.app.a_2) first;
                final processing.ProcessingTask this_ = (processing.ProcessingTask) second;
                final actions.Action $onAdsClosed = (actions.Action) third;
                Checks.checkParameter("$activity", $activity);
                Checks.checkParameter("this$0", this_);
                Checks.checkParameter("$onAdsClosed", $onAdsClosed);
                // The ad is shown only when the activity's lifecycle check against RESUMED passes
                // and the handler holds an AdHandle; in each other branch onAdsClosed is invoked
                // directly, so the caller's continuation still runs.
                if ($activity.o0.d.a(Lifecycle$State.RESUMED)) {
                    ads.AdHandle ad = (ads.AdHandle) this_.handler;
                    if (ad != null) {
                        ad.show($activity);
                    } else {
                        $onAdsClosed.invoke();
                    }
                } else {
                    $onAdsClosed.invoke();
                }
                return;
            }
            case 12: {
                final Callable callable = (Callable) first;
                final Executor executor = (Executor) second;
                final tasks.TaskCompleter completer = (tasks.TaskCompleter) third;
                ExecutorService executorService = work.Executors.background;
                // callable.call() runs on the thread running this task; only the continuation is
                // handed to executor.
                try {
                    ((tasks.TaskResult) callable.call()).continueWith(executor, new work.ResultCallback(1, completer));
                } catch (Exception e) {
                    // An exception from call() or from continueWith goes to completer instead of
                    // propagating.
                    completer.setException(e);
                }
                return;
            }
            case 13: {
                com.google.firebase.messaging.g_2 this_           = (com.google.firebase.messaging.g_2) first;
                Intent                                      intent          = (Intent) second;
                tasks.TaskCompleter completer       = (tasks.TaskCompleter) third;
                int value = com.google.firebase.messaging.g_2.q0;
                this_.getClass();
                try {
                    this_.c(intent);
                    return;
                } finally {
                    // The finally block sets a null result whether c(intent) returns or throws, so
                    // anything waiting on completer is released; an exception from c(intent) still
                    // propagates.
                    completer.setResult(null);
                }
            }
            case 14: {
                SessionManager.a(((SessionManager) first), ((Context) second), ((PerfSession) third));
                return;
            }
            case 15: {
                final transport.PerfManager this_ = (transport.PerfManager) first;
                final metrics.NetworkEvent event = (metrics.NetworkEvent) second;
                final ApplicationProcessState state = (ApplicationProcessState) third;
                logging.Logger logger = transport.PerfManager.logger;
                this_.getClass();
                // The event is set on a fresh builder, with copyOnWrite called before
                // builder.instance is modified directly, and is dispatched with the process state;
                // cases 16 and 17 repeat this for counter and gauge events.
                metrics.Builder builder = metrics.Message.newBuilder();
                builder.copyOnWrite();
                metrics.Message.setNetworkEvent((metrics.Message) builder.instance, event);
                this_.dispatch(builder, state);
                return;
            }
            case 16: {
                final transport.PerfManager this_ = (transport.PerfManager) first;
                final metrics.CounterEvent event = (metrics.CounterEvent) second;
                final ApplicationProcessState state = (ApplicationProcessState) third;
                logging.Logger logger = transport.PerfManager.logger;
                this_.getClass();
                metrics.Builder builder = metrics.Message.newBuilder();
                builder.copyOnWrite();
                metrics.Message.setCounterEvent((metrics.Message) builder.instance, event);
                this_.dispatch(builder, state);
                return;
            }
            case 17: {
                final transport.PerfManager this_ = (transport.PerfManager) first;
                final metrics.GaugeEvent event = (metrics.GaugeEvent) second;
                final ApplicationProcessState state = (ApplicationProcessState) third;
                logging.Logger logger = transport.PerfManager.logger;
                this_.getClass();
                metrics.Builder builder = metrics.Message.newBuilder();
                builder.copyOnWrite();
                metrics.Message.setGaugeEvent((metrics.Message) builder.instance, event);
                this_.dispatch(builder, state);
                return;
            }
            default: {
                final personalization.ArmAssigner this_ = (personalization.ArmAssigner) first;
                final String $armKey = (String) second;
                final settings.ConfigSnapshot $snapshot = (settings.ConfigSnapshot) third;
                Pattern pattern = settings.Config.pattern;
                ArmState armState = this_.state;
                final AnalyticsConnector analyticsConnector =
                        (AnalyticsConnector) ((inject.Provider) armState.analyticsProvider).get();
                // Logging stops early if no analytics connector is available, metadata or values
                // are empty, the arm key has no metadata object, or choiceId is empty.
                if (analyticsConnector == null) {
                    return;
                }
                JSONObject armTemplates = $snapshot.metadata;
                if (armTemplates.length() < 1) {
                    return;
                }
                JSONObject armKeysToValues = $snapshot.values;
                if (armKeysToValues.length() < 1) {
                    return;
                }
                JSONObject choiceMetadata = armTemplates.optJSONObject($armKey);
                if (choiceMetadata == null) {
                    return;
                }
                String $choiceId = choiceMetadata.optString("choiceId");
                if ($choiceId.isEmpty()) {
                    return;
                }
                // Each choice is logged only once per arm key.
                synchronized ((Map) armState.assignments) {
                    // The compare and the put share one lock so two threads cannot both log the
                    // same choice; a different choiceId for the key, e.g. c2 after c1, replaces c1
                    // and is logged.
                    if ($choiceId.equals(((Map) armState.assignments).get($armKey))) {
                        return;
                    }
                    ((Map) armState.assignments).put($armKey, $choiceId);
                }
                // The first event carries the arm key, the arm's value from values, the
                // personalization id, the arm index and the group.
                Bundle activateParams = new Bundle();
                activateParams.putString("arm_key", $armKey);
                activateParams.putString("arm_value", armKeysToValues.optString($armKey));
                activateParams.putString("personalization_id", choiceMetadata.optString("personalizationId"));
                // armIndex falls back to -1 when the metadata lacks it.
                activateParams.putInt("arm_index", choiceMetadata.optInt("armIndex", -1));
                activateParams.putString("group", choiceMetadata.optString("group"));
                ((AnalyticsImpl) analyticsConnector)
                        .logEvent("fp", "personalization_assignment", activateParams);
                // A second event carries only the choice id.
                Bundle choiceParams = new Bundle();
                choiceParams.putString("_fpid", $choiceId);
                ((AnalyticsImpl) analyticsConnector)
                        .logEvent("fp", "_fpc", choiceParams);
                return;
            }
        }
    }
}
