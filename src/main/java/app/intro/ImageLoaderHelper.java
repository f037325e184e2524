package app.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;

import androidx.fragment.app.FragmentActivity;

import app.hilt.HiltActivityBase;

import com.base.app.ui.coin_detail.numista.CoinDetailActivity;
import com.base.app.ui.full_screen.FullScreenActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.scan.ScanBanknoteActivity;
import com.base.app.ui.scan.setup.CaltaRoActivity;
import com.base.app.ui.search.SearchActivity;

import checks.Checks;

import java.util.ArrayList;

/**
 * Intent factories. createScanIntent and createTypedIntent switch on kind, so an instance only
 * fits the roles whose switch handles its kind.
 */
public final class ImageLoaderHelper {
    public int kind;

    public ImageLoaderHelper() {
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
}
