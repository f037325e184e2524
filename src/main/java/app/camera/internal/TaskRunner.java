package app.camera.internal;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import ads.InterstitialAdController;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function0;

import runtime.Checks;

/**
 * Dispatches on type, and the meaning and cast type of first, second and third depend on it. A
 * tuple that does not match its type fails with a ClassCastException when run, not when
 * constructed.
 */
public final class TaskRunner
        implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored as given, with no null or type check here.
     */
    public TaskRunner(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (type) {
            case 11: {
                final AppCompatActivity $activity = (AppCompatActivity) first;
                final InterstitialAdController this_ = (InterstitialAdController) second;
                final Function0 $onAdsClosed = (Function0) third;
                Checks.checkParameter("$activity", $activity);
                Checks.checkParameter("this$0", this_);
                Checks.checkParameter("$onAdsClosed", $onAdsClosed);
                // The ad is shown only when the activity state passes the RESUMED check and an ad
                // handle exists. Otherwise onAdsClosed runs directly, so the caller always
                // continues.
                if ($activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    AppOpenAd ad = this_.interstitialAd;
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
        }
    }
}
