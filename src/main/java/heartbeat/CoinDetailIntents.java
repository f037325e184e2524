package heartbeat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.Log;
import android.util.Size;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.z_2;

import appstate.SharedState;

import bitmappool.BitmapStore;

import bufferio.ByteBufferFiles;

import cameraimage.CameraImage;
import cameraimage.CroppedImage;
import cameraimage.ImageMetadata;

import cameraimpl.CameraConfig;
import cameraimpl.CameraController;
import cameraimpl.SessionConfigBuilder;

import camerautil.ExifData;
import camerautil.TransformUtil;

import com.base.app.MainApplication;
import com.base.app.ui.chat_ai.intro.IntroAIActivity;
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity;
import com.base.app.ui.feedback.FeedbackActivity;
import com.base.app.ui.onboard.OnboardActivity;
import com.base.app.ui.scan.ScanStampActivity;
import com.base.data.domain.model.DetectDetail;
import com.bumptech.glide.load.EncodeStrategy;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import decoding.DecodeListener;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import events.EventCallback;

import futures.PendingResult;

import gif.AnimatedGif;

import gifdecoder.GifFrameDecoder;

import http.HttpResponse;

import imageload.ImageResource;
import imageload.PooledEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import modelload.BytesLoader;
import modelload.Loader;
import modelload.LoaderFactory;
import modelload.LoaderRegistry;
import modelload.SimpleLoader;
import modelload.StreamUriLoader;

import org.json.JSONException;
import org.json.JSONObject;

import platform.IndexedAction;

import pool.PoolFactory;

import processing.ImageOperation;
import processing.ImagePacket;

import resource.ResourceCallback;

import util.Checks;

/**
 * One class behind many interfaces; kind picks the branch taken in create, build,
 * createActivityIntent and apply.
 */
public class CoinDetailIntents implements ImageOperation, CameraController, EventCallback, PoolFactory, DecodeListener, LoaderFactory, ResourceCallback, FileEncoder {
    public int kind;

    public CoinDetailIntents(int kind2) {
        this.kind = kind2;
    }

    /**
     * Kinds 1 to 12 and 26 to 29 are kept; any other mode becomes 0, e.g. mode 13 gives kind 0.
     */
    public CoinDetailIntents(int mode, int num) {
        this.kind = mode;
        switch (mode) {
            case 1:
                this.kind = 1;
                return;
            case 2:
                this.kind = 2;
                return;
            case 3:
                this.kind = 3;
                return;
            case 4:
                this.kind = 4;
                return;
            case 5:
                this.kind = 5;
                return;
            case 6:
                this.kind = 6;
                return;
            case 7:
                this.kind = 7;
                return;
            case 8:
                this.kind = 8;
                return;
            case 9:
                this.kind = 9;
                return;
            case 10:
                this.kind = 10;
                return;
            case 11:
                this.kind = 11;
                return;
            case 12:
                this.kind = 12;
                return;
            default:
                switch (mode) {
                    case 26:
                        this.kind = 26;
                        return;
                    case 27:
                        this.kind = 27;
                        return;
                    case 28:
                        this.kind = 28;
                        return;
                    case 29:
                        this.kind = 29;
                        return;
                    default:
                        this.kind = 0;
                        return;
                }
        }
    }

    /**
     * Kind 24 has no case of its own, so every switch takes its default branch.
     */
    public CoinDetailIntents() {
        this.kind = 24;
    }

