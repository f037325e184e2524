/*
 * Bundles many small callbacks into one object that implements several listener, future and
 * transport interfaces. The interface method that is called, together with actionId, picks the
 * branch, and each branch casts payload to the owner type it needs. Those branches cover ad-list
 * updates, a gzip JSON POST with status mapping, Crashlytics component wiring, event-store
 * transactions, camera future completers, toolbar menu navigation and activity-result handling.
 * The object keeps no state beyond its two final fields, so an actionId paired with the wrong
 * payload fails at that branch's cast with a ClassCastException.
 */
package app.camera.internal;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.v3_2;
import androidx.camera.core.CameraControl;

import ads.AdLoadListener;
import capture.CaptureConfigBuilder;
import capture.DeferredSurface;
import com.base.app.ui.feedback.FeedbackActivity;
import com.base.app.ui.language.LanguageActivity;
import com.base.app.ui.language.LanguageViewModel;
import com.base.app.ui.main.MainActivity;
import com.base.app.ui.onboard.OnboardActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.utility.PrefManager;
import com.base.app.utility.billing.manager.BillingManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.internal.ads.fp;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.s_2;
import compat.CompatRunnable;
import compat.LocaleManager;
import core.ViewBindings;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import crash.RolloutsSubscriber;
import deferred.DeferredHandler;
import deferred.ValueProvider;
import encoding.EncoderHelper;
import eventstore.ClientHealthStore;
import eventstore.EventStore;
import eventstore.SqliteEventStore;
import eventstore.StoreFunction;
import fetch.ConfigSource;
import future.AsyncResult;
import guard.CriticalSection;
import interop.RemoteConfigInterop;
import languages.Language;
import locale.Locales;
import logging.LogTree;
import app.inject.AnalyticsLogger;
import mapping.RowMapper;
import metrics.ClientMetrics;
import heartbeat.CoinDetailIntents;
import options.OptionsBuilder;
import picker.ImagePicker;
import picker.PickerHost;
import processing.DeferredRunnable;
import processing.SettableSurface;
import processing.SurfaceOutput;
import proto.LogResponse;
import reflect.PropertyRef;
import remoteconfig.RemoteConfigComponent;
import resolver.CompleterResolver;
import retries.RetryFunction;
import routing.SendContext;
import session.RepeatingRequestWaiter;
import state.MutableState;
import tasks.FailureListener;
import tasks.PendingTask;
import time.TimeSource;
import transport.HttpRequest;
import transport.HttpResponse;
import transport.TransportBackend;
import uploader.WorkInitializer;
import uploader.WorkRescheduler;
import uploader.WorkScheduler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback whose behaviour is selected by {@code actionId}; {@code payload} holds the owning object.
 */
public final class ActionDispatcher implements AdLoadListener, CompleterResolver, v3_2, androidx.activity.result.b_2, RetryFunction, FailureListener, CriticalSection, DeferredHandler {
    /**
     * Selects the branch in handle, execute, attachCompleter, onMenuItemClick and q; onAdLoaded,
     * apply and onFailure never read it.
     */
    public final int actionId;
    /**
     * Owner object that every branch casts to its own type; it must match actionId, or the cast
     * throws.
     */
    public final Object payload;

    public ActionDispatcher(int actionId, Object payload) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void onAdLoaded(fp ad) {
        // The owner must be non-null: the check runs before its list Y and flow Z are touched.
        s_2 owner = (s_2) this.payload;
        Checks.checkParameterIsNotNull("this$0", owner);
        EncoderHelper logger = LogTree.DEFAULT;
        Object[] objArr = new Object[0];
        logger.getClass();
        EncoderHelper.log(objArr);
        // Appends the ad to the owner's list, then publishes a copy of it, a new value for the flow.
        List list = (List) owner.Y;
        list.add(ad);
        MutableState valueFlow = (MutableState) owner.Z;
        List list2 = (List) owner.Y;
        // The copy is a separate list object, so ads added to Y later do not change the list
        // already passed to the flow.
        list2 = new java.util.ArrayList(list2);
        ((kotlinx.coroutines.flow.l_2) valueFlow).h(list2);
    }

