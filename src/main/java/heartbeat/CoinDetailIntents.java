/*
 * Maps an integer kind to the Activity intent that createActivityIntent builds, and adds static
 * helpers that test a parenthesised string against a target, fetch the application singleton and
 * build the coin-detect-detail intent. The constructors only differ in how they set kind, and that
 * value then decides which screen the intent opens. Most other instance methods do nothing, or
 * return their argument unchanged, so an instance can stand in wherever those callbacks are
 * expected.
 */
package heartbeat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.FragmentActivity;

import com.base.app.MainApplication;
import com.base.app.ui.chat_ai.intro.IntroAIActivity;
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity;
import com.base.app.ui.feedback.FeedbackActivity;
import com.base.app.ui.onboard.OnboardActivity;
import com.base.app.ui.scan.ScanStampActivity;
import com.base.data.domain.model.DetectDetail;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intent factories, the application accessor and no-op callbacks; kind picks the branch taken in
 * createActivityIntent.
 */
public class CoinDetailIntents {
    public int kind;

    public CoinDetailIntents(int kind) {
        this.kind = kind;
    }

    /**
     * Modes 1 to 12 and 26 to 29 keep their own value as kind, and any other mode becomes 0. For
     * example, mode 13 gives kind 0, which createActivityIntent turns into an IntroAIActivity
     * intent, while mode 5 stays 5 and opens OnboardActivity.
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
     * Kind 24 has no case of its own in createActivityIntent, so it falls to the default and opens
     * ScanStampActivity.
     */
    public CoinDetailIntents() {
        this.kind = 24;
    }

    // True when current equals target, or when current is wrapped in one enclosing
    // pair of parentheses whose trimmed content equals target.
    public static boolean matchesWithParens(String current, String target) {
        boolean wrapped = false;
        Intrinsics.checkNotNullParameter(current, "current");
        if (Intrinsics.areEqual(current, target)) {
            return true;
        }
        // An empty current skips the scan, so wrapped stays false and the method returns false;
        // the case of equal strings was already handled above.
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            while (true) {
                if (index >= current.length()) {
                    // Reaching the end with depth 0 means the outer parentheses balance. For "( x
                    // )" against "x", depth goes to 1 at index 0 and back to 0 at index 4, the
                    // last index. The loop then ends with wrapped true, and the trimmed inner text
                    // "x" matches. For "(a", depth is still 1 at the end, so the result is false.
                    wrapped = depth == 0;
                    break;
                }
                char c = current.charAt(index);
                // The first character must be '(', so ")a(" or "a" stops at once with wrapped
                // false.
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
        if (!wrapped) {
            return false;
        }
        // The check above ensures current starts with '(' and ends with the ')' that closes it, so
        // dropping the first and last character leaves only the inner text.
        String substring = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return Intrinsics.areEqual(kotlin.text.StringsKt.trim((CharSequence) substring).toString(), target);
    }

    /**
     * Reads the static MainApplication.instance and throws Kotlin's
     * UninitializedPropertyAccessException if it has not been assigned yet, so callers must run
     * after the application has set it.
     */
    public static MainApplication getApplicationInstance() {
        MainApplication mainApplication = MainApplication.instance;
        if (mainApplication != null) {
            return mainApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /**
     * The three extras go in under fixed keys, and CoinDetectDetailActivity must read them back
     * under the same keys. A null activity, detectDetail or useType is rejected before the intent
     * is built.
     */
    public static Intent createDetectDetailIntent(FragmentActivity activity, DetectDetail detectDetail, boolean requireUnlockInfo, String useType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(detectDetail, "detectDetail");
        Intrinsics.checkNotNullParameter(useType, "useType");
        Intent intent = new Intent(activity, CoinDetectDetailActivity.class);
        intent.putExtra("coin_detect_detail", detectDetail);
        intent.putExtra("require_unlock_info", requireUnlockInfo);
        intent.putExtra("use_type_key", useType);
        return intent;
    }

    /**
     * Returns a new empty Rect on each call, so callers may change it freely.
     */
    public Rect getBounds() {
        return new Rect();
    }

    public void setMode(int position) {
    }

    public void onError(Throwable e) {
    }

    public void release() {
    }

    public void onEvent(int position, Object posible) {
    }

    /**
     * Returns the given filter array as is, so the edit field's filters stay the same.
     */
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

    /**
     * Hands back the same InputConnection, so editor input passes through with nothing added.
     */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public void reset() {
    }

    /**
     * Kind 0 opens IntroAIActivity and kind 5 opens OnboardActivity, both with
     * FLAG_ACTIVITY_CLEAR_TOP. Kind 2 opens FeedbackActivity. Every other kind, including 24 and
     * 26 to 29, opens ScanStampActivity.
     */
    public Intent createActivityIntent(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent(activity, IntroAIActivity.class);
                // setFlags replaces any flags already on the
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new Intent(activity, FeedbackActivity.class);
            case 5:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent2 = new Intent(activity, OnboardActivity.class);
                // With CLEAR_TOP, if OnboardActivity is already in the task, the activities above
                // it are finished and the intent goes to that instance.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent2;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new Intent(activity, ScanStampActivity.class);
        }
    }

    public void clearConfig() {
    }

    /**
     * Each getInt throws JSONException when its key is missing or is not an int, so malformed
     * input makes construction fail. Otherwise kind is always 26.
     */
    public CoinDetailIntents(JSONObject jsonObject) throws JSONException {
        this.kind = 26;
        jsonObject.getInt("maximumQuantity");
        jsonObject.getInt("remainingQuantity");
    }
}