    // True when current equals target, or when current is wrapped in one enclosing
    // pair of parentheses whose trimmed content equals target.
    public static boolean matchesWithParens(String current, String target) {
        boolean z = false;
        Checks.requireParameter("current", current);
        if (Checks.areEqual(current, target)) {
            return true;
        }
        // An empty string that differs from target is never a match.
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            while (true) {
                if (index >= current.length()) {
                    z = depth == 0;
                    break;
                }
                char c = current.charAt(index);
                // The first character must open a parenthesis, so "a(b)" fails here.
                if (index == 0 && c != '(') {
                    break;
                }
                if (c == '(') {
                    depth++;
                } else if (c == ')' && --depth == 0 && index != current.length() - 1) {
                    break;
                }
                index++;
            }
        }
        // Unbalanced input such as "((a)" ends with depth 1 and fails.
        if (!z) {
            return false;
        }
        // Strips only one outer pair: "((a))" is compared as "(a)".
        String substring = current.substring(1, current.length() - 1);
        Checks.requireValue("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
        return Checks.areEqual(kotlin.text.b_2.C0(substring).toString(), target);
    }

    /**
     * Issues a GET through the Firebase Performance wrapper; connect failures throw IOException
     * before a response exists. The connection stays open inside the returned HttpResponse.
     */
    public static HttpResponse openHttpConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(connection);
    }

    public static MainApplication getApplicationInstance() {
        MainApplication mainApplication = MainApplication.instance;
        if (mainApplication != null) {
            return mainApplication;
        }
        // Fails instead of returning null when the instance has not been assigned yet.
        Checks.throwUninitialized("instance");
        throw null;
    }

    /**
     * Intent extras use these literal keys; whatever reads them must use the same strings.
     */
    public static Intent createDetectDetailIntent(z_2 activity, DetectDetail detectDetail, boolean requireUnlockInfo, String useType) {
        Checks.requireParameter("activity", activity);
        Checks.requireParameter("detectDetail", detectDetail);
        Checks.requireParameter("useType", useType);
        Intent intent = new Intent(activity, CoinDetectDetailActivity.class);
        intent.putExtra("coin_detect_detail", detectDetail);
        intent.putExtra("require_unlock_info", requireUnlockInfo);
        intent.putExtra("use_type_key", useType);
        return intent;
    }

    @Override
    public Rect getBounds() {
        return new Rect();
    }

    @Override
    public void setMode(int position) {
    }

    @Override
    public void onDecoded(Bitmap bitmap, BitmapStore pool) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onEvent(int position, Object posible) {
    }

    /**
     * Kind 14 creates a PooledEntry; every other kind creates an empty ArrayList.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 14:
                return new PooledEntry();
            default:
                return new ArrayList();
        }
    }

    /**
     * Kind 16 builds a byte loader, 17 a simple loader; others adapt the registry's Uri to
     * InputStream loader.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 16:
                return new BytesLoader(0, new IndexedAction(21, this));
            case 17:
                return new SimpleLoader(0);
            default:
                return new StreamUriLoader(registry.build(Uri.class, InputStream.class), 0);
        }
    }

    /**
     * SOURCE fits encode below, which writes the original GIF bytes rather than decoded frames.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        AnimatedGif drawable = (AnimatedGif) ((ImageResource) data).get();
        boolean success = false;
        try {
            // The read-only view has its own position, so writing it does not move the decoder's
            // buffer.
            ByteBufferFiles.writeToFile(((GifFrameDecoder) drawable.state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN; the failure is still reported as false even when logging is
            // off.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return success;
        }
    }

    public InputFilter[] getInputFilters(InputFilter[] currentFilters) {
        return currentFilters;
    }

    public KeyListener filterKeyListener(KeyListener input) {
        return input;
    }

    public void setActive(boolean active) {
    }

    public void setSelected(boolean selected) {
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /**
     * Completes immediately with an empty list, so callers never wait.
     */
    @Override
    public PendingResult submitRequests(int type, int id, List permissions) {
        return Checks.completedFuture(Collections.emptyList());
    }

    /**
     * The first call's context creates the shared instance; later contexts are ignored.
     */
    public SharedState getSingleton(Context context) {
        Checks.requireParameter("context", context);
        SharedState instance = SharedState.instance;
        if (instance == null) {
            // Checked again under the lock so two threads passing the first check create only one
            // instance.
            synchronized (this) {
                instance = SharedState.instance;
                if (instance == null) {
                    instance = new SharedState(context);
                    SharedState.instance = instance;
                }
            }
        }
        return instance;
    }

    @Override
    public void reset() {
    }

    /**
     * Kinds 0, 2 and 5 have their own targets; any other kind opens the scan screen.
     */
    public Intent createActivityIntent(Activity activity) {
        switch (this.kind) {
            case 0:
                Checks.requireParameter("activity", activity);
                Intent intent = new Intent(activity, IntroAIActivity.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; setFlags replaces any flags already on the
                // intent.
                intent.setFlags(67108864);
                return intent;
            case 2:
                Checks.requireParameter("activity", activity);
                return new Intent(activity, FeedbackActivity.class);
            case 5:
                Checks.requireParameter("activity", activity);
                Intent intent2 = new Intent(activity, OnboardActivity.class);
                intent2.setFlags(67108864);
                return intent2;
            default:
                Checks.requireParameter("activity", activity);
                return new Intent(activity, ScanStampActivity.class);
        }
    }

    @Override
    public PendingResult setLevel(float amount) {
        return Checks.completedFuture(null);
    }

    @Override
    public PendingResult setFlag(boolean accepted) {
        return Checks.completedFuture(null);
    }

    @Override
    public void clearConfig() {
    }

    @Override
    public void configureSession(SessionConfigBuilder builder) {
    }

    /**
     * Callers get null and must handle having no config.
     */
    @Override
    public CameraConfig getConfig() {
        return null;
    }

    @Override
    public void addConfig(CameraConfig config) {
    }

    public CoinDetailIntents(JSONObject jsonObject) throws JSONException {
        this.kind = 26;
        // The values are not kept, but getInt throws JSONException if either key is missing or not
        // an integer.
        jsonObject.getInt("maximumQuantity");
        jsonObject.getInt("remainingQuantity");
    }

    /**
     * Kind 4 decodes the crop region of JPEG bytes into a bitmap; other kinds wrap a camera image
     * without decoding.
     */
    @Override
    public Object apply(Object obj) throws ImageCaptureException {
        switch (this.kind) {
            case 4:
                ImagePacket image = (ImagePacket) obj;
                Rect rect = image.cropRect;
                byte[] bytes = (byte[]) image.data;
                try {
                    // A decode failure surfaces as ImageCaptureException carrying the IOException.
                    BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.length, false);
                    Bitmap cropBitmap = regionDecoder.decodeRegion(rect, new BitmapFactory.Options());
                    ExifData image2 = image.exif;
                    // Exif data is required; a packet without it throws NullPointerException.
                    Objects.requireNonNull(image2);
                    // The bitmap is already cropped, so its crop rectangle covers the whole
                    // bitmap.
                    Rect rect2 = new Rect(0, 0, cropBitmap.getWidth(), cropBitmap.getHeight());
                    int i = image.rotation;
                    RectF rectF = TransformUtil.UNIT_RECT;
                    Matrix matrix = new Matrix(image.transform);
                    // Shifts the transform into the cropped bitmap's coordinates: with a crop at
                    // left 100, top 50, the point (100, 50) maps to (0, 0).
                    matrix.postTranslate((float) (-rect.left), (float) (-rect.top));
                    ImagePacket image3 = new ImagePacket(cropBitmap, image2, 42, new Size(cropBitmap.getWidth(), cropBitmap.getHeight()), rect2, i, matrix, image.captureResult);
                    return image3;
                } catch (IOException e) {
                    throw new ImageCaptureException("Failed to decode JPEG.", e);
                }
            default:
                ImagePacket image4 = (ImagePacket) obj;
                CameraImage proxy = (CameraImage) image4.data;
                ImageMetadata image5 = new ImageMetadata(proxy.getInfo().getTags(), proxy.getInfo().getTimestamp(), image4.rotation, image4.transform);
                CroppedImage tinc = new CroppedImage(proxy, image4.size, image5);
                // The crop is only recorded on the wrapper; no pixels are cut here.
                tinc.setCropRect(image4.cropRect);
                return tinc;
        }
    }
}
