/*
 * Collects unrelated helpers behind one stateless class. Static methods turn JSON strings into
 * typed lists with Gson, assemble an ad request value from per-request data plus the global ad
 * settings, read a space-separated flag override file into nested maps, and check byte ranges for
 * well-formed UTF-8. The instance methods implement many callback interfaces with fixed answers:
 * no-op menus, a discarding logger, no transition animation, bundle task continuations, a DNS
 * lookup and a level-gated logger. No field holds mutable state, so the shared instances are
 * interchangeable and calls need no particular order.
 */
package app.util;

import adclient.AdRequestData;
import adclient.ClientSingletons;
import adclient.MobileAdsSettings;

import adconfig.RequestConfig;

import adutil.AdUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.widget.z3_2;
import androidx.coordinatorlayout.widget.h_2;

import collection.ArrayMap;

import com.base.data.data.source.local.converter.FeatureListType;
import com.base.data.data.source.local.converter.PricingListType;
import com.base.data.data.source.local.converter.StringListType;
import com.bumptech.glide.load.DataSource;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.l1_2;
import com.google.common.base.Optional;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.gson.Gson;

import core.ValueProvider;

import event.EventListener;

import factory.ComponentFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import lifecycle.StateListener;

import logging.Logger;
import logging.LoggerProvider;

import menu.MenuCallback;
import menu.MenuModel;

import network.HostResolver;
import network.RequestListener;
import network.ResponseListener;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.slf4j.helpers.NOPLogger;

import resource.ResourceCallback;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskImpl;

import taskutil.TaskResults;

import textdirection.TextDirectionAlgorithm;
import textdirection.TextDirectionHeuristic;
import textdirection.TextDirectionHeuristics;

import transition.NoTransition;
import transition.Transition;
import transition.TransitionFactory;

import webkit.WebViewProviderFactory;

