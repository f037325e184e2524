/*
 * Groups unrelated helpers behind one int kind: several instance methods switch on it, giving one
 * kind its own branch and sending every other kind to a default. Kind 20, the no-argument default,
 * makes the media source methods read a slice through an AssetFileDescriptor; other kinds read a
 * ParcelFileDescriptor, which openFileDescriptor produces and closeFileDescriptor releases. The
 * static members build intents or a paint and do not read kind.
 */
package app.intro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.hilt.HiltActivityBase;

import com.base.app.ui.coin_detail.numista.CoinDetailActivity;
import com.base.app.ui.full_screen.FullScreenActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.scan.ScanBanknoteActivity;
import com.base.app.ui.scan.setup.CaltaRoActivity;
import com.base.app.ui.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Intent factories and file/media helpers. Each method switches on kind, so an instance only fits
 * the roles whose switch handles its kind.
 */
public final class ImageLoaderHelper {
    /**
     * Selects the branch in createScanIntent (7), createTypedIntent (6) and the two media source
     * methods (20); any other value takes each switch's default.
     */
    public int kind;

    public ImageLoaderHelper() {
        this.kind = 20;
    }

    public ImageLoaderHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Example: kind 5 or 27 is kept, while 13 or 20 becomes 0; the second argument is ignored.
     */
    public ImageLoaderHelper(int kind, int unused) {
        // Kinds outside the supported ranges fall back to 0.
        if ((kind >= 1 && kind <= 12) || (kind >= 26 && kind <= 28)) {
            this.kind = kind;
        } else {
            this.kind = 0;
        }
    }

    /**
     * The argument must be a List, which is emptied in place; any other type throws a
     * ClassCastException.
     */
    public final void recycle(Object o) {
        ((List<?>) o).clear();
    }

    public final Intent createScanIntent(Activity activity) {
        // Kind 7 opens the banknote scan screen; every other kind opens search.
        switch (kind) {
            case 7:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new Intent(activity, ScanBanknoteActivity.class);
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new Intent(activity, SearchActivity.class);
        }
    }

    public static Paint createStrokePaint(float bannerStroke, int drawBackground) {
        Paint strokePaint = null;
        // A stroke width of 0 or below yields null, so callers must treat null as no stroke; for
        // example, 2f gives an antialiased stroke paint 2 pixels wide in the drawBackground color.
        if (bannerStroke > 0) {
            strokePaint = new Paint();
            strokePaint.setColor(drawBackground);
            strokePaint.setStrokeWidth(bannerStroke);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
        }
        return strokePaint;
    }

    public final void registerSelf(Activity activity) {
        // Nothing.
    }

    public static Intent createCoinDetailIntent(FragmentActivity activity, String coinID) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(coinID, "coinID");
        Intent intent = new Intent(activity, CoinDetailActivity.class);
        intent.putExtra("coin_id", coinID);
        // The detail screen is opened with unlock not required, whatever the coin.
        intent.putExtra("is_require_unlock", false);
        return intent;
    }

    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    public final Object openFileDescriptor(File file) throws FileNotFoundException {
        // Opened read-only; closeFileDescriptor is the matching release.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object o) {
        // Kind 20 expects an AssetFileDescriptor and passes its start offset and length, so only
        // that byte range of the descriptor is read; other kinds read the whole
        // ParcelFileDescriptor.
        switch (kind) {
            case 20:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) o;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
        }
    }

    public final void setExtractorSource(MediaExtractor mediaExtractor, Object o) throws IOException {
        // Same split as setRetrieverSource, applied to a MediaExtractor; failures surface as
        // IOException.
        switch (kind) {
            case 20:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) o;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
        }
    }

    /**
     * Expects the ParcelFileDescriptor that openFileDescriptor returned.
     */
    public final void closeFileDescriptor(Object o) throws IOException {
        ((ParcelFileDescriptor) o).close();
    }

    public static Intent createFullScreenIntent(HiltActivityBase activity, ArrayList<String> images, int position) {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        // The list goes under IMAGES_URL and the index under POSITION; the index is not checked
        // against the list size.
        intent.putStringArrayListExtra("IMAGES_URL", images);
        intent.putExtra("POSITION", position);
        return intent;
    }

    public final Intent createTypedIntent(Activity activity, String detectType) {
        // Kind 6 opens the purchase screen with the type under OPEN_TYPE; every other kind opens
        // CaltaRoActivity with it under use_type_key.
        switch (kind) {
            case 6:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(detectType, "type");
                Intent purchaseIntent = new Intent(activity, PurchaseActivity.class);
                purchaseIntent.putExtra("OPEN_TYPE", detectType);
                return purchaseIntent;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(detectType, "chooseDetectType");
                Intent intent = new Intent(activity, CaltaRoActivity.class);
                intent.putExtra("use_type_key", detectType);
                return intent;
        }
    }

    public final void logException(Throwable requestException) {
        // Logs only when the GlideExecutor tag is loggable at ERROR; otherwise the throwable is
        // dropped.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", requestException);
        }
    }
}
