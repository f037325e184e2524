/*
 * Shows the detail screen for one detected coin, built from a DetectDetail parcel and two optional
 * extras read from the launching intent. initViews fills the text, images, feature list and shop
 * list from that detail. An observer on billingManager.purchasedFlow then turns blur, unlock
 * buttons and ads on or off. Tapping the shop check hands the detail to the view model, and the
 * resulting saleStateBox state opens a sale catalogue, an eBay search page or the premium screen.
 * The native ad is loaded on every resume and released in onDestroy.
 */
package com.base.app.ui.coin_detail.detect

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.base.app.ui.adapter.CoinItemListAdapter
import app.hilt.HiltActivityBase
import app.inject.openPremium
import com.base.app.ui.chat_ai.chat.ChatAIActivity
import com.base.app.ui.shop.coin_catalog.ShopCoinCatalogActivity
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.setupEdgeToEdge
import com.base.data.domain.model.DetectDetail
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import heartbeat.CoinDetailIntents
import app.ui.binding.CoinDetectDetailBinding
import app.ui.list.FeatureAdapter
import kotlinx.coroutines.launch
import listener.ScrollViewScrollChangeListener
import pricing.formatPrice
import app.ui.state.EbayStateCheckOnWebView
import app.ui.state.EbayStateError
import app.ui.state.EbayStateLoading
import app.ui.state.EbayStateSuccess
import timber.log.Timber
import java.util.Base64
import kotlin.random.Random

@AndroidEntryPoint
class CoinDetectDetailActivity : HiltActivityBase<CoinDetectDetailBinding>(4) {
    private val viewModel: CoinDetectDetailVM by viewModels()

    /**
     * Stays null when the intent has no detail extra; the population block is then skipped, and
     * the shop check and eBay search do nothing.
     */
    var detail: DetectDetail? = null
    /**
     * Defaults to true when the extra is missing. When false, the chat and shop links open without
     * a purchase and nothing is blurred, but the ads still follow purchase state alone.
     */
    var requireUnlockInfo = true

    /**
     * Lazy, so the ad unit string is read on first use in onResume or onDestroy rather than during
     * construction.
     */
    private val nativeAdHelper by lazy { NativeAdHelper(this.getString(R.string.admob_native_id)) }

