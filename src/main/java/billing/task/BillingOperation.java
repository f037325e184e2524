/*
 * Runs one Play Billing service request, chosen by opType: paging owned purchases (0), paging
 * purchase history (1), consuming a purchase (2), querying product details in batches (3), a
 * single item-type and sku request whose reply Bundle is returned (4), or acknowledging a purchase
 * (any other value). Each branch reads connection state from the shared BillingClientImpl:
 * service, context, libraryVersion, options and the supports* flags. It writes its arguments into
 * a Parcel and turns the reply Bundle into a BillingResult. Every branch except 4 reports through
 * the callback object and returns null. Failures are first recorded through client.logEvent with
 * an event number.
 */
package billing.task;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import acknowledge.AcknowledgeCallback;
import app.inject.AnalyticsLogger;
import common.ParsedResponse;
import config.ClientOptions;
import consume.ConsumeCallback;
import details.ProductDetailsCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.play_billing.g_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Callable, so it can go wherever a Callable is accepted. call() returns null except
 * for opType 4. The types of arg and callback depend on opType: a String item type with a
 * PurchasesResponseListener for 0 and 1, ConsumeParams with ConsumeCallback for 2,
 * ProductDetailsParams with ProductDetailsCallback for 3, two Strings for 4, and AcknowledgeParams
 * with AcknowledgeCallback otherwise.
 */
public final class BillingOperation implements Callable {
    /**
     * Selects the branch in call(). Nothing checks its range, so any value outside 0 to 4,
     * negatives included, runs the acknowledge branch.
     */
    public final int opType;
    public final Object arg;
    public final Object callback;
    /**
     * Its flags, options and service are read when call() runs, not when the object is built. A
     * flag that changes between construction and call() therefore affects the request.
     */
    public final BillingClientImpl client;

