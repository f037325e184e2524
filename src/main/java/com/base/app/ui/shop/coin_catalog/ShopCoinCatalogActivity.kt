/*
 * Shows the coin catalog sales passed in through the launching intent, alongside a native ad.
 * Tapping a sale opens its shop URL in a web view when a saved purchase exists, and otherwise
 * opens the premium screen. The purchase flow switches ads on and off, both in the container and
 * inside the list. The ad is loaded on every resume and destroyed on stop, so it is fetched again
 * each time the screen comes back to the foreground.
 */
package com.base.app.ui.shop.coin_catalog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.base.app.ui.adapter.CoinCatalogSaleAdapter
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.setClickListener
import com.base.data.domain.model.CoinCatalogSale
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.ui.binding.ActivityShopCoinCatalogBinding
import app.inject.openPremium
import kotlinx.coroutines.launch
import app.hilt.HiltActivityBase
import androidx.core.content.IntentCompat
import com.base.app.ui.webview.WebViewActivity

class ShopCoinCatalogActivity: HiltActivityBase<ActivityShopCoinCatalogBinding>(26) {

    private val singleAdHelper by lazy { NativeAdHelper(getString(R.string.admob_native_id)) }

    private val coinCatalogSaleAdapter: CoinCatalogSaleAdapter by lazy {
        // The adapter starts with an empty list that initViews replaces; each row click goes to
        // onCoinCatalogSaleClick.
        CoinCatalogSaleAdapter(
            this,
            listOf(),
            Glide.with(this),
            ::onCoinCatalogSaleClick
        )
    }

    private fun onCoinCatalogSaleClick(sale: CoinCatalogSale) {
        // Without a saved purchase the sale URL is never opened; the premium screen gets the
        // "unlock_shop_coin_catalog" source tag instead.
        if (billingManager.hasSavedPurchase()) {
            startActivity(WebViewActivity.newIntent(this, sale.shopUrl))
        } else {
            openPremium(this, "unlock_shop_coin_catalog")
        }
    }

    override fun initViews() {
        binding.rvCoinCatalogSale.adapter = coinCatalogSaleAdapter

        intent?.let {
            // The extra is the sender's parcelable list; if it is absent, the adapter keeps its
            // empty starting list.
            val sales = IntentCompat.getParcelableArrayListExtra(it, "coin_catalog_sale", CoinCatalogSale::class.java)
            sales?.let {
                // The list is swapped as a whole, so the full dataset refresh follows.
                coinCatalogSaleAdapter.items = it
                coinCatalogSaleAdapter.notifyDataSetChanged()
            }
        }

        binding.btnBack.setClickListener {
            finish()
        }

        // Each emission drives both ad spots: true hides the container and sets showAds to false,
        // false shows them.
        billingManager.purchasedFlow.asLiveData().observe(this) {
            binding.adViewContainer.visibility = if (it) View.GONE else View.VISIBLE
            coinCatalogSaleAdapter.showAds = !it
            coinCatalogSaleAdapter.notifyDataSetChanged()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityShopCoinCatalogBinding =
        ActivityShopCoinCatalogBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        singleAdHelper.loadAd(this) {
            // lifecycleScope runs the bind on the main thread and drops it once the activity is
            // destroyed.
            lifecycleScope.launch {
                binding.adViewContainer.bindNativeAd(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with loadAd in onResume, so no ad is kept while the activity is stopped.
        singleAdHelper.destroy()
    }
}