    override fun initViews() {
        // Read first, because every step below depends on these extras.
        detail = intent?.let {
            IntentCompat.getParcelableExtra(it, "coin_detect_detail", DetectDetail::class.java)
        }
        requireUnlockInfo = intent?.getBooleanExtra("require_unlock_info", true) ?: true

        // The toolbar back button also goes through this dispatcher, so both paths end in
        // handleBackPressed.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }

        //// Edge to Edge
        setupEdgeToEdge()

        val useType = intent?.getStringExtra("use_type_key") ?: "coin"
        // "coin" is the fallback when no type extra is passed; any other type squares the corners
        // of both coin images.
        if (useType != "coin") {
            val shape = ShapeAppearanceModel.builder()
                .setAllCornerSizes(0f)
                .build()
            binding.ivObverse.shapeAppearanceModel = shape
            binding.ivReverse.shapeAppearanceModel = shape
        }

        binding.btnUnlockPrice.setSafeClickListener {
            openPremium(this, "unlock_price_info_coin")
        }

        binding.btnUnlockFeature.setSafeClickListener {
            openPremium(this, "unlock_info_coin")
        }

        binding.btnBack.setSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvCheckCoinShop.setSafeClickListener {
            if (detail == null)
                return@setSafeClickListener

            // Only emits; the outcome arrives through the saleStateBox observer below.
            viewModel.selectedCoins.tryEmit(detail!!)
        }

        binding.scrollView.setOnScrollChangeListener(
            ScrollViewScrollChangeListener(this, 0)
        )

        binding.llChatAi.setSafeClickListener {
            // Chat opens when the user has purchased or this screen was opened with
            // requireUnlockInfo set to false; otherwise the premium screen opens.
            if (billingManager.hasSavedPurchase() || !requireUnlockInfo) {
                val intent = Intent(this, ChatAIActivity::class.java)
                intent.putExtra("COIN_EXTRA", detail)
                startActivity(intent)
            } else {
                openPremium(this, "gemini_more_info_coin")
            }
        }

        // The CheckOnWebView state, the Error state and an empty Success result all fall back the
        // same way: an eBay search for purchasers, or the premium screen for everyone else.
        // Loading only toggles the spinner.
        viewModel.saleStateBox.asLiveData().observe(this@CoinDetectDetailActivity) { state ->
            when (state) {
                EbayStateCheckOnWebView.instance -> {
                    showLoading(false)
                    if (billingManager.hasSavedPurchase()) {
                        openEbaySearch()
                    } else {
                        openPremium(this, "gemini_more_info_coin")
                    }
                }

                is EbayStateError -> {
                    showLoading(false)
                    if (billingManager.hasSavedPurchase()) {
                        openEbaySearch()
                    } else {
                        openPremium(this, "gemini_more_info_coin")
                    }
                }

                EbayStateLoading.instance -> showLoading(true)

                is EbayStateSuccess -> {
                    showLoading(false)
                    // A non-empty result is copied into an ArrayList because
                    // putParcelableArrayListExtra accepts only that type.
                    if (!(state.data as List<*>).isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val data: ArrayList<Parcelable> = ArrayList(state.data as List<Parcelable>)
                        val intent = Intent(this, ShopCoinCatalogActivity::class.java)
                        intent.putParcelableArrayListExtra("coin_catalog_sale", data)
                        startActivity(intent)
                    } else {
                        if (billingManager.hasSavedPurchase()) {
                            openEbaySearch()
                        } else {
                            openPremium(this, "gemini_more_info_coin")
                        }
                    }
                }
            }
        }

        // Runs on every emission, so a purchase made while this screen is open updates it in
        // place. Example: not purchased with requireUnlockInfo true gives canBlur true and shows
        // the unlock buttons. With requireUnlockInfo false, nothing is blurred but the native and
        // banner ads stay visible.
        billingManager.purchasedFlow.asLiveData().observe(this@CoinDetectDetailActivity) {
            val isPurchased = it
            val canBlur = !isPurchased && requireUnlockInfo
            binding.tvValue.setBlur(canBlur)
            binding.tvDescription.setBlur(canBlur)
            binding.tvYear.setBlur(canBlur)
            binding.tvDenomination.setBlur(canBlur)
            (binding.rvFeature.adapter as? FeatureAdapter)?.let { adapter ->
                adapter.blurEnabled = canBlur
                // Rebinds every row so that each one picks up the new blur flag.
                adapter.notifyDataSetChanged()
            }
            binding.tvChatAi.isVisible = !isPurchased && requireUnlockInfo
            binding.btnUnlockFeature.isVisible = !isPurchased && requireUnlockInfo
            binding.btnUnlockPrice.isVisible = !isPurchased && requireUnlockInfo
            binding.viewNativeAd.isVisible = !isPurchased
            binding.viewBannerAd.isGone = isPurchased
            if (!isPurchased)
                // The banner is loaded only while the user has not purchased.
                loadMediumBanner(binding.viewBannerAd.adView)
        }

        detail?.let { detail ->
            binding.tvTitle.text = detail.title
            binding.tvTitleToolbar.text = detail.title

            binding.tvCountry.text = detail.country

            binding.tvYear.setBlurredText(detail.year ?: "")
            binding.tvDenomination.setBlurredText(detail.denomination ?: "")

            binding.tvDescription.setBlurredText(detail.description ?: "")
            val trimmedValue = detail.value?.trim()
            // A blank value or a lone dash counts as missing.
            val value = if (trimmedValue.isNullOrEmpty() || trimmedValue == "-") {
                if (!billingManager.hasSavedPurchase() && requireUnlockInfo) {
                    // A random placeholder range stands in for the missing price, and the blur
                    // condition matches canBlur above. Example: a priceMin of 12.3 gives a
                    // priceMax drawn from 12.3 up to 10000.
                    val priceMin = Random.nextDouble(0.5, 500.0)
                    val priceMax = Random.nextDouble(priceMin, 10000.0)
                    "$${priceMin.formatPrice()} - $${priceMax.formatPrice()}"
                } else {
                    // Purchasers and unlocked screens see a plain no-transactions message instead
                    // of the placeholder.
                    getString(R.string.no_transactions_in_the_market)
                }
            } else {
                trimmedValue
            }
            binding.tvValue.setBlurredText(value, 24f)

            val obverseImage = detail.obverseImage
            obverseImage?.let {
                // Values starting with http are loaded by Glide. Anything else is treated as
                // Base64 after the data URI prefix is removed. Invalid Base64 throws and is
                // caught, giving a null bitmap.
                if (it.startsWith("http")) {
                    Glide.with(this).load(it).into(binding.ivObverse)
                } else {
                    val bitmap: Bitmap? = try {
                        val imageBytes = Base64.getDecoder().decode(
                            it.replace(
                                "data:image/jpg;base64,", ""
                            )
                        )
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // A null bitmap, from a failed decode or from bytes BitmapFactory cannot read,
                    // leaves the view with no image.
                    binding.ivObverse.setImageBitmap(bitmap)
                }
                Timber.d("observer >>> $it")
            }

            val reverseImage = detail.reverseImage
            reverseImage?.let {
                // Loads the same way as the obverse image above.
                if (it.startsWith("http")) {
                    Glide.with(this).load(it).into(binding.ivReverse)
                } else {
                    val bitmap: Bitmap? = try {
                        val imageBytes = Base64.getDecoder().decode(
                            it.replace(
                                "data:image/jpg;base64,", ""
                            )
                        )
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    binding.ivReverse.setImageBitmap(bitmap)
                }
                Timber.d("reserver >>> $reverseImage")
            }

            // The purchasedFlow observer finds this adapter through rvFeature.adapter and sets its
            // blur flag.
            binding.rvFeature.adapter = FeatureAdapter(this, detail.features)

            // Exactly one of the shop list and the check-shop-now link is shown.
            binding.rvShopLastdodo.isVisible = detail.shopLastdodoItems.isNotEmpty()
            binding.llCheckShopNow.isVisible = detail.shopLastdodoItems.isEmpty()

            if (detail.shopLastdodoItems.isNotEmpty()) {
                binding.rvShopLastdodo.adapter = CoinItemListAdapter(
                    this@CoinDetectDetailActivity, detail.shopLastdodoItems, { ebay ->
                        if (billingManager.hasSavedPurchase() || !requireUnlockInfo) {
                            // The interstitial ad runs first, and the web view opens only in its
                            // completion callback.
                            showInterstitialAd(false) {
                                startActivity(
                                    WebViewActivity.newIntent(
                                        this@CoinDetectDetailActivity,
                                        ebay.originURL
                                    )
                                )
                            }
                        } else {
                            openPremium(this, "unlock_shop_coin_lastdodo")
                        }
                    }, false)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): CoinDetectDetailBinding =
        CoinDetectDetailBinding.inflate(inflater)

    /**
     * Builds an eBay search from the URL-encoded title. A null title gives an empty query, and a
     * null detail opens nothing. Example: the title "Liberty Dollar" becomes
     * _nkw=Liberty%20Dollar.
     */
    private fun openEbaySearch() {
        detail?.let {
            startActivity(
                WebViewActivity.newIntent(
                    this,
                    "https://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(it.title ?: "")
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, releasing the ad held by the lazily created helper.
        nativeAdHelper.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh native ad on every resume. Binding is launched in lifecycleScope, so it
        // is dropped if the activity is destroyed first.
        nativeAdHelper.loadAd(this) {
            lifecycleScope.launch {
                binding.viewNativeAd.bindNativeAd(it)
            }
        }
    }

    companion object {
        /** The catalogue's name for the detail factory of heartbeat.CoinDetailIntents. */
        fun newIntent(
            activity: FragmentActivity,
            detail: DetectDetail,
            requireUnlockInfo: Boolean,
            useType: String
        ): Intent = CoinDetailIntents.createDetectDetailIntent(activity, detail, requireUnlockInfo, useType)
    }
}