    /**
     * Takes its parameters in a different order from the field declarations: client first and
     * opType last.
     */
    public BillingOperation(BillingClientImpl client, Object arg, Object callback, int opType) {
        this.opType = opType;
        this.arg = arg;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final Object call() throws RemoteException {
        switch (opType) {
            case 0: {
                g_2.f("BillingClient", "Querying owned items, item type: " + ((String) arg));
                ArrayList purchases = new ArrayList();
                String continuationToken = null;
                boolean extraParamsSupported = client.supportsExtraParams;
                boolean apiVersion19Supported = client.supportsApiVersion19;
                BillingClientImpl billingClient = this.client;
                ClientOptions clientOptions = billingClient.options;
                // Built once before the loop and written unchanged into the request for every
                // page.
                Bundle extraParams = g_2.b(billingClient.libraryVersion, extraParamsSupported, apiVersion19Supported, clientOptions.pendingPurchasesEnabled, clientOptions.pendingSubscriptionsEnabled);
                PurchasesResult purchasesResult;
                // Pages through the owned purchases until no continuation token is returned.
                queryLoop:
                while (true) {
                    Bundle response;
                    try {
                        // With extra params, the request carries api version 9 or 19, the value 11
                        // and a trailing extras bundle. Otherwise it falls back to version 3 with
                        // the value 4 and no extras.
                        if (this.client.supportsExtraParams) {
                            n2_2 service = this.client.service;
                            int apiVersion = true != this.client.supportsApiVersion19 ? 9 : 19;
                            String packageName = this.client.context.getPackageName();
                            String itemType = (String) arg;
                            l2_2 serviceStub = (l2_2) service;
                            Parcel data = serviceStub.T();
                            data.writeInt(apiVersion);
                            data.writeString(packageName);
                            data.writeString(itemType);
                            // Null on the first page; after that, the token the previous reply
                            // returned.
                            data.writeString(continuationToken);
                            int ignored = o2_2.a;
                            // The value 1 is written just ahead of the extras bundle's own
                            // contents. The other branches use the same pattern for each bundle
                            // they send.
                            data.writeInt(1);
                            extraParams.writeToParcel(data, 0);
                            Parcel reply = serviceStub.e0(data, 11);
                            response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        } else {
                            n2_2 service = this.client.service;
                            String packageName = this.client.context.getPackageName();
                            String itemType = (String) arg;
                            l2_2 serviceStub = (l2_2) service;
                            Parcel data = serviceStub.T();
                            data.writeInt(3);
                            data.writeString(packageName);
                            data.writeString(itemType);
                            data.writeString(continuationToken);
                            Parcel reply = serviceStub.e0(data, 4);
                            response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        }
                    } catch (Exception e) {
                        // Any exception ends paging with SERVICE_DISCONNECTED and null items,
                        // including the Bundle cast. Purchases already gathered from earlier pages
                        // are dropped.
                        this.client.logEvent(BillingEventFactory.create(52, 9, BillingResponseCode.SERVICE_DISCONNECTED));
                        g_2.h("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        purchasesResult = new PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, null, 1);
                        break;
                    }
                    ParsedResponse parsedResponse = AnalyticsLogger.parseResponse("getPurchase()", response);
                    BillingResult billingResult = (BillingResult) parsedResponse.result;
                    // This is a reference comparison with the OK constant. A result that is equal
                    // but a different object still counts as a failure and ends paging.
                    if (billingResult != BillingResponseCode.OK) {
                        this.client.logEvent(BillingEventFactory.create(parsedResponse.eventCode, 9, billingResult));
                        purchasesResult = new PurchasesResult(billingResult, null, 1);
                        break;
                    }
                    // The three lists are read in parallel by the same index, with dataList's size
                    // as the bound. itemList and signatureList must therefore be at least as long
                    // as dataList.
                    ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        String purchaseData = dataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = itemList.get(i);
                        g_2.f("BillingClient", "Sku is owned: ".concat(String.valueOf(sku)));
                        try {
                            Purchase purchase = new Purchase(purchaseData, signature);
                            JSONObject purchaseJson = purchase.c;
                            // The token is read from "token", falling back to "purchaseToken" when
                            // that key is absent. An empty token only sets the flag: the purchase
                            // is still added.
                            if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                                g_2.g("BillingClient", "BUG: empty/null token!");
                                missingToken = true;
                            }
                            purchases.add(purchase);
                        } catch (JSONException e) {
                            g_2.h("BillingClient", "Got an exception trying to decode the purchase!", e);
                            this.client.logEvent(BillingEventFactory.create(51, 9, BillingResponseCode.INTERNAL_ERROR));
                            purchasesResult = new PurchasesResult(BillingResponseCode.INTERNAL_ERROR, null, 1);
                            // The labelled break is required. A plain break would leave only the
                            // for loop, and the while loop would go on requesting the next page.
                            break queryLoop;
                        }
                    }
                    // Logged once per page, however many entries on that page lacked a token.
                    if (missingToken) {
                        this.client.logEvent(BillingEventFactory.create(26, 9, BillingResponseCode.INTERNAL_ERROR));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    g_2.f("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // Null or empty ends paging. For example, if page one returns "abc" and page
                    // two returns no token, two requests are made and the purchases from both
                    // pages go into the OK result.
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponseCode.OK, purchases, 1);
                        break;
                    }
                }
                List purchaseList = purchasesResult.items;
                // Every error path above sets items to null. Only the final OK path carries the
                // list.
                if (purchaseList != null) {
                    ((PurchasesResponseListener) callback).onPurchasesResponse(purchasesResult.result, purchaseList);
                    return null;
                }
                ((PurchasesResponseListener) callback).onPurchasesResponse(purchasesResult.result, zzai.z());
                return null;
            }
            case 1: {
                g_2.f("BillingClient", "Querying purchase history, item type: " + ((String) arg));
                final ArrayList records = new ArrayList();
                String continuationToken = null;
                boolean extraParamsSupported = client.supportsExtraParams;
                boolean apiVersion19Supported = client.supportsApiVersion19;
                BillingClientImpl billingClient = this.client;
                ClientOptions clientOptions = billingClient.options;
                final Bundle extraParams = g_2.b(billingClient.libraryVersion, extraParamsSupported, apiVersion19Supported, clientOptions.pendingPurchasesEnabled, clientOptions.pendingSubscriptionsEnabled);
                PurchasesResult historyResult;
                // Pages through the purchase history until no continuation token is returned.
                while (true) {
                    // Checked before every page. When unsupported, no request is ever sent and the
                    // listener gets FEATURE_NOT_SUPPORTED with null items.
                    if (!this.client.supportsPurchaseHistory) {
                        g_2.g("BillingClient", "getPurchaseHistory is not supported on current device");
                        historyResult = new PurchasesResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, null, 0);
                        break;
                    }
                    Bundle response;
                    try {
                        n2_2 service = this.client.service;
                        String packageName = this.client.context.getPackageName();
                        String itemType = (String) arg;
                        l2_2 serviceStub = (l2_2) service;
                        Parcel data = serviceStub.T();
                        // History always sends version 6, the value 9 and the extras bundle,
                        // whatever supportsExtraParams says.
                        data.writeInt(6);
                        data.writeString(packageName);
                        data.writeString(itemType);
                        data.writeString(continuationToken);
                        int ignored = o2_2.a;
                        data.writeInt(1);
                        extraParams.writeToParcel(data, 0);
                        Parcel reply = serviceStub.e0(data, 9);
                        response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                    } catch (RemoteException e) {
                        g_2.h("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        this.client.logEvent(BillingEventFactory.create(59, 11, BillingResponseCode.SERVICE_DISCONNECTED));
                        historyResult = new PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, null, 0);
                        break;
                    }
                    ParsedResponse parsedResponse = AnalyticsLogger.parseResponse("getPurchaseHistory()", response);
                    BillingResult billingResult = (BillingResult) parsedResponse.result;
                    // Same reference check against OK as in branch 0. Any other result ends paging
                    // with null items.
                    if (billingResult != BillingResponseCode.OK) {
                        this.client.logEvent(BillingEventFactory.create(parsedResponse.eventCode, 11, billingResult));
                        historyResult = new PurchasesResult(billingResult, null, 0);
                        break;
                    }
                    ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    // Same parallel-list indexing as branch 0, bounded by dataList's size.
                    for (int i = 0; i < dataList.size(); i++) {
                        String recordData = dataList.get(i);
                        String signature = signatureList.get(i);
                        g_2.f("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(itemList.get(i))));
                        try {
                            PurchaseHistoryRecord purchaseHistoryRecord = new PurchaseHistoryRecord(recordData, signature);
                            JSONObject recordJson = purchaseHistoryRecord.c;
                            if (TextUtils.isEmpty(recordJson.optString("token", recordJson.optString("purchaseToken")))) {
                                g_2.g("BillingClient", "BUG: empty/null token!");
                                missingToken = true;
                            }
                            records.add(purchaseHistoryRecord);
                        } catch (JSONException e) {
                            g_2.h("BillingClient", "Got an exception trying to decode the purchase!", e);
                            this.client.logEvent(BillingEventFactory.create(51, 11, BillingResponseCode.INTERNAL_ERROR));
                            // Calls the listener and returns at once, skipping the call after the
                            // loop. Records gathered from earlier pages are discarded.
                            PurchasesResult decodeFailure = new PurchasesResult(BillingResponseCode.INTERNAL_ERROR, null, 0);
                            ((PurchasesResponseListener) callback).onPurchaseHistoryResponse(decodeFailure.result, decodeFailure.items);
                            return null;
                        }
                    }
                    // One event per page, even when several records lacked a token.
                    if (missingToken) {
                        this.client.logEvent(BillingEventFactory.create(26, 11, BillingResponseCode.INTERNAL_ERROR));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    g_2.f("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // Null or empty token ends paging. Records from every page so far go into the
                    // OK result.
                    if (TextUtils.isEmpty(continuationToken)) {
                        historyResult = new PurchasesResult(BillingResponseCode.OK, records, 0);
                        break;
                    }
                }
                ((PurchasesResponseListener) callback).onPurchaseHistoryResponse(historyResult.result, historyResult.items);
                return null;
            }
            case 2: {
                ConsumeParams consumeParams = (ConsumeParams) arg;
                ConsumeCallback consumeCallback = (ConsumeCallback) callback;
                // Read before the try so the catch block can still pass the token to the callback.
                String purchaseToken = consumeParams.purchaseToken;
                try {
                    g_2.f("BillingClient", "Consuming purchase with token: ".concat(String.valueOf(purchaseToken)));
                    int responseCode;
                    String debugMessage;
                    // The extras path sends version 9 and the value 12, and reads its code from
                    // the reply Bundle. The legacy path sends version 3 and the value 5.
                    if (this.client.supportsExtraParams) {
                        n2_2 service = this.client.service;
                        String packageName = this.client.context.getPackageName();
                        boolean extraParamsSupported = this.client.supportsExtraParams;
                        String libraryVersion = client.libraryVersion;
                        Bundle extraParams = new Bundle();
                        // This branch runs only when supportsExtraParams is true, so the library
                        // version is always added here.
                        if (extraParamsSupported) {
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        }
                        l2_2 serviceStub = (l2_2) service;
                        Parcel data = serviceStub.T();
                        data.writeInt(9);
                        data.writeString(packageName);
                        data.writeString(purchaseToken);
                        int ignored = o2_2.a;
                        data.writeInt(1);
                        extraParams.writeToParcel(data, 0);
                        Parcel reply = serviceStub.e0(data, 12);
                        Bundle response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        responseCode = response.getInt("RESPONSE_CODE");
                        // Debug message taken from the reply Bundle.
                        debugMessage = g_2.d("BillingClient", response);
                    } else {
                        n2_2 service = this.client.service;
                        String packageName = this.client.context.getPackageName();
                        l2_2 serviceStub = (l2_2) service;
                        Parcel data = serviceStub.T();
                        data.writeInt(3);
                        data.writeString(packageName);
                        data.writeString(purchaseToken);
                        Parcel reply = serviceStub.e0(data, 5);
                        // The legacy reply carries only an int code, so the debug message is left
                        // empty.
                        responseCode = reply.readInt();
                        reply.recycle();
                        debugMessage = "";
                    }
                    BillingResult billingResult = BillingResponseCode.newResult(responseCode, debugMessage);
                    // Only code 0 counts as success. Both outcomes call the callback with the same
                    // result and token; a failure also logs event 23.
                    if (responseCode == 0) {
                        g_2.f("BillingClient", "Successfully consumed purchase.");
                        consumeCallback.onConsumeResponse(billingResult, purchaseToken);
                        return null;
                    }
                    g_2.g("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                    this.client.logEvent(BillingEventFactory.create(23, 4, billingResult));
                    consumeCallback.onConsumeResponse(billingResult, purchaseToken);
                    return null;
                } catch (Exception e) {
                    g_2.h("BillingClient", "Error consuming purchase!", e);
                    this.client.logEvent(BillingEventFactory.create(29, 4, BillingResponseCode.SERVICE_DISCONNECTED));
                    consumeCallback.onConsumeResponse(BillingResponseCode.SERVICE_DISCONNECTED, purchaseToken);
                    return null;
                }
            }
            case 3: {
                ProductDetailsParams productDetailsParams = (ProductDetailsParams) arg;
                ProductDetailsCallback productDetailsCallback = (ProductDetailsCallback) callback;
                ArrayList productDetailsList = new ArrayList();
                String productType = productDetailsParams.getProductType();
                List products = productDetailsParams.products;
                // With no products, the loop exits at once with code 0, and the callback gets an
                // empty list.
                int size = products.size();
                int start = 0;
                int responseCode;
                String debugMessage = "";
                // Queries the product details in batches of 20 product ids.
                while (true) {
                    if (start >= size) {
                        responseCode = 0;
                        break;
                    }
                    // Each pass takes up to 20 ids. For 45 products, the slices are 0 to 20, 20 to
                    // 40 and 40 to 45, where the last end is clamped from 60 down to size.
                    int end = start + 20;
                    // Copies the slice, so later batches do not depend on a subList view of
                    // products.
                    ArrayList batch = new ArrayList(products.subList(start, end > size ? size : end));
                    ArrayList<String> productIds = new ArrayList<>();
                    int batchSize = batch.size();
                    for (int i = 0; i < batchSize; i++) {
                        productIds.add(((SkuItem) batch.get(i)).productId);
                    }
                    Bundle itemBundle = new Bundle();
                    itemBundle.putStringArrayList("ITEM_ID_LIST", productIds);
                    itemBundle.putString("playBillingLibraryVersion", client.libraryVersion);
                    Bundle response;
                    try {
                        n2_2 service = client.service;
                        // Version 20 when supportsApiVersion20 is set, otherwise 17.
                        int apiVersion = true != client.supportsApiVersion20 ? 17 : 20;
                        String packageName = client.context.getPackageName();
                        // Subscription pending purchases are requested only when the service
                        // supports api 19 and the options enable them.
                        int pendingForSubscriptions = (client.supportsApiVersion19 && client.options.pendingSubscriptionsEnabled) ? 1 : 0;
                        String libraryVersion = client.libraryVersion;
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        // Always true here. Unlike branches 0 and 1, this value does not come from
                        // options.
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        if (pendingForSubscriptions != 0) {
                            extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        int batchCount = batch.size();
                        boolean hasOfferToken = false;
                        for (int i = 0; i < batchCount; i++) {
                            SkuItem skuItem = (SkuItem) batch.get(i);
                            offerTokens.add(null);
                            hasOfferToken |= !TextUtils.isEmpty(null);
                            // A "first_party" product throws NullPointerException. The catch below
                            // turns that into code 6 for the whole query, so no later batch is
                            // sent.
                            if (skuItem.productType.equals("first_party")) {
                                throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                            }
                        }
                        if (hasOfferToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        l2_2 serviceStub = (l2_2) service;
                        Parcel data = serviceStub.T();
                        data.writeInt(apiVersion);
                        data.writeString(packageName);
                        data.writeString(productType);
                        int ignored = o2_2.a;
                        // Two bundles follow, item ids first and extras second, each preceded by
                        // the value 1. The request ends by passing 901.
                        data.writeInt(1);
                        itemBundle.writeToParcel(data, 0);
                        data.writeInt(1);
                        extraParams.writeToParcel(data, 0);
                        Parcel reply = serviceStub.e0(data, 901);
                        response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                    } catch (Exception e) {
                        g_2.h("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        client.logEvent(BillingEventFactory.create(43, 7, BillingResponseCode.INTERNAL_ERROR));
                        debugMessage = "An internal error occurred.";
                        responseCode = 6;
                        break;
                    }
                    // A null reply ends the query with code 4, item unavailable.
                    if (response == null) {
                        g_2.g("BillingClient", "queryProductDetailsAsync got empty product details response.");
                        client.logEvent(BillingEventFactory.create(44, 7, BillingResponseCode.ITEM_UNAVAILABLE));
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        break;
                    }
                    // Without DETAILS_LIST, the reply's own code and message are used. A non-zero
                    // code is passed through as it is. A zero code with no list is still treated
                    // as failure and becomes 6.
                    if (!response.containsKey("DETAILS_LIST")) {
                        responseCode = g_2.a("BillingClient", response);
                        debugMessage = g_2.d("BillingClient", response);
                        if (responseCode != 0) {
                            g_2.g("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                            client.logEvent(BillingEventFactory.create(23, 7, BillingResponseCode.newResult(responseCode, debugMessage)));
                            break;
                        }
                        g_2.g("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        client.logEvent(BillingEventFactory.create(45, 7, BillingResponseCode.newResult(6, debugMessage)));
                        responseCode = 6;
                        break;
                    }
                    ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                    // The key is present but holds no string list, so the query ends with code 4.
                    if (detailsList == null) {
                        g_2.g("BillingClient", "queryProductDetailsAsync got null response list");
                        client.logEvent(BillingEventFactory.create(46, 7, BillingResponseCode.ITEM_UNAVAILABLE));
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        break;
                    }
                    boolean decodeFailed = false;
                    // Decoding stops at the first bad entry. Entries before it in this batch are
                    // already in the list and are kept.
                    for (int i = 0; i < detailsList.size(); i++) {
                        String detailsJson = detailsList.get(i);
                        try {
                            ProductDetails productDetails = new ProductDetails(detailsJson);
                            g_2.f("BillingClient", "Got product details: ".concat(productDetails.toString()));
                            productDetailsList.add(productDetails);
                        } catch (JSONException e) {
                            g_2.h("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                            client.logEvent(BillingEventFactory.create(47, 7, BillingResponseCode.newResult(6, "Error trying to decode SkuDetails.")));
                            debugMessage = "Error trying to decode SkuDetails.";
                            decodeFailed = true;
                            break;
                        }
                    }
                    if (decodeFailed) {
                        responseCode = 6;
                        break;
                    }
                    // start may pass size. For 45 products, the third pass sets start to 60, and
                    // the next check ends the loop with code 0.
                    start = end;
                    // Reset so that a fully successful run reports an empty debug message.
                    debugMessage = "";
                }
                // One callback covers all batches. It always receives the accumulated list, on
                // failure as well as on success.
                productDetailsCallback.onProductDetailsResponse(BillingResponseCode.newResult(responseCode, debugMessage), productDetailsList);
                return null;
            }
            case 4: {
                BillingClientImpl billingClient = this.client;
                String itemType = (String) arg;
                // In this branch, the callback field holds a String sku, not a listener.
                String sku = (String) callback;
                n2_2 service = billingClient.service;
                String packageName = billingClient.context.getPackageName();
                l2_2 serviceStub = (l2_2) service;
                Parcel data = serviceStub.T();
                data.writeInt(3);
                data.writeString(packageName);
                data.writeString(itemType);
                data.writeString(sku);
                // Sends version 3, the package, the item type, the sku and a null fourth string,
                // then passes 3.
                data.writeString(null);
                Parcel reply = serviceStub.e0(data, 3);
                Bundle response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                reply.recycle();
                // Returns the reply Bundle unparsed. No event is logged and no callback is made,
                // so the caller must read the response code itself.
                return response;
            }
            default: {
                // Handles every opType outside 0 to 4.
                AcknowledgeParams acknowledgeParams = (AcknowledgeParams) arg;
                AcknowledgeCallback acknowledgeCallback = (AcknowledgeCallback) callback;
                Bundle response;
                try {
                    n2_2 service = client.service;
                    String packageName = client.context.getPackageName();
                    String purchaseToken = acknowledgeParams.purchaseToken;
                    String libraryVersion = client.libraryVersion;
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                    l2_2 serviceStub = (l2_2) service;
                    Parcel data = serviceStub.T();
                    // Sends version 9, the package, the purchase token and an extras bundle
                    // holding the library version, then passes 902.
                    data.writeInt(9);
                    data.writeString(packageName);
                    data.writeString(purchaseToken);
                    int ignored = o2_2.a;
                    data.writeInt(1);
                    extraParams.writeToParcel(data, 0);
                    Parcel reply = serviceStub.e0(data, 902);
                    response = (Bundle) o2_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                } catch (Exception e) {
                    g_2.h("BillingClient", "Error acknowledge purchase!", e);
                    this.client.logEvent(BillingEventFactory.create(28, 3, BillingResponseCode.SERVICE_DISCONNECTED));
                    acknowledgeCallback.onAcknowledgeResponse(BillingResponseCode.SERVICE_DISCONNECTED);
                    return null;
                }
                // Code and debug message both come from the reply Bundle. Unlike consume, a
                // non-zero code here logs no event before the callback.
                acknowledgeCallback.onAcknowledgeResponse(BillingResponseCode.newResult(g_2.a("BillingClient", response), g_2.d("BillingClient", response)));
                return null;
            }
        }
    }
}
