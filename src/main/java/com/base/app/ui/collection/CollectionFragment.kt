/*
 * Shows the coin collection as a list with native ads mixed in, and opens a coin's detail screen
 * after an interstitial ad step. The list is rebuilt when the ads, the purchase state or the
 * collection changes, and a true purchase flag empties the ad list before mixing.
 */
package com.base.app.ui.collection

import ads.mixWithAds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.ui.list.NativeAdAdapter
import com.base.app.ui.base.BaseFragment
import com.base.app.ui.base.showInterstitialAdThen
import app.coin.ui.InjectableBaseFragment
import app.intro.ImageLoaderHelper
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import com.base.data.domain.model.Coin
import com.bumptech.glide.Glide
import databinding.FragmentCollectionBinding
import kotlinx.coroutines.flow.combine

class CollectionFragment : InjectableBaseFragment<FragmentCollectionBinding, CollectionVM>() {

    private val viewModel: CollectionVM by viewModels()

    /**
     * The adapter is built lazily, so the context and Glide are first read in initViews, and
     * requireNotNull throws if the fragment is not attached then.
     */
    private val coinAdapter: NativeAdAdapter by lazy {
        NativeAdAdapter(
            requireNotNull(attachedContext),
            Glide.with(this),
            this::onCoinClick,
            remoteConfig.getImageHeaders()
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCollectionBinding {
        return FragmentCollectionBinding.inflate(inflater)
    }

    /**
     * combine waits until every source has emitted once, so the list stays empty until ads,
     * purchase state and coins are all known, and distinctUntilChanged skips resubmitting an equal
     * list.
     */
    override fun initViews() {
        binding.apply {
            listView.setHasFixedSize(true)
            listView.adapter = coinAdapter
        }

        // Hide native ads once they have been purchased away, then mix the remaining ads into the coin list
        adsManager.nativeAdLoader.nativeAds
            .combine(billingManager.purchasedFlow) { list, adsRemoved -> if (adsRemoved) emptyList() else list  }
            .combine(viewModel.coinCollections) { ads, coins ->
                mixWithAds(
                    coins,
                    ads,
                    3,
                    4,
                    3
                )
            }
            .asLiveData()
            .distinctUntilChanged()
            .observe(this) { coinAdapter.submitList(it) }
    }

    private fun onCoinClick(coin: Coin) {
        showInterstitialAdThen {
            // The fragment may have been detached while the interstitial step ran, so the detail
            // screen starts only if an activity is still present.
            if (activity != null) {
                startActivity(ImageLoaderHelper.createCoinDetailIntent(requireActivity(), coin.id))
            }
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
