/*
 * Wraps a Play Billing client that reports owned purchases as a persisted premium flag and flows.
 * connect(context) must run first: it builds the client with this object as both listeners and
 * starts the connection. A successful setup launches one coroutine that fills purchasesStateFlow
 * with product details for productDetailsList and then runs queryPurchases. queryPurchases and the
 * purchase callbacks feed handlePurchases, which consumes or acknowledges each purchase, writes
 * BillingPref.isPremium and emits to purchaseEventFlow. launchBillingFlow records a pending
 * product that is reported through purchaseUpdateCallback once a later purchase pass finds it.
 */
package com.base.app.utility.billing.manager

import billing.PurchaseUpdateCallback
import billing.RetryPolicies
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.base.app.utility.billing.model.IAPProductType
import iap.PurchaseItem
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.PendingPurchasesParams
import timber.log.Timber
import util.preferredSubscriptionOffer

class BillingManager : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * SupervisorJob keeps one failed launched query from cancelling the other coroutines in this
     * scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("BillingManagerScope"))
    
    /**
     * Replaced as a whole after each successful setup with the detailed catalogue returned by
     * queryProductDetails.
     */
    private val _purchasesState = MutableStateFlow<List<PurchaseItem>>(emptyList())
    val purchasesStateFlow = _purchasesState.asStateFlow()
    
    private val _purchasedSetState = MutableStateFlow<Set<String>>(emptySet())

    /**
     * This flow has no replay, so a collector that subscribes after an emission misses it;
     * purchasedFlow seeds itself from the saved flag for that reason.
     */
    private val _premiumAckedEvents = MutableSharedFlow<List<Purchase>>()
    val purchaseEventFlow = _premiumAckedEvents.asSharedFlow()

    // Starts from the saved state, then follows the acknowledged purchase events
    val purchasedFlow = _premiumAckedEvents.map { it.isNotEmpty() }
        .onStart { emit(BillingPref.isPremium) }
        .distinctUntilChanged()
    
    /**
     * Assigned only in connect(context); any query, connect() or endConnection() before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBillingClient: BillingClient
    
    /**
     * Called with the pending product once a purchase pass finds its id among the handled
     * non-consumable purchases.
     */
    var purchaseUpdateCallback: PurchaseUpdateCallback? = null
    
    /**
     * The catalogue queried on each setup and used to decide which purchases are consumed, so it
     * should be set before connecting.
     */
    var productDetailsList=listOf<PurchaseItem>()
    /**
     * Set by launchBillingFlow and cleared on user cancel or after it has been reported.
     */
    private  var pendingProduct:PurchaseItem? = null
    /**
     * Merges owned INAPP and SUBS purchases into one set; a failed query only logs and adds
     * nothing. If both queries fail, the empty set reaches handleNonConsumablePurchases and the
     * saved premium flag becomes false.
     */
    suspend fun queryPurchases(){
        val purchaseSet= mutableSetOf<Purchase>()
        val paramsInApp = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        mBillingClient.queryPurchasesAsync(paramsInApp).apply {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchaseSet.addAll(purchasesList)
            } else {
                "${billingResult.responseCode}-${billingResult.debugMessage}".d()
            }
        }

        // When disconnected, this pass skips subscriptions and reconnects; the next successful
        // setup runs queryPurchases again.
        val isSubscriptionSupported = when (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                connect()
                false
            }
            BillingResponseCode.OK -> true
            else -> {
                "Subscriptions are not supported".d()
                false
            }
        }
        if (isSubscriptionSupported) {
            val paramsSubs = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            mBillingClient.queryPurchasesAsync(paramsSubs).apply {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    purchaseSet.addAll(purchasesList)
                } else {
                    "${billingResult.responseCode}-${billingResult.debugMessage}".d()
                }
            }
        }
        purchaseSet.toString().d()
        handlePurchases(purchaseSet)
    }
    private suspend fun handlePurchases(purchases: Set<Purchase>) {
                // Only PURCHASED entries continue, so PENDING purchases are neither consumed nor
                // counted toward premium.
                val filtered = purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // The ids to consume come from catalogue entries that are both consumable and
                // InApp. Any other purchase, including subscriptions and ids missing from the
                // catalogue, is treated as non-consumable. Example: with consumable id coins, a
                // purchase of premium_sub goes to nonConsumables.
                val inApp = productDetailsList.filter{it.isConsumable && it.type== IAPProductType.InApp}.map { it.id }.distinct()
                val consumables = mutableListOf<Purchase>()
                val nonConsumables = mutableListOf<Purchase>()
                filtered.forEach {
                    if (it.products.any { it in inApp }) {
                        consumables.add(it)
                    } else {
                        nonConsumables.add(it)
                    }
                }
                "$consumables $nonConsumables".d()
                // Consumables are handled first; only the non-consumable step updates the premium
                // flag and emits events.
                handleConsumablePurchases(consumables)
                handleNonConsumablePurchases(nonConsumables)
    }
    private suspend fun handleConsumablePurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    consumePurchase(purchase)
                }
                else -> {}
            }
        }
    }
    /**
     * Consumed purchases are never added to the emitted list, so they do not affect premium state.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val billingResult = withContext(Dispatchers.IO){
            mBillingClient.consumePurchase(consumeParams)
        }

        // An OK response logs the purchase; any other code logs an empty message and the purchase
        // stays unconsumed until a later pass.
        billingResult.billingResult.responseCode.takeIf { it == BillingResponseCode.OK }?.let {
            purchase.toString().d()
        }?:"".d()
    }
    /**
     * A purchase counts as a success if it was already acknowledged or if its acknowledgement now
     * succeeds. A failed acknowledgement leaves it out, so if it is the only purchase, premium is
     * false for this pass.
     */
    private suspend fun handleNonConsumablePurchases(purchases: List<Purchase>) {
        val successList = mutableListOf<Purchase>()
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (!purchase.isAcknowledged) {
                        val ack = acknowledgePurchase(purchase)
                        if (ack){
                            successList.add(purchase)
                        }
                    } else {
                        purchase.toString().d()
                        successList.add(purchase)
                    }
                }
                else -> {}

            }
        }
        successList.toString().d()
        // Premium is true exactly when at least one non-consumable purchase succeeded.
        if (successList.isNotEmpty()) {
            BillingPref.isPremium = true
        }else{
            BillingPref.isPremium = false
        }

        // Emits even an empty list, so purchasedFlow maps it to false.
        _premiumAckedEvents.emit(successList)

        // The match runs over every non-consumable in this batch, including ones whose
        // acknowledgement failed. A consumable pending product never matches here because
        // consumables take the other path.
        if (successList.isNotEmpty()&&pendingProduct!=null){
            val isPurchased = purchases.any { it.products.contains(pendingProduct!!.id) }
            if (isPurchased){
                purchaseUpdateCallback?.onPurchased(pendingProduct!!)
                pendingProduct=null
            }
        }
    }
    /**
     * Reads the persisted flag only and does not query the client.
     */
    fun hasSavedPurchase(): Boolean {
       return BillingPref.isPremium
    }

    /**
     * The initialization check comes first so an unconnected manager returns false instead of
     * throwing.
     */
    fun isReady() = ::mBillingClient.isInitialized && mBillingClient.isReady

    /**
     * Returns true only on an OK response; other codes log an empty message and return false.
     */
    suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val billingResult = withContext(Dispatchers.IO){
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
        billingResult.responseCode.takeIf { it == BillingResponseCode.OK }?.let {
            purchase.toString().d()
            return true
        }?:"".d()
        return false
    }

    /**
     * Drops blank ids, queries subscriptions and one-time products separately, and attaches
     * details through copy. Ids that Play does not return, or whose query failed, are dropped.
     * Example: input [A sub, B inapp, C sub] collects [A, C, B] and is sorted back to [A, B, C].
     */
    suspend fun queryProductDetails(
        products: List<PurchaseItem>
    ): List<PurchaseItem> {
        val realProducts = products.filter { it.id.isNotEmpty() }
        val subs= mutableListOf<PurchaseItem>()
        val normal= mutableListOf<PurchaseItem>()
        realProducts.forEach {
            if(it.type== IAPProductType.Subscription) subs.add(it)
            else normal.add(it)
        }
        val productList= mutableListOf<PurchaseItem>()
        if (subs.isNotEmpty()) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(subs.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }).build()

            val resultDetails= withContext(Dispatchers.IO) {
                mBillingClient.queryProductDetails(queryProductDetailsParams)
            }

            // This local ProductDetails list shadows the property of the same name within this
            // block.
            val productDetailsList = resultDetails.productDetailsList
            if (resultDetails.billingResult.responseCode == BillingResponseCode.OK
                && productDetailsList != null
            ) {
                productList.addAll(
                    subs.mapNotNull { product ->
                        productDetailsList.firstOrNull { it.productId == product.id }
                            ?.let { product.copy(productDetails = it) }
                    }
                )
            }
        }

        if (normal.isNotEmpty()){
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(normal.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }).build()

            val resultDetails = withContext(Dispatchers.IO){
                mBillingClient.queryProductDetails(queryProductDetailsParams)
            }


            val productDetailsList = resultDetails.productDetailsList
            if (resultDetails.billingResult.responseCode == BillingResponseCode.OK
                && productDetailsList != null
            ) {
                productList.addAll(
                    normal.mapNotNull { product ->
                        productDetailsList.firstOrNull { it.productId == product.id }
                            ?.let { product.copy(productDetails = it) }
                    }
                )
            }
        }
        productList.toString().d()
        // For a duplicated id, toMap keeps the later index as the sort key.
        val productPosMap = products.mapIndexed { index, product ->
            product.id to index
        }.toMap()

        return productList.sortedBy { productPosMap[it.id] ?: Int.MAX_VALUE }
            .filter { it.productDetails!=null }
            .distinctBy { it.id }
    }
    
    /**
     * Collects SUBS history, then INAPP history, into one set; a failed or null result adds
     * nothing and is logged.
     */
    suspend fun queryPurchaseHistory(): Set<PurchaseHistoryRecord> {
        val purchaseHistoryRecordSet = mutableSetOf<PurchaseHistoryRecord>()
        val paramsSub = QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        mBillingClient.queryPurchaseHistory(paramsSub).apply {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchaseHistoryRecordList?.let {
                    purchaseHistoryRecordSet.addAll(it)
                }
            } else {
                "queryPurchaseHistory SubsError:${billingResult.responseCode}-${billingResult.debugMessage}".d()
            }
        }

        val paramsInApp = QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        mBillingClient.queryPurchaseHistory(paramsInApp).apply {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchaseHistoryRecordList?.let {
                    purchaseHistoryRecordSet.addAll(it)
                }
            } else {
                "queryPurchaseHistory InAppError:${billingResult.responseCode}-${billingResult.debugMessage}".d()
            }
        }
        
        "queryPurchaseHistory:$purchaseHistoryRecordSet".d()
        return purchaseHistoryRecordSet
    } // end queryPurchaseHistory
    
    /**
     * pendingProduct is stored before the details check, so a product without productDetails
     * becomes pending although no flow is launched. The outcome arrives later in
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, product: PurchaseItem) {
        product.toString().d()
        pendingProduct=product
        product.productDetails?.apply {
            val productDetailsParamsList=BillingFlowParams.ProductDetailsParams.newBuilder().run {
                setProductDetails(this@apply)
                // Subscriptions need the token of the offer to present
                if (productType == BillingClient.ProductType.SUBS) {
                    // If preferredSubscriptionOffer finds no offer, an empty token is passed.
                    setOfferToken(this@apply.preferredSubscriptionOffer()?.offerToken ?: "")
                }
                build()
            }
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(productDetailsParamsList)
            ).build()
            // The launch call is run through RetryPolicies.taskExecutionRetryPolicy with the
            // client and this manager.
            RetryPolicies.taskExecutionRetryPolicy(mBillingClient, this@BillingManager) {
                mBillingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }
    
    /**
     * The client is built only once, from the application context, with pending purchases enabled
     * for one-time products. Later calls reuse it and only reconnect.
     */
    fun connect(context: Context) {
        if (!::mBillingClient.isInitialized) {
            mBillingClient = BillingClient.newBuilder(context.applicationContext)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
        connect()
    }

    /**
     * Starts a connection only when the client is not ready; the result arrives in
     * onBillingSetupFinished.
     */
    fun connect() {
        mBillingClient.run {
            if (!isReady) {
                "Google Play does not recognize the purchase${BillingClient.FeatureType.SUBSCRIPTIONS}. Connecting to BillingClient".d()
                startConnection(this@BillingManager)
            } else {
                "The BillingClient is ready. You can query purchase.".d()
            }
        }
    }
    
    /**
     * After this the client is not ready; connect() starts a new connection on the same client.
     */
    fun endConnection() {
        "connect".d()
        mBillingClient.endConnection()
    }

            override fun onBillingServiceDisconnected() {
                "onBillingServiceDisconnected".d()
                // Reconnection goes through RetryPolicies.connectionRetryPolicy, which is handed
                // connect as its action.
                RetryPolicies.connectionRetryPolicy { connect() }
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) {
                    "Connection onBillingSetupFinished and the success result".d()
                    // The billing client is ready. You can query purchases here.
                    RetryPolicies.connectionRetryCount.set(1)
                    // Details are fetched before purchases in the same coroutine, so the catalogue
                    // state is updated first. Classification still reads productDetailsList, not
                    // this result.
                    coroutineScope.launch {
                        _purchasesState.value = queryProductDetails(productDetailsList)
                        queryPurchases()
                    }
                    // NOTE: we do *not* launch the billing flow within the connection finished callback!
                } else {
                    "Connection onBillingSetupFinished and it's fail".d()
                }
            }

            /**
             * On OK with purchases, on ITEM_ALREADY_OWNED and after a reconnect, owned purchases
             * are re-queried instead of using the callback list directly. Codes other than
             * USER_CANCELED leave pendingProduct set for a later pass.
             */
            override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
                when (result.responseCode) {
                    BillingResponseCode.SERVICE_DISCONNECTED -> {
                        "onPurchasesUpdated - Service disconnected".d()
                        connect()
                    }
                    BillingResponseCode.OK ->{
                        "onPurchasesUpdated - Purchases".d()

                        // The whole owned set, so a pending purchase cannot clear a saved one.
                        if (!purchases.isNullOrEmpty()) {
                            coroutineScope.launch {
                                queryPurchases()
                            }
                        }

                    }
                    BillingResponseCode.USER_CANCELED -> {
                        "onPurchasesUpdated - Purchases onCanceld".d()
                        pendingProduct=null
                    }
                    BillingResponseCode.ITEM_ALREADY_OWNED -> { // item already owned? call queryPurchasesAsync to verify and process all such items
                        "onPurchasesUpdated - Purchases onItem already owned? call queryPurchasesAsync".d()
                        coroutineScope.launch {
                            queryPurchases()
                        }
                    }
                    else -> {
                        "onPurchasesUpdated -Purchase code:${result.responseCode}".d()
                    }
                }
            }
}

/**
 * Every log line in this code goes through this helper at Timber debug level.
 */
private fun String.d() = Timber.d(this)
