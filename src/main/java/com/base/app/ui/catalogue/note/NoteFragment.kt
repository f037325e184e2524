/*
 * Shows a banknote catalogue screen with three catalogue lists and a discover list, and opens
 * detail or web pages from item clicks. The view model's catalogue state fills the three catalogue
 * lists by response type, and its articles flow fills the discover list. Tapping a catalogue item
 * either opens its source URL directly or sends the item to the view model through
 * selectedCatalogueFlow. The outcome then comes back as a searchQueries state that picks an error
 * dialog, a web-view fallback or the detail screen. The activity's loading indicator is driven
 * from several places: loadingState, the search states, the click handler and a fixed five-second
 * timer. Native and banner ads follow the purchase flow, and the native ad is loaded on every
 * resume and released in onDestroy.
 */
package com.base.app.ui.catalogue.note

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
import com.base.app.ui.base.BaseFragment
import app.coin.ui.InjectableBaseFragment
import app.ui.list.CatalogueAdapter
import com.base.app.ui.adapter.CoinListAdapter
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.main.MainActivity
import com.base.app.ui.main.coin.NoteVM
import com.base.app.ui.search.SearchActivity
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.data.data.source.remote.response.CatalogueResponse
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Discover
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.ui.binding.FragmentNoteBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.coin.ui.EmptyDialogClickListener
import app.ui.state.UiStateError
import app.ui.state.UiStateInit
import app.ui.state.UiStateLoading
import app.ui.state.UiStateSuccess
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateLoading
import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess

class NoteFragment : InjectableBaseFragment<FragmentNoteBinding, NoteVM>() {
    private val viewModel: NoteVM by viewModels()

    /**
     * Created on first use, normally the first onResume, and destroyed in onDestroy, so one helper
     * serves the whole fragment instance across view recreations.
     */
    private val nativeAdHelper by lazy {
        NativeAdHelper(getString(R.string.admob_native_id))
    }

    /**
     * The three catalogue adapters are configured identically and differ only in which response
     * type feeds them; lazy creation defers requireContext until the fragment is attached.
     */
    private val noteOnSaleAdapter by lazy {
        CatalogueAdapter(
            requireContext(),
            type = "banknote",
            items = emptyList(),
            glide = Glide.with(requireContext()),
            onClick = ::onCatalogueNoteClick
        )
    }

    private val noteNewAddedAdapter by lazy {
        CatalogueAdapter(
            requireContext(),
            type = "banknote",
            items = emptyList(),
            glide = Glide.with(requireContext()),
            onClick = ::onCatalogueNoteClick
        )
    }

    private val noteExpensiveAdapter by lazy {
        CatalogueAdapter(
            requireContext(),
            type = "banknote",
            items = emptyList(),
            glide = Glide.with(requireContext()),
            onClick = ::onCatalogueNoteClick
        )
    }