    @Override
    public final Object apply(Object input) throws IOException {
        TransportBackend backend = (TransportBackend) this.payload;
        HttpRequest request = (HttpRequest) input;
        backend.getClass();
        URL url = request.url;
        String tag = AnalyticsLogger.tagFor("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        // Only the connect timeout is fixed at 30 seconds; the read timeout comes from the
        // backend.
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 3xx code and its Location header reach the check below
        // instead of being handled by the connection.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the gzip stream before the raw stream, which finishes the
        // compressed body; the response is read only after this block.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode(new BufferedWriter(new OutputStreamWriter(stream)), request.body);
        } catch (ConnectException | UnknownHostException e) {
            AnalyticsLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            AnalyticsLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResponse(400, null, 0L);
        }
        // Unlike the write above, a failure here is not caught and leaves apply as an IOException.
        int responseCode = connection.getResponseCode();
        String statusTag = AnalyticsLogger.tagFor("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        AnalyticsLogger.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        AnalyticsLogger.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                "Content-Encoding: %s");
        // For example, 301 skips to the Location branch, 200 parses the body, and 404 returns
        // HttpResponse(404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new HttpResponse(responseCode, null, 0L);
            }
            // The body is unzipped only when the response's Content-Encoding is exactly "gzip";
            // otherwise the raw stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                return new HttpResponse(responseCode, null, waitMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        // Reached only for 301, 302 and 307; the redirect target goes back to the caller, which
        // decides whether to retry.
        return new HttpResponse(responseCode, new URL(location), 0L);
    }

