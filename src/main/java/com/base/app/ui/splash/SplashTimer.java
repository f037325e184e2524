/*
 * Runs the splash wait: a 15-second countdown that moves on to the next screen when it ends,
 * unless an app open ad held by the activity's ads manager turns up first. On the first tick that
 * finds such an ad, the timer is cancelled and the ad gets a full-screen callback carrying the
 * navigation step. The ad is shown after an 800 ms delay only if both the app process and the
 * activity are still resumed; in every other branch navigation runs directly.
 */
package com.base.app.ui.splash;

import ads.AppOpenAdController;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdEventListener;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.app.utility.ads.AdsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity) {
        // 15000 ms in total with 1000 ms ticks, so the ad is checked roughly once a second.
        super(15000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.navigateToNext();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Show the app open ad as soon as one has been loaded
        if (activity.getAdsManager().appOpenAdHelper.appOpenAd != null) {
            // Cancelling first stops further ticks and keeps onFinish from navigating a second
            // time.
            cancel();
            AdsManager adsManager = activity.getAdsManager();
            Function0<Unit> onNext = () -> {
                activity.navigateToNext();
                return Unit.INSTANCE;
            };
            Function0<Unit> onAdsShowed = () -> Unit.INSTANCE;
            AppOpenAdController helper = adsManager.appOpenAdHelper;
            AppOpenAd appOpenAd = helper.appOpenAd;
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new AdEventListener(helper, onNext, onAdsShowed));
            }
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The ad is shown only while the splash is still resumed and an ad is held;
                    // otherwise onNext runs directly, so the caller always continues.
                    AppOpenAd ad = helper.appOpenAd;
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && ad != null) {
                        ad.show(activity);
                    } else {
                        onNext.invoke();
                    }
                }, 800L);
            } else {
                onNext.invoke();
            }
        }
    }
}
