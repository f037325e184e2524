package com.base.app.ui.catalogue.coin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.coin.ui.CoinStateCollector
import app.coin.ui.EmptyDialogClickListener
import app.coin.ui.InjectableBaseFragment
import app.intro.ImageLoaderHelper
import app.ui.binding.FragmentCoinBinding
import app.ui.list.CatalogueAdapter
import app.ui.list.NativeAdAdapter
import app.ui.state.UiStateError
import app.ui.state.UiStateInit
import app.ui.state.UiStateLoading
import app.ui.state.UiStateSuccess
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateLoading
import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess
import com.base.app.ui.adapter.CoinListAdapter
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.main.MainActivity
import com.base.app.ui.search.SearchActivity
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.data.data.source.remote.response.CatalogueResponse
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.Coin
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Discover
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The coin tab: three rows of "coin" catalogue items, a grid of random coins and the discover
 * articles, laid out and handled as the banknote and stamp tabs.
 */
class CoinFragment : InjectableBaseFragment<FragmentCoinBinding, CoinVM>() {
    /**
     * Scoped to this fragment, so the pipelines CoinVM starts in init continue when the view is
     * recreated.
     */
    private val viewModel: CoinVM by viewModels()

    /**
     * Created on first use; the ad id comes from resources, so the fragment must be attached by
     * then.
     */
    private val nativeAdHelper by lazy { NativeAdHelper(getString(R.string.admob_native_id)) }

    /** The random-coin grid; CoinStateCollector fills it. */
    @JvmField
    val coinAdapter: Lazy<NativeAdAdapter> = lazy {
        // Lazy, so requireContext and remoteConfig are read only on first use; the first context
        // and headers are kept afterwards.
        NativeAdAdapter(requireContext(), Glide.with(this), ::onCoinClick, remoteConfig.getImageHeaders())
    }

    /** The discover articles; CoinStateCollector fills it. */
    @JvmField
    val discoverAdapter: Lazy<CoinListAdapter> = lazy {
        CoinListAdapter(requireContext(), Glide.with(this), ::onDiscoverClick, remoteConfig.getImageHeaders())
    }

