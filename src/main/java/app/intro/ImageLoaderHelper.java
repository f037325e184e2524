package app.intro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.hilt.HiltActivityBase;
import app.imageload.Resource;

import com.base.app.ui.coin_detail.numista.CoinDetailActivity;
import com.base.app.ui.full_screen.FullScreenActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.scan.ScanBanknoteActivity;
import com.base.app.ui.scan.setup.CaltaRoActivity;
import com.base.app.ui.search.SearchActivity;
import com.bumptech.glide.manager.FrameWaiter;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.pp;
import com.google.android.gms.internal.ads.qp;

import ads.AdDiffCallback;

import bytes.BufferUtils;

import checks.Checks;

import executor.ThrowableStrategy;

import gif.AnimatedDrawable;

import gifdecoder.GifFrameDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import load.Options;

import loader.DecodingModelLoader;
import loader.FileOpener;
import loader.ImageUrl;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;
import loader.UriWrappingLoader;
import loader.UrlWrappingLoader;

import media.BytesResource;
import media.MediaInitializer;

import pool.Resetter;

import shared.DelegatingCallback;

import transcode.ResourceTranscoder;

/**
 * One class behind many interfaces. Each method switches on kind, so an instance only fits the
 * roles whose switch handles its kind.
 */
public final class ImageLoaderHelper implements ThrowableStrategy, ModelLoaderFactory, FileOpener, MediaInitializer, ResourceTranscoder, FrameWaiter, Resetter, AdDiffCallback {
    public int kind;

    public ImageLoaderHelper() {
        // Default kind 20 picks the AssetFileDescriptor branch in both media source setters.
        this.kind = 20;
    }

    public ImageLoaderHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is ignored. Kind 0 reaches every default branch below.
     */
    public ImageLoaderHelper(int kind, int unused) {
        // Kinds outside the supported ranges fall back to 0.
        if ((kind >= 1 && kind <= 12) || (kind >= 26 && kind <= 28)) {
            this.kind = kind;
        } else {
            this.kind = 0;
        }
    }

    @Override
    public final ModelLoader buildLoader(MultiModelLoaderFactory multiFactory) {
        // Kind 16 decodes through a callback, and kind 18 loads a Uri as an AssetFileDescriptor.
        // Every other kind wraps a loader from ImageUrl to InputStream.
        switch (kind) {
            case 16:
                return new DecodingModelLoader(0, new DelegatingCallback(22, this));
            case 18:
                return new UriWrappingLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new UrlWrappingLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }
    }

    /**
     * The pooled object must be a List; it is cleared so it comes back empty.
     */
    @Override
    public final void recycle(Object o) {
        ((List<?>) o).clear();
    }

    public final Intent createScanIntent(Activity activity) {
        // Only kind 7 opens the scanner; every other kind opens search. Both reject a null
        // activity.
        switch (kind) {
            case 7:
                Checks.checkNotNull("activity", activity);
                return new Intent(activity, ScanBanknoteActivity.class);
            default:
                Checks.checkNotNull("activity", activity);
                return new Intent(activity, SearchActivity.class);
        }
    }

    /**
     * Returns null when the stroke width is zero, negative or NaN, since none of these pass the >
     * 0 test. Callers must then skip the border.
     */
    public static Paint createStrokePaint(float bannerStroke, int drawBackground) {
        Paint strokePaint = null;
        if (bannerStroke > 0) {
            strokePaint = new Paint();
            strokePaint.setColor(drawBackground);
            strokePaint.setStrokeWidth(bannerStroke);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
        }
        return strokePaint;
    }

    @Override
    public final void registerSelf(Activity activity) {
        // Nothing.
    }

    /**
     * Coin detail is always opened with the unlock requirement set to false.
     */
    public static Intent createCoinDetailIntent(FragmentActivity activity, String coinID) {
        Checks.checkNotNull("activity", activity);
        Checks.checkNotNull("coinID", coinID);
        Intent intent = new Intent(activity, CoinDetailActivity.class);
        intent.putExtra("coin_id", coinID);
        intent.putExtra("is_require_unlock", false);
        return intent;
    }

    @Override
    public final Object asInterface(Object o) {
        // A null binder gives null. A local qp implementation is returned as is; anything else is
        // wrapped in op.
        IBinder iBinder = (IBinder) o;
        int initMarker = pp.X;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        return queryLocalInterface instanceof qp ? (qp) queryLocalInterface : new op(iBinder);
    }

    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final Object openFileDescriptor(File file) throws FileNotFoundException {
        // Opened read-only; close2 is the matching release.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object o) {
        // Kind 20 expects an AssetFileDescriptor, which may cover only a slice of a file, so
        // offset and length are passed. Other kinds take a whole ParcelFileDescriptor. A wrong
        // object type throws ClassCastException.
        switch (kind) {
            case 20:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) o;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
        }
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object o) throws IOException {
        // Same split as setRetrieverSource: kind 20 passes offset and length, and other kinds pass
        // the whole descriptor.
        switch (kind) {
            case 20:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) o;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
        }
    }

    @Override
    public final void close2(Object o) throws IOException {
        ((ParcelFileDescriptor) o).close();
    }

    public static Intent createFullScreenIntent(HiltActivityBase activity, ArrayList<String> images, int position) {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        intent.putStringArrayListExtra("IMAGES_URL", images);
        intent.putExtra("POSITION", position);
        return intent;
    }

    public final Intent createTypedIntent(Activity activity, String detectType) {
        // Kind 6 opens purchase with "OPEN_TYPE". All other kinds open scan setup with
        // "use_type_key". Both reject null arguments.
        switch (kind) {
            case 6:
                Checks.checkNotNull("activity", activity);
                Checks.checkNotNull("type", detectType);
                Intent intentHome = new Intent(activity, PurchaseActivity.class);
                intentHome.putExtra("OPEN_TYPE", detectType);
                return intentHome;
            default:
                Checks.checkNotNull("activity", activity);
                Checks.checkNotNull("chooseDetectType", detectType);
                Intent intent = new Intent(activity, CaltaRoActivity.class);
                intent.putExtra("use_type_key", detectType);
                return intent;
        }
    }

    @Override
    public final Resource decodeBuffer(Resource resource, Options options) {
        // Takes the raw GIF bytes from the decoder behind the animated drawable and returns them
        // as a bytes resource.
        ByteBuffer buffer = ((GifFrameDecoder) ((AnimatedDrawable) resource.get()).state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = BufferUtils.bufferRef;
        p2_2 safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new p2_2(arrayOffset, array, limit);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        // The backing array is reused only when it starts at offset 0 and the limit covers it all.
        // For example, a 100-byte array with limit 100 is reused, while limit 80 gives an 80-byte
        // copy.
        if (safeArray != null && safeArray.b == 0 && safeArray.c == safeArray.a.length) {
            bytes = buffer.array();
        } else {
            // Copying through a separate view moves only that view's position, so the decoder's
            // buffer position stays unchanged.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            // Rewound to 0, so the copy always starts at the beginning whatever position the
            // buffer had.
            ByteBuffer rewound = (ByteBuffer) ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public final void logException(Throwable requestException) {
        // Logs only when the "GlideExecutor" tag allows ERROR, so the device log level decides.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", requestException);
        }
    }
}
