/*
 * Sends one purchase-tracking request per view model. logPurchaseTracking maps the item's product
 * id to a plan label by comparing it with product id strings from resources. The request also
 * carries the device manufacturer and model, the item's openType, the application id and a fixed
 * version string, and it is posted through the remote repository. Later calls return at once, and
 * the post runs in the view model scope with errors ignored.
 */
package com.base.app.ui.purchase;

import android.os.Build;

import com.base.app.MainApplication;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.data.source.remote.request.PurchaseTrackingRequest;
import com.base.data.domain.repository.RemoteRepository;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.inject.NativeAdBinder;

import iap.PurchaseItem;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseViewModel;

public final class PurchaseVM extends BaseViewModel {
    /**
     * False until the first logPurchaseTracking call and never reset here, so each instance tracks
     * at most once.
     */
    public boolean tracked;
    public final RemoteRepository remoteRepository;

    public PurchaseVM(BillingManager billingManager, RemoteRepository remoteRepository) {
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        this.remoteRepository = remoteRepository;
    }

    public final void logPurchaseTracking(PurchaseItem purchaseItem) {
        if (this.tracked) {
            return;
        }
        // Set before the request is built, so a failed post is not retried by a later call.
        this.tracked = true;
        MainApplication instance = MainApplication.instance;
        String weekly = instance.getString(R.string.iap_subs_weekly);
        String productId = purchaseItem.productId;
        // Ids are compared in order and the first match wins. For example, the monthly-b id yields
        // "monthly-b", and an id equal to none of the nine strings yields "unknown". Each
        // comparison reads its string resource again.
        String productType = Intrinsics.areEqual(productId, weekly) ? "weekly" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_monthly)) ? "monthly" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_yearly)) ? "yearly" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_weekly_b)) ? "weekly-b" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_monthly_b)) ? "monthly-b" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_yearly_b)) ? "yearly-b" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_weekly_saleoff)) ? "weekly-saleoff" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_yearly_saleoff)) ? "yearly-saleoff" : Intrinsics.areEqual(productId, instance.getString(R.string.iap_subs_onetime)) ? "one-time" : "unknown";
        // MANUFACTURER and MODEL joined by a single space.
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        PurchaseTrackingRequest request = new PurchaseTrackingRequest("com.coinidentifier.coinsnap.coinvalue.ai", productType, deviceModel, purchaseItem.openType, "15.3");
        Flow flow = this.remoteRepository.postPurchaseTracking(request);
        // Failures are dropped; the answer itself is not used.
        PurchaseTracking.launchIgnoringErrors(flow, NativeAdBinder.viewModelScope(this));
    }
}