    private val coinOnSaleAdapter by lazy {
        // All three rows start empty and get their items from the catalogue state observer.
        CatalogueAdapter(requireContext(), "coin", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    private val coinNewAddedAdapter by lazy {
        CatalogueAdapter(requireContext(), "coin", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    private val coinExpensiveAdapter by lazy {
        CatalogueAdapter(requireContext(), "coin", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentCoinBinding {
        // attachToRoot is false; the fragment manager adds the view to the container.
        return FragmentCoinBinding.inflate(inflater, viewGroup, false)
    }

    override fun initViews() {
        binding.apply {
            rvOnSale.adapter = coinOnSaleAdapter
            rvNewAdded.adapter = coinNewAddedAdapter
            rvExpensive.adapter = coinExpensiveAdapter
            // .value creates the shared adapter here if CoinStateCollector has not already done
            // so.
            rvCoins.adapter = coinAdapter.value
            rvDiscover.adapter = discoverAdapter.value

            searchView.setSafeClickListener {
                // The search screen opens only once the interstitial step has finished.
                showInterstitialAd(false) {
                    startActivity(SearchActivity.newIntent(requireActivity()))
                }
            }

            // Does nothing when the host activity is not a MainActivity.
            btnIdentify.setSafeClickListener {
                (activity as? MainActivity)?.startScan()
            }
        }

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the StateFlows hand the
            // latest value to each new collection.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both collectors run side by side inside the repeat block and are cancelled
                // together.
                launch { viewModel.coinsState.collect(CoinStateCollector(this@CoinFragment, 0)) }
                launch { viewModel.discover.collect(CoinStateCollector(this@CoinFragment, 1)) }
            }
        }

        // distinctUntilChanged skips a state equal to the last one, so an identical success does
        // not refill the rows.
        viewModel.catalogueState.asLiveData().distinctUntilChanged().observe(owner) { state ->
            when (state) {
                // Init and loading leave the rows and the loaders untouched.
                UiStateInit.instance, UiStateLoading.instance -> Unit

                is UiStateSuccess -> {
                    // Each response fills one row by its type. Any type other than the two named
                    // goes to the expensive row, and a later response of the same type replaces
                    // the earlier items.
                    hideLoadingView(this)
                    (state.data as List<CatalogueResponse>).forEach { response ->
                        // Catawiki listings are only shown to users with a saved purchase
                        val catalogues = if (billingManager.hasSavedPurchase()) {
                            // Null items become an empty list, which clears that row.
                            response.items.orEmpty()
                        } else {
                            response.items.orEmpty().filter { !it.originURL.contains("www.catawiki.com") }
                        }
                        when (response.type) {
                            "coin_sale" -> coinOnSaleAdapter.setItems(catalogues)
                            "coin_newly" -> coinNewAddedAdapter.setItems(catalogues)
                            else -> coinExpensiveAdapter.setItems(catalogues)
                        }
                    }
                }

                is UiStateError -> {
                    hideLoadingView(this)
                    // An error hides both loaders and leaves the rows as they were.
                    Toast.makeText(requireContext(), getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Not deduplicated, so every lookup result is handled, even one equal to the previous
        // result.
        viewModel.searchQueryFlow.asLiveData().observe(owner) { state ->
            when (state) {
                is WebPageStateLoading -> showLoadingInActivity(true)

                is WebPageStateError -> {
                    showLoadingInActivity(false)
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(getString(R.string.failure))
                        .setMessage(getString(R.string.general_failure_message))
                        .setPositiveButton(getString(R.string.ok), EmptyDialogClickListener())
                        .show()
                }

                is WebPageStateParseError -> {
                    showLoadingInActivity(false)
                    // A page that could not be parsed opens in the web view instead of the detail
                    // screen.
                    startActivity(WebViewActivity.newIntent(requireActivity(), state.url))
                }

                is WebPageStateSuccess -> {
                    showLoadingInActivity(false)
                    // state.data is cast to DetectDetail; any other type throws
                    // ClassCastException.
                    startActivity(
                        CoinDetectDetailActivity.newIntent(requireActivity(), state.data as DetectDetail, false, "coin")
                    )
                }
            }
        }

        // Ads are hidden once the user is premium
        billingManager.purchasedFlow.asLiveData().distinctUntilChanged().observe(owner) { isPremium ->
            binding.viewNativeAd.isVisible = !isPremium
            binding.viewBannerAd.isVisible = !isPremium
            // Every switch back to non-premium starts a fresh banner load.
            if (!isPremium) {
                loadAdaptiveBanner(binding.viewBannerAd.adView)
            }
        }

        // The indicator is shown for a fixed 5 seconds after init and then hidden, whatever the
        // data state.
        owner.lifecycleScope.launch {
            showLoadingInActivity(true)
            delay(5_000L)
            showLoadingInActivity(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new native ad is requested each time the tab comes back.
        nativeAdHelper.loadAd(requireActivity()) { ad ->
            if (view == null) return@loadAd
            // The view is checked first because viewLifecycleOwner throws when there is no view.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.viewNativeAd.bindNativeAd(ad)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment, not the view, since the helper lives as long as the
        // fragment.
        nativeAdHelper.destroy()
    }

    /**
     * Both paths run after the interstitial step. The lookup path shows the loader, and the lookup
     * result observer hides it.
     */
    private fun onCatalogueClick(catalogue: Catalogue) {
        showInterstitialAd(false) {
            // Catawiki listings open straight in the web view, as the filter above treats them.
            if (catalogue.originURL.contains("www.catawiki.com")) {
                startActivity(WebViewActivity.newIntent(requireActivity(), catalogue.originURL))
            } else {
                showLoadingInActivity(true)
                // tryEmit never suspends; it returns false when the one-slot buffer is full.
                viewModel.catalogueSelections.tryEmit(catalogue)
            }
        }
    }

    private fun onCoinClick(coin: Coin) {
        showInterstitialAd(false) {
            // requireActivity throws once the fragment is detached, so the activity is checked
            // first.
            if (activity != null) {
                startActivity(ImageLoaderHelper.createCoinDetailIntent(requireActivity(), coin.id))
            }
        }
    }

    private fun onDiscoverClick(item: Discover) {
        showInterstitialAd(false) {
            // A null content opens the web view with an empty string.
            startActivity(WebViewActivity.newIntent(requireActivity(), item.content.orEmpty()))
        }
    }

    companion object {
        /** Hides the tab's own loader and the activity's. */
        @JvmStatic
        fun hideLoadingView(fragment: CoinFragment) {
            // Hides the activity dialog and the tab's own loader; binding must already be set.
            fragment.showLoadingInActivity(false)
            fragment.binding.loadingView.hide()
        }
    }
}
