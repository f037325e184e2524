package com.base.app.ui.splash;

import ad.Checks;

import app.ads.AdEventListener;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.r0_2;

import appopen.AppOpenAdHelper;

import com.base.app.utility.ads.AdsManager;

import extensions.CommonExtensions;

import io.ktor.http.b_2;

import java.util.concurrent.TimeUnit;

import app.camera.internal.TaskRunner;

/**
 * Polls once a second for a loaded app open ad and moves on either when one appears or when the
 * countdown runs out.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity) {
        // 15000 ms in 1000 ms ticks gives about 15 checks before onFinish runs.
        super(15000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        b_2.l(CommonExtensions.getLifecycleScope(activity), null, null, new SplashActivity$createTimer$1$onFinish$1(activity, null), 3);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // Show the app open ad as soon as one has been loaded
        if (activity.getAdsManager().appOpenAdHelper.appOpenAd != null) {
            // Cancelling stops further ticks and keeps onFinish from running, so the ad path and
            // the timeout path never both fire.
            cancel();
            AdsManager adsManager = activity.getAdsManager();
            SplashActivity$showAppOpenAds$2 onNext = new SplashActivity$showAppOpenAds$2(activity);
            SplashActivity$showAppOpenAds$1 onAdsShowed = SplashActivity$showAppOpenAds$1.INSTANCE;
            Checks.checkNotNullParameter("onAdsShowed", onAdsShowed);
            AppOpenAdHelper helper = adsManager.appOpenAdHelper;
            j8.a_2 appOpenAd = (j8.a_2) helper.appOpenAd;
            if (appOpenAd != null) {
                appOpenAd.b(new AdEventListener(helper, onNext, onAdsShowed));
            }
            // If the checked lifecycle is at RESUMED, showing waits 800 ms on the main looper;
            // otherwise onNext runs at once with no ad shown.
            if (r0_2.t0.q0.d.a(Lifecycle.State.RESUMED)) {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(activity, helper, onNext, 11), 800L);
            } else {
                onNext.invoke();
            }
        }
    }
}
