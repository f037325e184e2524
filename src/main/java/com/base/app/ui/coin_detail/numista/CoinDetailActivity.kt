/*
 * Displays one coin's details and hides prices and some specs behind a purchase, with ads shown to
 * users who have not bought it. initViews reads the intent extras, wires the buttons and then
 * observes three streams: purchase state from billingManager, plus load state and collection
 * membership from the view model. Only after that does it emit the coin id into
 * viewModel.coinIdFlow to start loading. The purchase observer and the success branch both call
 * setBlurEnabled. The feature adapter only exists after a successful load, so any earlier call
 * blurs the text views alone.
 */
package com.base.app.ui.coin_detail.numista

import app.ui.list.FeatureAdapter
import app.hilt.HiltActivityBase
import app.inject.openPremium
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import coindetail.CoinIdEvent
import coindetail.DialogClickListener
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import listener.ScrollViewScrollChangeListener
import com.base.app.utility.PrefManager
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.setupEdgeToEdge
import com.base.data.domain.model.Coin
import com.base.data.domain.model.Feature
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.ActivityCoinDetailBinding
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateLoading
import app.ui.state.WebPageStateSuccess

class CoinDetailActivity : HiltActivityBase<ActivityCoinDetailBinding>(5) {

    override fun inflateBinding(inflater: LayoutInflater): ActivityCoinDetailBinding =
        ActivityCoinDetailBinding.inflate(inflater)

    val viewModel by viewModels<CoinDetailVM>()

    /**
     * Overwritten on every success state, even with null; while it is null the add-to-collection
     * button emits nothing.
     */
    var selectedCoin: Coin? = null
    /**
     * Defaults to true when the extra is absent. It decides the ad layout and the blur, and
     * whether the free detail view is marked as used.
     */
    var requireUnlock: Boolean = true
    /**
     * An absent extra becomes "", and that empty id is still emitted at the end of initViews.
     */
    var coinId: String = ""