    /**
     * Unlike the catalogue adapters, this one ties Glide to the fragment itself and also receives
     * image headers from remote config.
     */
    private val discoverAdapter by lazy {
        CoinListAdapter(
            requireContext(),
            glide = Glide.with(this),
            onClick = ::onDiscoverClick,
            remoteConfig = remoteConfig.getImageHeaders()
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentNoteBinding {
        return FragmentNoteBinding.bind(inflater.inflate(R.layout.fragment_note, null, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdHelper.destroy()
    }

    override fun onResume() {
        super.onResume()
        // A new ad is requested on every resume; the callback can fire after the view is gone, and
        // the null check keeps it from touching binding then.
        nativeAdHelper.loadAd(requireActivity()) { ad ->
            if (view == null) return@loadAd

            // Running on the view's scope means the bind is dropped if the view is destroyed
            // before the coroutine starts.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.viewNativeAd.bindNativeAd(ad)
            }
        }
    }

    override fun initViews() {
        binding.apply {
            rvOnSale.adapter = noteOnSaleAdapter
            rvNewAdded.adapter = noteNewAddedAdapter
            rvExpensive.adapter = noteExpensiveAdapter
            rvDiscover.adapter = discoverAdapter
        }

        binding.apply {
            searchView.setSafeClickListener {
                showInterstitialAdThen(this@NoteFragment) {
                    startActivity(SearchActivity.newIntent(requireActivity()))
                }
            }

            btnIdentify.setSafeClickListener {
                (activity as? MainActivity)?.startScan()
            }
        }

        viewModel.apply {
            // Equal consecutive states are skipped; init and loading states do nothing here
            // because the indicator comes from loadingState instead.
            catalogueState.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
                when (state) {
                    UiStateInit.instance, UiStateLoading.instance -> {
                    }

                    is UiStateSuccess -> {
                        showLoadingInActivity(false)
                        binding.loadingView.hide()
                        (state.data as List<CatalogueResponse>).forEach { response ->
                            // Catawiki listings are only shown to users with a saved purchase
                            val catalogues = if (billingManager.hasSavedPurchase()) {
                                response.items.orEmpty()
                            }else{
                                // The match is a plain substring test on originURL, so any URL
                                // containing that host text is dropped and every other item is
                                // kept.
                                response.items.orEmpty().filter { !it.originURL.contains("www.catawiki.com") }
                            }
                            // Routing by type: "banknote_sale" fills the on-sale list and
                            // "banknote_newly" the new-added list; any other value, for example
                            // "banknote_popular", lands in the expensive list.
                            when (response.type) {
                                "banknote_sale" -> {
                                    noteOnSaleAdapter.setItems(catalogues)
                                }

                                "banknote_newly" -> {
                                    noteNewAddedAdapter.setItems(catalogues)
                                }

                                else -> {
                                    noteExpensiveAdapter.setItems(catalogues)
                                }
                            }
                        }
                    }

                    is UiStateError -> {
                        // On failure the lists keep whatever items they already hold; only the
                        // indicator, the loading view and a short toast change.
                        showLoadingInActivity(false)
                        binding.loadingView.hide()
                        Toast.makeText(requireContext(), getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED; it is cancelled on stop
                // and restarted from scratch on the next start.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadingState.collect {
                        showLoadingInActivity(it)
                    }
                }
            }

            // The banknote articles fill the discover list, as on the stamp tab.
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    articles.collect { discoverAdapter.submitList(it) }
                }
            }

            // These states answer catalogue clicks that were sent to selectedCatalogueFlow, and
            // every branch except loading turns the indicator off.
            searchQueries.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is WebPageStateLoading -> {
                        showLoadingInActivity(true)
                    }

                    is WebPageStateError -> {
                        showLoadingInActivity(false)
                        MaterialAlertDialogBuilder(requireActivity()).apply {
                            setTitle(getString(R.string.failure))
                            setMessage(getString(R.string.general_failure_message))
                            setPositiveButton(getString(R.string.ok), EmptyDialogClickListener())
                        }.show()
                    }

                    is WebPageStateParseError -> {
                        // When the page cannot be parsed, the raw URL is opened in the web view
                        // instead of the detail screen.
                        showLoadingInActivity(false)
                        startActivity(WebViewActivity.newIntent(requireActivity(), state.url))
                    }

                    is WebPageStateSuccess -> {
                        showLoadingInActivity(false)
                        // The success payload is cast to DetectDetail and opened with the flag
                        // false and the "banknote" type.
                        startActivity(CoinDetectDetailActivity.newIntent(requireActivity(), state.data as DetectDetail, false, "banknote"))
                    }
                }
            }
        }

        // Ads are hidden once the user is premium
        billingManager.purchasedFlow.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { isPremium ->
            binding.viewNativeAd.isVisible = !isPremium
            binding.viewBannerAd.isVisible = !isPremium
            // The banner is loaded again on each non-premium emission, not just once.
            if (!isPremium) {
                loadAdaptiveBanner(binding.viewBannerAd.adView)
            }
        }

        // Shows the indicator when the views are set up and turns it off after 5,000 ms, whatever
        // the other sources set in between; the coroutine is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingInActivity(true)
            delay(5_000L)
            showLoadingInActivity(false)
        }
    }

    /**
     * Both branches run only after the interstitial step; items whose URL contains the marketplace
     * host skip detection and open in the web view.
     */
    private fun onCatalogueNoteClick(catalogue: Catalogue) {
        showInterstitialAdThen(this@NoteFragment) {
            if (catalogue.originURL.contains("www.catawiki.com")) {
                startActivity(WebViewActivity.newIntent(requireActivity(), catalogue.originURL))
            } else {
                // Detection results come back through searchQueries, which clears the
                // indicator on every outcome except loading.
                showLoadingInActivity(true)
                // tryEmit does not suspend, so the click returns at once and the result arrives
                // later through searchQueries.
                viewModel.selectedCatalogueFlow.tryEmit(catalogue)
            }
        }
    }

    private fun onDiscoverClick(item: Discover) {
        showInterstitialAdThen(this@NoteFragment) {
            // A discover item's content is passed as the page to open, with null turned into an
            // empty string.
            startActivity(WebViewActivity.newIntent(requireActivity(), item.content.orEmpty()))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
