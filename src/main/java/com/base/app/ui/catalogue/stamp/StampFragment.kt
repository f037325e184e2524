/*
 * Shows the stamp catalogue screen: three catalogue lists, a discover list, a search box, a scan
 * button, and native and banner ads that are hidden for purchasers. initViews attaches the
 * adapters, then observes view-model flows scoped to the view lifecycle. catalogueState fills the
 * three lists, articles feeds the discover list, and searchQueryFlow's states drive the loading
 * overlay, an error dialog, a web view or the detail screen. Item taps go through
 * showInterstitialAdThen with a click action that reaches back into this fragment's viewModel and
 * loading overlay. The native ad loads on each resume and is released in onDestroyView.
 */
package com.base.app.ui.catalogue.stamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.coin.ui.EmptyDialogClickListener
import com.base.app.ui.base.BaseFragment
import app.coin.ui.InjectableBaseFragment
import com.base.app.ui.base.showInterstitialAdThen
import app.ui.binding.FragmentNoteBinding
import app.ui.list.CatalogueAdapter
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
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Discover
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StampFragment : InjectableBaseFragment<FragmentNoteBinding, StampVM>() {

    /**
     * Internal so the click actions in this package can emit catalogue selections into it.
     */
    internal val viewModel by viewModels<StampVM>()

    /**
     * Lazy, so it is first built in onResume, when string resources are reachable.
     */
    private val singleAdHelper by lazy { NativeAdHelper(getString(R.string.admob_native_id)) }

    /**
     * The three catalogue adapters start empty and share onCatalogueClick. The catalogueState
     * observer fills each one according to the response type.
     */
    private val stampOnSaleAdapter by lazy {
        CatalogueAdapter(requireContext(), "stamp", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    private val stampNewAddedAdapter by lazy {
        CatalogueAdapter(requireContext(), "stamp", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    private val stampExpensiveAdapter by lazy {
        CatalogueAdapter(requireContext(), "stamp", emptyList(), Glide.with(requireContext()), ::onCatalogueClick)
    }

    /**
     * Discover items arrive through submitList from the articles flow, and its image loads carry
     * headers taken from remote config.
     */
    private val discoverAdapter by lazy {
        CoinListAdapter(requireContext(), Glide.with(this), ::onDiscoverClick, remoteConfig.getImageHeaders())
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ) = FragmentNoteBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        with(binding) {
            rvOnSale.adapter = stampOnSaleAdapter
            rvNewAdded.adapter = stampNewAddedAdapter
            rvExpensive.adapter = stampExpensiveAdapter
            rvDiscover.adapter = discoverAdapter
        }

        with(binding) {
            // The search box opens SearchActivity only from inside the interstitial ad callback.
            searchView.setSafeClickListener {
                showInterstitialAdThen {
                    startActivity(SearchActivity.newIntent(requireActivity()))
                }
            }

            // Scanning is delegated to MainActivity, so in any other host activity the tap does
            // nothing.
            btnIdentify.setSafeClickListener {
                (activity as? MainActivity)?.startScan()
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is touched only while it exists.
        viewModel.catalogueState.asLiveData().observe(viewLifecycleOwner) { res ->
            when (res) {
                // Loading and init leave the overlay as it is; only success and error hide it.
                UiStateLoading.instance, UiStateInit.instance -> Unit
                is UiStateSuccess -> {
                    showLoadingInActivity(false)
                    binding.loadingView.hide()

                    (res.data as List<CatalogueResponse>).forEach {
                        // Premium users see every item; others get catawiki listings filtered out
                        val sourceList = if (billingManager.hasSavedPurchase()) {
                            // Null items become an empty list, so setItems still runs and replaces
                            // the previous contents.
                            it.items ?: emptyList()
                        } else {
                            (it.items ?: emptyList()).filter { cat -> !cat.originURL.contains("www.catawiki.com") }
                        }
                        // stamp_sale and stamp_newly go to their own adapters, and every other
                        // type, including null, goes to the expensive list. A later response with
                        // the same type replaces the earlier list.
                        if (it.type == "stamp_sale") {
                            stampOnSaleAdapter.setItems(sourceList)
                        } else if (it.type == "stamp_newly") {
                            stampNewAddedAdapter.setItems(sourceList)
                        } else {
                            stampExpensiveAdapter.setItems(sourceList)
                        }
                    }
                }
                is UiStateError -> {
                    showLoadingInActivity(false)
                    binding.loadingView.hide()
                    // On error the lists keep whatever they already held.
                    Toast.makeText(requireContext(), getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show()
                }
            }
        }

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle(STARTED) cancels collection when the view stops and restarts it on
            // start, so submitList runs only while the view is visible.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articles.collect { discoverAdapter.submitList(it) }
            }
        }

        viewModel.searchQueryFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebPageStateLoading -> {
                    showLoadingInActivity(true)
                }
                is WebPageStateError -> {
                    // Each terminal state clears the overlay that was turned on by the loading
                    // state or by OnCatalogueClickAction.
                    showLoadingInActivity(false)
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(requireContext().getString(R.string.failure))
                        .setMessage(requireContext().getString(R.string.general_failure_message))
                        .setPositiveButton(requireContext().getString(R.string.ok), EmptyDialogClickListener())
                        .show()
                }
                is WebPageStateParseError -> {
                    showLoadingInActivity(false)
                    // A parse error still carries a URL, so the page opens in the web view instead
                    // of the detail screen.
                    startActivity(WebViewActivity.newIntent(requireActivity(), state.url))
                }
                is WebPageStateSuccess -> {
                    showLoadingInActivity(false)
                    startActivity(
                        CoinDetectDetailActivity.newIntent(requireActivity(), state.data as DetectDetail, false, "stamp")
                    )
                }
            }
        }

        // Runs again on each purchase change. Purchasers get both ad containers hidden, while
        // others see them and start a banner load on every emission.
        billingManager.purchasedFlow.asLiveData().observe(viewLifecycleOwner) { isPurchased ->
            binding.viewNativeAd.visibility = if (isPurchased) View.GONE else View.VISIBLE
            binding.viewBannerAd.visibility = if (isPurchased) View.GONE else View.VISIBLE

            if (isPurchased.not()) {
                loadAdaptiveBanner(binding.viewBannerAd.adView)
            }
        }

        // Shows the overlay for five seconds when the view is created, then hides it whether or
        // not data has arrived.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingInActivity(true)
            delay(5000)
            showLoadingInActivity(false)
        }
    }

    private fun onDiscoverClick(discover: Discover) {
        // The action is passed as a () -> Unit, so navigation runs inside showInterstitialAdThen's
        // callback.
        showInterstitialAdThen(OnDiscoverClickAction(this, discover))
    }

    private fun onCatalogueClick(catalogue: Catalogue) {
        showInterstitialAdThen(OnCatalogueClickAction(this, catalogue))
    }

    override fun onResume() {
        super.onResume()
        // Requests a new native ad on every resume. The callback checks view because the ad can
        // arrive after the view is gone.
        singleAdHelper.loadAd(requireActivity()) { ad ->
            if (view != null) {
                // Launching in the view's lifecycle scope means the bind is cancelled if the view
                // is destroyed before it runs.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.viewNativeAd.bindNativeAd(ad)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the helper's ad together with the view that displayed it.
        singleAdHelper.destroy()
    }
}