    override fun initViews() {
        requireUnlock = intent?.getBooleanExtra("is_require_unlock", true) ?: true
        coinId = intent?.getStringExtra("coin_id") ?: ""

        // btnBack also ends up here, because it goes through the same dispatcher.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }

        setupEdgeToEdge()

        binding.btnAddToCollection.setSafeClickListener {
            // Pushing the coin into favoriteToggles happens only after the interstitial callback, and
            // only if a coin has loaded.
            showInterstitialAd(false) {
                selectedCoin?.let {
                    viewModel.favoriteToggles.tryEmit(it)
                }
            }
        }
        binding.btnUnlockPrice.setSafeClickListener {
            openPremium(this, "unlock_info_coin")
        }
        binding.btnUnlockFeature.setSafeClickListener {
            openPremium(this, "unlock_info_coin")
        }
        binding.btnBack.setSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.scrollView.setOnScrollChangeListener(ScrollViewScrollChangeListener(this, 1))

        // Runs again on each purchase-state emission, so ads and blur follow purchases made while
        // the screen is open.
        billingManager.purchasedFlow.asLiveData().observe(this) { isPurchased ->
            // Show/Hide banner ad
            if (isPurchased || !remoteConfig.getBoolean("a1_show_banner_ad_detail_coin")) {
                binding.adViewParent.isVisible = false
                binding.adMediumViewParent.isVisible = false
            } else {
                // The medium banner is only shown when no unlock is required. Both loaders run
                // whenever ads are on, even when the medium container is hidden.
                if (requireUnlock) {
                    binding.adViewParent.isVisible = true
                    binding.adMediumViewParent.isVisible = false
                } else {
                    binding.adViewParent.isVisible = true
                    binding.adMediumViewParent.isVisible = true
                }
                loadBannerAd(binding.adViewContainer)
                loadMediumBanner(binding.adMediumViewContainer)
            }

            // Show/Hide blur feature
            if (!isPurchased && requireUnlock) {
                setBlurEnabled(true)
                binding.btnUnlockFeature.isVisible = true
                binding.btnUnlockPrice.isVisible = true
            } else {
                setBlurEnabled(false)
                binding.btnUnlockFeature.hide()
                binding.btnUnlockPrice.hide()
            }
        }

        viewModel.coinDetailBox.asLiveData().observe(this) {
            // Loading is matched by equality with the shared instance; the error and success
            // states are matched by type.
            if (it == WebPageStateLoading.instance) {
                showLoading(true)
            } else if (it is WebPageStateError) {
                showLoading(false)
                // A new dialog is built on every error emission, with cancel and retry both
                // handled by DialogClickListener.
                MaterialAlertDialogBuilder(this).run {
                    setTitle(resources.getString(R.string.failure))
                    setMessage(resources.getString(R.string.general_failure_message))
                    setNegativeButton(
                        resources.getString(R.string.cancel),
                        DialogClickListener(this@CoinDetailActivity, 0)
                    )
                    setPositiveButton(
                        resources.getString(R.string.retry),
                        DialogClickListener(this@CoinDetailActivity, 1)
                    )
                    show()
                }
            } else if (it is WebPageStateSuccess) {
                showLoading(false)
                // The payload is cast to a nullable Coin. A null coin leaves every view as it was
                // but still clears selectedCoin.
                val coinData = it.data as Coin?
                selectedCoin = coinData
                coinData?.let { coin ->
                    binding.tvTitleToolbar.text = coin.title
                    binding.tvTitle.text = coin.title
                    // Both bounds start at 0.0 and stay there when no entry has a price.
                    var maxPrice = 0.0
                    var minPrice = 0.0
                    if (coin.pricing.isNotEmpty()) {
                        coin.pricing.forEach { pricing ->
                            val currencySymbol = if (pricing.price.contains("€")) "€" else "$"
                            // An empty price skips just this entry; return@forEach moves on to the
                            // next one.
                            val price = if (pricing.price.isEmpty()) return@forEach else pricing.price
                                .replace("\\s".toRegex(), "")
                                .replace(currencySymbol, "")
                                // A "." or "," followed by just three digits groups thousands; the other
                                // one is the decimal mark, as in "1.234,50" and "1,234.50".
                                .replace("[.,](?=\\d{3}(\\D|$))".toRegex(), "").replace(',', '.')
                                .toDouble()
                            // A zero minimum counts as unset and is replaced by the next price
                            if (price < minPrice || minPrice == 0.0) minPrice = price
                            // For prices 5 and 12, the first sets both bounds to 5 and the second
                            // raises max to 12.
                            if (price > maxPrice) maxPrice = price
                        }
                    }
                    // Without a saved purchase a zero still prints as "0.0$". With one, zero
                    // becomes the lowercased unknown string. The "$" suffix is added even for euro
                    // prices.
                    val minText =
                        if (!billingManager.hasSavedPurchase()) "$minPrice$" else if (minPrice == 0.0) getString(R.string.unknown).lowercase() else "$minPrice$"
                    val maxText =
                        if (!billingManager.hasSavedPurchase()) "$maxPrice$" else if (maxPrice == 0.0) getString(R.string.unknown).lowercase() else "$maxPrice$"
                    // The second argument is the index of the last character, for example 4 for
                    // "12.5$".
                    binding.tvMinPrice.setBlurredText(minText, minText.length - 1, 24f)
                    binding.tvMaxPrice.setBlurredText(maxText, maxText.length - 1, 24f)
                    // GlideUrl rejects an empty URL, and a coin without a flag has "".
                    if (coin.flag.isNotEmpty()) {
                        Glide.with(this).asDrawable().load(GlideUrl(coin.flag, Headers.DEFAULT))
                            .into(binding.ivFlag)
                    }
                    // A missing obverse or reverse keeps whatever text the view already had.
                    coin.observer?.let { binding.tvObverse.text = it.description }
                    coin.reverse?.let { binding.tvReverse.text = it.description }
                    // The first image goes to the obverse view and the second to the reverse view;
                    // a list shorter than that leaves the matching view unloaded.
                    selectedCoin?.let { coin ->
                        coin.images?.getOrNull(0)?.let {
                            Glide.with(this).asDrawable()
                                .load(GlideUrl(it, Headers.DEFAULT))
                                .into(binding.ivObverse)
                        }
                        coin.images?.getOrNull(1)?.let {
                            Glide.with(this).asDrawable()
                                .load(GlideUrl(it, Headers.DEFAULT))
                                .into(binding.ivReverse)
                        }
                    }
                    // Titles are compared with localized resource strings, so a feature only lands
                    // in a fixed view when its title equals the current locale's text. Every other
                    // feature goes to the list. If both year titles appear, the later one wins.
                    val listFeature: MutableList<Feature> = ArrayList()
                    coin.features.forEach { feature ->
                        when (feature.title) {
                            getString(R.string.years) -> {
                                binding.tvYearTitle.text = getString(R.string.years)
                                binding.tvYear.text = feature.value
                            }

                            getString(R.string.years2) -> {
                                binding.tvYearTitle.text = getString(R.string.years2)
                                binding.tvYear.text = feature.value
                            }

                            getString(R.string.value) -> {
                                binding.tvValue.text = feature.value
                            }

                            getString(R.string.thickness) -> {
                                // The spec views get ": value" as blurrable text; prices are
                                // blurred separately through setBlurEnabled.
                                binding.tvThickness.setBlurredText(": ${feature.value}")
                            }

                            getString(R.string.shape) -> {
                                binding.tvShape.setBlurredText(": ${feature.value}")
                            }

                            getString(R.string.diameter) -> {
                                binding.tvDiameter.setBlurredText(": ${feature.value}")
                            }

                            getString(R.string.weight) -> {
                                binding.tvWeight.setBlurredText(": ${feature.value}")
                            }

                            else -> {
                                listFeature.add(feature)
                            }
                        }
                    }
                    // A new adapter is created on each success, so the blur is applied again right
                    // after to reach it.
                    binding.rvFeature.adapter = FeatureAdapter(this, listFeature)
                    // This decision uses hasSavedPurchase rather than the latest purchasedFlow
                    // value seen by the billing observer.
                    if (billingManager.hasSavedPurchase() || !requireUnlock) setBlurEnabled(false) else setBlurEnabled(true)
                }
                // The free view is marked as used after any success while an unlock is required,
                // even when the coin is null.
                if (requireUnlock) PrefManager.isFreeViewDetailUsed = true
            }
        }

        // Only the button label changes here; the toggle itself goes through favoriteToggles.
        viewModel.inCollectionBox.asLiveData().observe(this) {
            binding.btnAddToCollection.text = (if (it)
                getString(R.string.remove_from_collection) else getString(R.string.add_to_collection))
        }

        // Loading is shown before the id is emitted, so it covers the wait for the first state.
        showLoading(true)
        viewModel.coinIdFlow.tryEmit(CoinIdEvent(coinId))
    }

    /**
     * Returns null when rvFeature has no FeatureAdapter yet, which is the case before the first
     * successful load.
     */
    fun setBlurEnabled(isBlur: Boolean): Unit? {
        binding.tvMinPrice.setBlur(isBlur)
        binding.tvMaxPrice.setBlur(isBlur)
        binding.tvThickness.setBlur(isBlur)
        binding.tvShape.setBlur(isBlur)
        binding.tvDiameter.setBlur(isBlur)
        binding.tvWeight.setBlur(isBlur)
        return (binding.rvFeature.adapter as? FeatureAdapter)?.run {
            blurEnabled = isBlur
            // Every row is rebound so the new blur flag reaches rows already on screen.
            notifyDataSetChanged()
        }
    }
}