public final class AppUtils implements ComponentFactory, MenuCallback, WebViewProviderFactory, ResourceCallback,
        TransitionFactory, StateListener, EventListener, Continuation, SuccessContinuation, a0_2, LoggerProvider,
        HostResolver, RequestListener, ResponseListener, ValueProvider, TextDirectionAlgorithm {
    // Shared stateless instances.
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils DEFAULT = new AppUtils();
    public static final AppUtils SHARED = new AppUtils();
    public static final AppUtils COMMON = new AppUtils();
    public static final AppUtils STANDARD = new AppUtils();
    /**
     * Returned by getSupportedFeatures, so every call shares this one zero-length array instead of
     * allocating a new one.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final AppUtils NOOP = new AppUtils();
    public static final AppUtils BASIC = new AppUtils();
    public static final AppUtils SIMPLE = new AppUtils();
    public static final AppUtils PLAIN = new AppUtils();
    public static final AppUtils GLOBAL = new AppUtils();
    public static final AppUtils PRIMARY = new AppUtils();
    public static final AppUtils FALLBACK = new AppUtils();
    public static final AppUtils STATELESS = new AppUtils();
    public static final AppUtils NONE = new AppUtils();
    public static final AppUtils EMPTY = new AppUtils();

    /**
     * Instances carry no state, and each constructor ignores its arguments, so any of them yields
     * an object that behaves like the shared instances.
     */
    public AppUtils() {}

    public AppUtils(Object argument) {}

    public AppUtils(int[] specs, ValueAnimator animator) {}

    /**
     * Gson deserializes into the generic list type captured by StringListType. A null input yields
     * null, and malformed JSON throws Gson's syntax exception instead of producing a partial list.
     */
    public static List parseStringList(String value) {
        Type listType = new StringListType().getType();
        Object json = new Gson().fromJson(value, listType);
        return (List) json;
    }

    /**
     * Same path as parseStringList, with FeatureListType supplying the element type.
     */
    public static List parseFeatureList(String value) {
        Type listType = new FeatureListType().getType();
        Object json = new Gson().fromJson(value, listType);
        return (List) json;
    }

    /**
     * Same path as parseStringList, with PricingListType supplying the element type.
     */
    public static List parsePricingList(String value) {
        Type listType = new PricingListType().getType();
        Object json = new Gson().fromJson(value, listType);
        return (List) json;
    }

    /**
     * Reads the keyword, test-device, extras, targeting and timeout fields of the request, merges
     * them with the process-wide RequestConfig, and packs the result into one zzm value. The
     * Context is used only for the hashed device id, the package name and the caller check.
     */
    public static zzm buildAdRequest(Context context, AdRequestData request) {
        Set keywordSet = request.keywords;
        // An empty keyword set becomes null, not an empty list. A non-empty set is copied into a
        // new list, so later edits to the request's set do not reach the built value.
        List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywordSet)) : null;
        RequestConfig requestConfig = MobileAdsSettings.getInstance().requestConfiguration;
        AdUtil adUtil = ClientSingletons.instance.adUtil;
        String deviceId = AdUtil.getHashedDeviceId(context);
        boolean isTestDevice;
        // The device counts as a test device if its hashed id is in the request's own list or in
        // the global configuration's list. The global list is consulted only when the request's
        // list misses.
        if (!request.testDevices.contains(deviceId)) {
            isTestDevice = new ArrayList<>(requestConfig.testDeviceIds).contains(deviceId);
        } else {
            isTestDevice = true;
        }
        String name = AdMobAdapter.class.getName();
        // These are the extras registered under the AdMob adapter's class name. The value is null
        // when the request carries nothing for that key.
        Bundle bundle = request.networkExtras.getBundle(name);
        Context applicationContext = context.getApplicationContext();
        String callerClassName = null;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // The scan looks for the first frame whose method is loadAd (case-insensitive) on one
            // of the six ad classes named in AdUtil, and it takes the frame just below it as the
            // caller. Stopping at index + 1 < length guarantees that the next frame exists.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called one of the loadAd methods
            for (int index = 0; index + 1 < stackTrace.length; index++) {
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())
                        && (AdUtil.adViewClassName.equalsIgnoreCase(className)
                        || AdUtil.interstitialAdClassName.equalsIgnoreCase(className)
                        || AdUtil.adLoaderClassName.equalsIgnoreCase(className)
                        || AdUtil.adManagerAdViewClassName.equalsIgnoreCase(className)
                        || AdUtil.adManagerInterstitialAdClassName.equalsIgnoreCase(className)
                        || AdUtil.adManagerAdLoaderClassName.equalsIgnoreCase(className))) {
                    callerClassName = stackTrace[index + 1].getClassName();
                    break;
                }
            }
            // With no package name, the caller is discarded outright.
            if (packageName != null) {
                // Keep at most the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    builder.append(stringTokenizer.nextToken());
                    // The first token plus up to two more are kept. For example, "a.b.c.d" becomes
                    // "a.b.c", while "a.b" stays "a.b" because the tokenizer runs out first.
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        builder.append(".");
                        builder.append(stringTokenizer.nextToken());
                    }
                    packageName = builder.toString();
                }
                // Only a caller outside the app's truncated package survives. For example, with
                // package "a.b.c.d", a caller "a.b.c.Main" contains "a.b.c" and is cleared, so
                // callerClassName stays non-null only for code from another package prefix.
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
        }
        boolean designedForFamilies = request.designedForFamilies;
        RequestConfig config = MobileAdsSettings.getInstance().requestConfiguration;
        // The larger of the two numbers wins. For example, a request value of -1 and a global
        // value of 1 give 1.
        int tagForChildDirectedTreatment = Math.max(request.tagForChildDirectedTreatment,
                config.tagForChildDirectedTreatment);
        // Slot 0 stays null, and slot 1 holds the global maximum content rating, with a missing
        // rating replaced by the empty string. Both candidates are ranked by the h_2(1)
        // comparator, and the one it ranks highest is sent.
        String[] ratings = new String[2];
        ratings[0] = null;
        String maxAdContentRating = config.maxAdContentRating;
        ratings[1] = maxAdContentRating == null ? "" : maxAdContentRating;
        String maxRating = Collections.max(Arrays.asList(ratings), new h_2(1));
        // This list is copied into a new list, just as category exclusions are copied into an
        // unmodifiable one below, so the built value shares none of these collections with the
        // request.
        ArrayList neighboringContentUrls = new ArrayList<>(request.neighboringContentUrls);
        return new zzm(8, -1L, bundle, -1, keywords, isTestDevice, tagForChildDirectedTreatment, false, null, null,
                null, null, request.networkExtras, request.customTargeting,
                Collections.unmodifiableList(new ArrayList<>(request.categoryExclusions)), null, callerClassName,
                designedForFamilies, null, config.tagForUnderAgeOfConsent, maxRating, neighboringContentUrls,
                request.httpTimeoutMillis, null, config.personalizationState.value, request.requestTimestamp);
    }

    /**
     * Each line has the form "package flag value" and is split on the first two spaces, so the
     * value may itself contain spaces. Flag and value are URI-decoded, and entries are grouped
     * into one map per package; a later line for the same package and flag overwrites the earlier
     * value. For example, "p a%20b x" stores p -> {"a b" -> "x"}.
     */
    public static h4_2 readOverridesFile(Context context, File file) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            h4_2 overrides;
            try {
                ArrayMap packages = new ArrayMap();
                HashMap decodedValues = new HashMap<>();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    String[] parts = line.split(" ", 3);
                    // A line with fewer than three parts, such as a blank line or one missing its
                    // value, is logged and skipped rather than failing the whole file.
                    if (parts.length != 3) {
                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                        continue;
                    }
                    String packageName = new String(parts[0]);
                    String flagName = Uri.decode(new String(parts[1]));
                    // decodedValues maps raw value text to its decoded form, so a raw value
                    // repeated across lines is decoded once. A long value that changed on decoding
                    // is not cached, which keeps large strings out of the cache.
                    String value = (String) decodedValues.get(parts[2]);
                    if (value == null) {
                        String rawValue = new String(parts[2]);
                        value = Uri.decode(rawValue);
                        // Cache short values and values that needed no decoding
                        if (value.length() < 1024 || value == rawValue) {
                            decodedValues.put(rawValue, value);
                        }
                    }
                    // The per-package map is created the first time a package is seen, so the
                    // getOrDefault lookup below never returns null.
                    if (!packages.containsKey(packageName)) {
                        packages.put(packageName, new ArrayMap());
                    }
                    ((ArrayMap) packages.getOrDefault(packageName, null)).put(flagName, value);
                }
                Log.w("HermeticFileOverrides",
                        "Parsed " + file + " for Android package " + context.getPackageName());
                overrides = new h4_2(packages);
            } catch (Throwable error) {
                // On any failure while reading or parsing, the reader is closed first. A failure
                // from close is attached to the original error as suppressed, through a reflective
                // call, and then the original error is rethrown.
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    try {
                        Object[] arguments = {closeError};
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, arguments);
                    } catch (Exception ignored) {}
                }
                throw error;
            }
            reader.close();
            return overrides;
        } catch (IOException e) {
            // An IOException from opening, reading or closing reaches callers wrapped in an
            // unchecked RuntimeException. This includes an IOException rethrown from the block
            // above.
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks for overrides.txt in the app's phenotype_hermetic directory and parses it with
     * readOverridesFile when it exists. A missing file or an unusable data directory yields
     * Optional.a() rather than an error, while a file that exists but cannot be read surfaces as a
     * RuntimeException.
     */
    public static Optional loadHermeticOverrides(Context context) {
        // The policy saved here is the one in force before either relaxation, because
        // allowThreadDiskWrites below discards its own return value. The finally block restores
        // this policy even when parsing throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            // getDir may create the directory, which is a disk write, so both reads and writes are
            // permitted while the file is located and read.
            StrictMode.allowThreadDiskWrites();
            File file = null;
            try {
                // A RuntimeException from getDir is logged and leaves file null, which falls
                // through to the Optional.a() branch.
                file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
            } catch (RuntimeException e) {
                Log.e("HermeticFileOverrides", "no data dir", e);
            }
            Optional optional;
            if (file != null && file.exists()) {
                optional = Optional.d(file);
            } else {
                optional = Optional.a();
            }
            return optional.c() ? Optional.d(readOverridesFile(context, (File) optional.b())) : Optional.a();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Scans buffer from index up to, but not including, limit and returns false at the first
     * malformed sequence. Bytes are signed, so a negative value starts a multi-byte sequence and a
     * continuation byte lies in -128..-65. A leading run of non-negative bytes is skipped in a
     * tight loop first.
     */
    public static boolean isValidUtf8Range(int index, byte[] buffer, int limit) {
        while (index < limit && buffer[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int byte1 = buffer[index++];
            if (byte1 >= 0) {
                continue;
            }
            // Every lead below -32 takes this branch, including stray continuation bytes
            // -128..-65. The -62 check rejects those, and it also rejects -64 and -63. A lead at
            // the very end of the range has no continuation byte and also fails.
            if (byte1 < -32) {
                // Two-byte sequence
                if (index >= limit) {
                    return false;
                }
                if (byte1 < -62 || buffer[index++] > -65) {
                    return false;
                }
            } else if (byte1 < -16) {
                // Three-byte sequence
                if (index >= limit - 1) {
                    // Fewer than two bytes remain after the lead, so the tail is handed to h7_2.a,
                    // and the range counts as valid only when that call returns 0.
                    return h7_2.a(index, buffer, limit) == 0;
                }
                byte byte2 = buffer[index++];
                // Two continuation bytes must follow, and two lead-specific bounds apply: after
                // -32 the second byte must be at least -96, and after -19 it must be below -96.
                // For example, -32, -96, -128 passes, while -32, -128, -128 fails.
                if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96)
                        || buffer[index++] > -65) {
                    return false;
                }
            } else {
                // Four-byte sequence
                if (index >= limit - 2) {
                    return h7_2.a(index, buffer, limit) == 0;
                }
                int byte2 = buffer[index++];
                // One expression bounds both lead and second byte: the lead shifted left by 28
                // plus the second byte plus 112, shifted right by 30, must be 0. For example, lead
                // -16 with -112 gives 0 and passes. Lead -16 with -128 gives -16, which shifts to
                // -1 and fails. Lead -12 with -113 gives 1073741823, which shifts to 0 and passes,
                // but -12 with -112 gives 1073741824, which shifts to 1 and fails. Leads above -12
                // always fail.
                if (byte2 > -65 || (((byte2 + 112) + (byte1 << 28)) >> 30) != 0 || buffer[index++] > -65
                        || buffer[index++] > -65) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies exactly the checks of isValidUtf8Range. The only difference is that short tails go
     * to l1_2.a instead of h7_2.a.
     */
    public static boolean isValidUtf8RangeFallback(int index, byte[] buffer, int limit) {
        while (index < limit && buffer[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int byte1 = buffer[index++];
            if (byte1 >= 0) {
                continue;
            }
            if (byte1 < -32) {
                // Two-byte sequence
                if (index >= limit) {
                    return false;
                }
                if (byte1 < -62 || buffer[index++] > -65) {
                    return false;
                }
            } else if (byte1 < -16) {
                // Three-byte sequence
                if (index >= limit - 1) {
                    return l1_2.a(index, buffer, limit) == 0;
                }
                byte byte2 = buffer[index++];
                if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96)
                        || buffer[index++] > -65) {
                    return false;
                }
            } else {
                // Four-byte sequence
                if (index >= limit - 2) {
                    return l1_2.a(index, buffer, limit) == 0;
                }
                int byte2 = buffer[index++];
                if (byte2 > -65 || (((byte2 + 112) + (byte1 << 28)) >> 30) != 0 || buffer[index++] > -65
                        || buffer[index++] > -65) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {}

    @Override
    public Logger getLogger(String name) {
        // Hands out SLF4J's no-operation logger, so anything logged through it is discarded.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public String[] getSupportedFeatures() {
        return EMPTY_STRING_ARRAY;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        // Throws UnsupportedOperationException on every call, so no WebView provider is created
        // here.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    // Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character was found.
    @Override
    public int checkRtl(int length, CharSequence text) {
        // Only the first length characters are examined. A length larger than the text makes
        // charAt throw.
        int end = length + 0;
        int state = 2;
        // The loop ends at the first character that sets state to 0 or 1, so the first strong or
        // embedding character decides the result. For example, "ab" gives 1 at the first letter,
        // an Arabic letter gives 0, and "12" stays 2 because digits fall to the default case.
        for (int index = 0; index < end && state == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            TextDirectionHeuristic heuristic = TextDirectionHeuristics.LTR;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                // Values 14 and 15 are Java's left-to-right embedding and override and count as
                // left-to-right. Values 16 and 17, the right-to-left embedding and override, count
                // as right-to-left.
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        return state;
    }

    @Override
    public Object create(z3_2 container) {
        // Delegates to the Firebase analytics registrar's component lambda with the given
        // container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Transition build(DataSource source) {
        // Ignores the data source and always answers with the no-animation transition.
        return NoTransition.NO_ANIMATION;
    }

    public boolean canLog(int level) {
        // Levels 4 and higher (Log.INFO and above) always pass, and lower levels pass only if the
        // FirebaseCrashlytics tag is loggable at that level. For example, warn uses 5 and always
        // logs, while debug uses 3 and depends on the tag setting.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public TaskImpl thenOnSuccess(Object result) {
        BaseBundle bundle = (Bundle) result;
        int ignored = com.google.android.gms.cloudmessaging.b_2.h;
        // A bundle carrying the google.messenger key maps to a null result. Any other bundle, or
        // null, is passed through as the task result.
        return bundle != null && bundle.containsKey("google.messenger") ? TaskResults.forResult(null)
                : TaskResults.forResult(bundle);
    }

    @Override
    public Object then(Task task) throws IOException {
        // A successful task's result is returned cast to Bundle. A failure is logged only when the
        // Rpc tag allows debug output, and then it becomes an IOException with message
        // SERVICE_NOT_AVAILABLE and the task's exception as its cause.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        return false;
    }

    public void debug(String message) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Resolves every address for hostname through InetAddress.getAllByName and converts the array
     * with kotlin.collections.b_2.x0. A NullPointerException from the resolver is reported as an
     * UnknownHostException with the original as its cause. sneakyThrow lets that checked exception
     * escape even though lookup declares none.
     */
    public List lookup(String hostname) {
        try {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                return kotlin.collections.b_2.x0(addresses);
            } catch (NullPointerException e) {
                UnknownHostException error = new UnknownHostException(
                        "Broken system behaviour for dns lookup of " + hostname);
                error.initCause(e);
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void verbose(String message) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warn(String message, Exception exception) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable is rethrown unchanged and no
        // RuntimeException is actually returned. Callers write throw sneakyThrow(...) only so the
        // calling statement type-checks as a throw.
        throw (T) thrown;
    }
}
