/*
 * Shows a coin search screen whose results list has native ads mixed into it, plus banner ads that
 * hide once the user has purchased. The search box sends trimmed text to the view model's query. A
 * collector copies each non-empty coin list from the view model into searchResults. That list is
 * combined with the native ad flow and the purchase flow to build the adapter's list. Coin taps
 * and the chat entry both open their screens only through the interstitial ad's callback.
 */
package com.base.app.ui.search

import app.ui.list.NativeAdAdapter
import ads.mixWithAds
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.hilt.HiltActivityBase
import com.base.app.ui.chat_ai.dashboard.DashboardActivity
import com.base.app.ui.chat_ai.intro.IntroAIActivity
import app.intro.ImageLoaderHelper
import com.base.app.utility.PrefManager
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.show
import com.base.data.domain.model.Coin
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchActivity : HiltActivityBase<SearchBinding>(24) {

    companion object {
        fun newIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<SearchVM>()
    /**
     * Holds the latest non-empty result list, so an empty emission from the view model leaves the
     * previous results on screen instead of clearing them.
     */
    private val searchResults = MutableStateFlow<List<Coin>>(emptyList())
    var isAdLoaded = false

    /**
     * Created lazily on first access, which is the adapter assignment in initViews, so Glide and
     * the image headers are requested only once the activity exists.
     */
    private val coinAdapter: NativeAdAdapter by lazy {
        NativeAdAdapter(
            this,
            Glide.with(this),
            ::onCoinClick,
            remoteConfig.getImageHeaders()
        )
    }

    private fun onCoinClick(coin: Coin) {
        // The detail screen is started inside the interstitial callback, so navigation waits until
        // the ad step finishes.
        showInterstitialAd(false) {
            startActivity(ImageLoaderHelper.createCoinDetailIntent(this, coin.id))
        }
    }

    override fun initViews() {
        binding.rvCoins.adapter = coinAdapter

        if (PrefManager.isHasShowedIntroChatAI) {
            binding.tvChatAi.show()
        }

        binding.btnBack.setSafeClickListener {
            finish()
        }

        val editorActionListener: TextView.OnEditorActionListener =
            TextView.OnEditorActionListener { v, actionId, event ->
                // If the action is a key-down event on the return key, handle the search
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    // The text is trimmed before emitting, so "  btc " is sent as "btc".
                    viewModel.query.tryEmit(v.text.toString().trim())
                    // Return true to consume the action
                    return@OnEditorActionListener true
                }
                // Return false if other actions, to be handled by other listeners
                false
            }

        binding.edtSearch.setOnEditorActionListener(editorActionListener)

        binding.llChatAi.setSafeClickListener {
            showInterstitialAd(false) {
                if (PrefManager.isHasShowedIntroChatAI) {
                    startActivity(DashboardActivity.openChat(this))
                } else {
                    startActivity(IntroAIActivity.createIntent(this))
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it restarts each
            // time the activity returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coins.collect {
                    if (it.isNotEmpty()) {
                        searchResults.value = it
                    }
                }
            }
        }

        billingManager.purchasedFlow.asLiveData().observe(this) { isPurchased ->
            binding.adViewParent.isVisible = !isPurchased

            // The medium banner's container is changed only while it is gone and isAdLoaded is
            // false; once it is visible, a later purchase event leaves it as it is.
            if (!isAdLoaded && binding.adMediumViewParent.isGone) {
                binding.adMediumViewParent.isVisible = !isPurchased
            }

            if (!isPurchased) {
                loadBannerAd(binding.adViewContainer)
                loadMediumBanner(binding.adMediumViewContainer)
            }
        }

        val allListAdNative = adsManager.nativeAdLoader.nativeAds
        val ad = allListAdNative.combine(billingManager.purchasedFlow) { ads, purchased ->
            if (purchased) return@combine emptyList()
            ads
        }

        ad.combine(searchResults) { ads, coins ->
            // customize ad position and repeat
            mixWithAds(coins, ads, 3, 4, 3)
        }.asLiveData().distinctUntilChanged().observe(this) { coins ->
            coinAdapter.submitList(coins)
        }
    }
}
