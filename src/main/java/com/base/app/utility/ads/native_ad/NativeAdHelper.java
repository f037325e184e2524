package com.base.app.utility.ads.native_ad;

import ad.Checks;

import android.app.Activity;
import android.os.RemoteException;

import com.base.app.utility.billing.manager.BillingPref;
import com.google.android.gms.ads.internal.client.zzga;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.measurement.e4_2;

import consent.ConsentManager;

import extensions.CommonExtensions;

import f8.g2;
import f8.h2;
import f8.i0_2;

import functions.Callback;

import kotlin.time.DurationUnit;

import listener.AdLoadListener;

import loaders.NativeAdLoadedListener;

import app.util.AppUtils;

import z7.c_2;
import z7.d_2;
import z7.r_2;

/**
 * Loads native ads for one unit ID and keeps the time of the last request for throttling.
 */
public final class NativeAdHelper {
    public final String adUnitId;
    public long lastLoadTime;
    public NativeAd nativeAd;

    public NativeAdHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Returns without loading for premium users or within 7 seconds of the last request. Setup
     * failures are logged, not thrown.
     */
    public static void loadAd(NativeAdHelper helper, Activity activity, Callback listener) {
        Checks.checkNotNullParameter("activity", activity);
        NativeAdSingleHelper$loadAd$2 onAdLoadFailed = NativeAdSingleHelper$loadAd$2.INSTANCE;
        Checks.checkNotNullParameter("onAdLoadFailed", onAdLoadFailed);
        // No ads for premium users; requests are throttled to one per 7 seconds
        if (BillingPref.instance.isPremium() || System.currentTimeMillis() - helper.lastLoadTime < nf.a_2.d(e4_2.R(7, DurationUnit.SECONDS))) {
            return;
        }
        c_2 builder = new c_2(activity, helper.adUnitId);
        i0_2 builderDelegate = builder.b;
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(activity, helper, listener, 4);
        try {
            // A RemoteException here is logged and building goes on without the loaded listener.
            builderDelegate.v3(new ok(1, loadedListener));
        } catch (RemoteException e) {
            CommonExtensions.logFailure("Failed to add google native ad listener", e);
        }
        t.c_2 videoOptionsBuilder = new t.c_2();
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);
        try {
            zzga videoOptionsParcel = new zzga(videoOptions);
            builderDelegate.f2(new zzbfl(4, false, -1, false, 1, videoOptionsParcel, false, 1, 0, false, 1 - 1));
        } catch (RemoteException e2) {
            CommonExtensions.logFailure("Failed to specify native ad options", e2);
        }
        builder.b(new AdLoadListener(onAdLoadFailed, 1));
        d_2 adLoader = builder.a();
        // Without consent no request is sent and lastLoadTime is left as it was, so the next call
        // can try again at once.
        if (ConsentManager.Companion.getInstance(activity).canRequestAds()) {
            g2 requestBuilder = new g2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            h2 request = new h2(requestBuilder);
            try {
                adLoader.b.X0(AppUtils.buildAdRequest(adLoader.a, request), 1);
            } catch (RemoteException e3) {
                CommonExtensions.logLoadFailure("Failed to load ads.", e3);
            }
            // This is stamped even when the load call threw, so a failed request still starts the
            // 7-second window.
            helper.lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing when no ad is held. The field keeps its reference afterwards.
     */
    public final void destroy() {
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
    }
}