    @Override
    public final void handle(ValueProvider provider) {
        switch(this.actionId) {
            case 28:
                NativeComponentProxy proxy = (NativeComponentProxy) this.payload;
                proxy.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }

                NativeComponent component = (NativeComponent) provider.get();
                proxy.component.set(component);
                return;
            default:
                RolloutsSubscriber subscriber = (RolloutsSubscriber) this.payload;
                // Uses the "firebase" namespace instance of the Remote Config component and its
                // rollouts holder.
                s_2 rollouts = ((RemoteConfigComponent) (RemoteConfigInterop) provider.get()).get("firebase").rollouts;
                ((Set) rollouts.o0).add(subscriber);
                PendingTask task = ((ConfigSource) rollouts.X).load();
                task.addListener((Executor) rollouts.Z, new DeferredRunnable(rollouts, task, subscriber, 12));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
        }
    }

    @Override
    public final Object execute() {
        switch(this.actionId) {
            case 21: {
                SqliteEventStore store = (SqliteEventStore) (EventStore) this.payload;
                // Cutoff is now minus the maximum age; for example, now = 1,000,000 ms and
                // maxAgeMillis = 600,000 give 400,000, and the transaction's Integer result is
                // returned.
                long cutoff = ((TimeSource) store.clock).now() - store.config.maxAgeMillis;
                return ((Integer) store.runInTransaction(new TransactionFunction(1, cutoff, store))).intValue();
            }
            case 22: {
                SqliteEventStore store = (SqliteEventStore) ((WorkInitializer) this.payload).store;
                store.getClass();
                store.runInTransaction(new StoreFunction(store, 0));
                return null;
            }
            case 23: {
                SqliteEventStore store = (SqliteEventStore) (ClientHealthStore) this.payload;
                store.getClass();
                int defaultCount = ClientMetrics.DEFAULT_COUNT;
                RowMapper mapper = new RowMapper(9);
                HashMap map = new HashMap<>();
                // Reads every row of log_event_dropped through RowMapper(9), starting from an
                // empty map, and returns the transaction's ClientMetrics.
                return (ClientMetrics) store.runInTransaction(new TransactionQuery(store,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", map, mapper));
            }
            default: {
                WorkRescheduler rescheduler = (WorkRescheduler) this.payload;
                SqliteEventStore store = (SqliteEventStore) rescheduler.store;
                store.getClass();
                // Each SendContext the transaction returns is passed to the scheduler with
                // arguments 1 and false, one schedule call per context.
                for (SendContext context : (Iterable<SendContext>) store.runInTransaction(new SelectorFunction(16))) {
                    ((WorkScheduler) rescheduler.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        switch(this.actionId) {
            case 0: {
                CameraController controller = (CameraController) this.payload;
                controller.getClass();
                // The completer goes with the controller into a runnable on the controller's
                // executor, so the session update runs off the calling thread.
                CompatRunnable runnable = new CompatRunnable(controller, 1, completer);
                controller.executor.execute(runnable);
                return "updateSessionConfigAsync";
            }
            case 1: {
                PreCaptureStep step = (PreCaptureStep) this.payload;
                MeteringState metering = step.controller.metering;
                // When metering is inactive, the future fails at once with
                // OperationCanceledException; otherwise, a single-shot request with AE precapture
                // trigger 1 is submitted, and its callback receives the completer.
                if (!metering.active) {
                    completer.b(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    CaptureConfigBuilder builder = new CaptureConfigBuilder();
                    builder.templateType = metering.templateType;
                    builder.singleShot = true;
                    OptionsBuilder options = new OptionsBuilder(0);
                    options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(options.build());
                    builder.addCallback(new CompleterCaptureCallback(completer, 1));
                    metering.camera.submitCaptureRequests(Collections.singletonList(builder.build()));
                }

                // Marked triggered on both paths, including when the camera was inactive and the
                // future already failed.
                step.state.triggered = true;
                return "AePreCapture";
            }
            case 2:
                ((TimeoutCaptureListener) this.payload).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((TorchTask) this.payload).controller.torchControl.enableTorch(completer, true);
                return "TorchOn";
            case 5: {
                RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.payload;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            }
            case 6: {
                DeferredSurface surface = (DeferredSurface) this.payload;
                // Stored under the surface's lock, so code holding the same lock sees the
                // completer.
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }
            case 7: {
                AsyncResult future = (AsyncResult) this.payload;
                // Links the future's outcome to the completer on a direct executor, with flag
                // false.
                Checks.propagate(false, future, completer, ViewBindings.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            }
            case 8: {
                SettableSurface settable = (SettableSurface) this.payload;
                settable.completer = completer;
                return "SettableFuture hashCode: " + settable.hashCode();
            }
            default:
                SurfaceOutput output = (SurfaceOutput) this.payload;
                output.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        androidx.activity.f_2.p(this.payload);
        Checks.checkParameterIsNotNull("it", exception);
        Log.d("ttt", "Show review failed");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch(this.actionId) {
            case 12: {
                FeedbackActivity activity = (FeedbackActivity) this.payload;
                CoinDetailIntents intents = FeedbackActivity.INTENTS;
                Checks.checkParameterIsNotNull("this$0", activity);
                if (menuItem.getItemId() == R.id.action_send) {
                    activity.sendFeedback();
                    return true;
                }
                return false;
            }
            default: {
                LanguageActivity activity = (LanguageActivity) this.payload;
                int screenId = LanguageActivity.SCREEN_ID;
                Checks.checkParameterIsNotNull("this$0", activity);
                if (menuItem.getItemId() != R.id.action_next) {
                    return false;
                }
                LanguageViewModel viewModel = (LanguageViewModel) activity.viewModelLazy.getValue();
                Language selected = viewModel.selectedLanguage;
                // With no selection, the locale stays as it is, but navigation below still runs;
                // "system" sets an empty locale list, and any other code sets the locales parsed
                // from that code.
                if (selected != null) {
                    if (Checks.areEqual(selected.code, "system")) {
                        LocaleManager.setLocales(Locales.EMPTY);
                    } else {
                        Language language = viewModel.selectedLanguage;
                        Checks.checkNotNull(language);
                        LocaleManager.setLocales(Locales.forLanguageTags(language.code));
                    }
                }
                Intent intent = activity.getIntent();
                // Only an intent with open_app = true branches on onboarding and premium state; a
                // missing intent or extra goes straight to MainActivity.
                if (intent != null && intent.getBooleanExtra("open_app", false)) {
                    PrefManager prefs = PrefManager.INSTANCE;
                    prefs.getClass();
                    PropertyRef property = PrefManager.PROPERTIES[3];
                    // Once onboarding is done, completeSelection runs, then premium users reach
                    // MainActivity and others reach PurchaseActivity tagged "open_app_again"; if
                    // onboarding is not done, the OnboardActivity starts instead.
                    if ((Boolean) PrefManager.onboardCompleted.getValue(prefs, property)) {
                        activity.completeSelection();
                        if (BillingManager.isPremium()) {
                            Intent mainIntent = MainActivity.STARTER.newIntent(activity);
                            mainIntent.setFlags(67108864);
                            activity.startActivity(mainIntent);
                        } else {
                            Intent purchaseIntent = new Intent(activity, PurchaseActivity.class);
                            purchaseIntent.putExtra("OPEN_TYPE", "open_app_again");
                            activity.startActivity(purchaseIntent);
                        }
                    } else {
                        activity.startActivity(OnboardActivity.STARTER.newIntent(activity));
                    }
                } else {
                    Intent mainIntent = MainActivity.STARTER.newIntent(activity);
                    mainIntent.setFlags(67108864);
                    activity.startActivity(mainIntent);
                }
                return true;
            }
        }
    }

    @Override
    public final void q(Object p) {
        switch(this.actionId) {
            case 14:
                MainActivity mainActivity = (MainActivity) this.payload;
                Boolean p2 = (Boolean) p;
                MainActivity.handlePermissionResult(mainActivity);
                return;
            default:
                ImagePicker picker = (ImagePicker) this.payload;
                ActivityResult activityResult = (ActivityResult) p;
                Checks.checkParameterIsNotNull("this$0", picker);
                int resultCode = activityResult.getResultCode();
                PickerHost host = picker.host;
                // With result code -1, the URI comes from the returned intent, falling back to
                // captureUri when there is no intent or no data URI; any other code sets result 0
                // on the host and finishes it.
                if (resultCode == -1) {
                    Intent data = activityResult.getData();
                    Uri uri;
                    if (data == null || (uri = data.getData()) == null) {
                        uri = picker.captureUri;
                    }

                    host.activity.onImagePicked(uri);
                    return;
                }

                Activity activity = host.activity;
                activity.setResult(0);
                activity.finish();
        }
    }
}
