/*
 * Shows the detail screen for one coin, using launch options taken from the intent. onCreate
 * copies the intent extras into fields, wires the buttons and scroll listener, and then assigns
 * detailRequests on the view model to start the load. When pathRequests succeeds and a coin is
 * present, onCreate builds an id request from that coin and calls getId. A non-null result from
 * idRequestFlow then blurs or unblurs the price and feature views according to requireUnlock. The
 * button handlers and the path observer all read the shared coin field.
 */
package com.base.app.ui.coin_detail

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import com.base.data.domain.model.Coin
import com.coinidentifier.coinsnap.coinvalue.ai.R
import h4.ActivityCoinDetailBinding
import j4.CoinFeatureAdapter
import j5.click
import j5.setupActivity
import l4.BaseActivity
import l4.DetailRequest

class CoinDetailActivity : BaseActivity<ActivityCoinDetailBinding>() {

    /**
     * Builds the view model on first access through the three provider classes, which hand over
     * this activity's store, default factory and default creation extras.
     */
    val viewModel: CoinDetailVM by ViewModelLazy(
        CoinDetailVM::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(this),
    )

    var coin: Coin? = null
    var paramDetail = ""
    /**
     * Starts as true, matching the fallback used in onCreate when the extra is absent.
     */
    var requireUnlock = true
    var getDataById = true
    companion object {
        const val DEFAULT_CODE = 0
    }

    object IntentBuilder {
        fun createIntent(
            activity: FragmentActivity,
            paramDetail: String,
            requireUnlock: Boolean,
        ): Intent {
            return Intent(activity, CoinDetailActivity::class.java).apply {
                putExtra("param_detail", paramDetail)
                putExtra("is_require_unlock", requireUnlock)
                // This builder always sets the flag to true, which is also the value onCreate
                // falls back to.
                putExtra("is_get_data_by_id", true)
            }
        }
    }

    override fun onCreate() {
        // The extras are read before any setup so that the handlers and the final request use the
        // launch values; a missing boolean gives true and a missing param gives an empty string.
        requireUnlock = intent?.getBooleanExtra("is_require_unlock", true) ?: true
        getDataById = intent?.getBooleanExtra("is_get_data_by_id", true) ?: true
        paramDetail = intent?.getStringExtra("param_detail").orEmpty()

        setupActivity(this)

        binding.btnAddToCollection.click {
            if (coin == null) return@click
            // A coin counts as already collected when any saved entry has the same name and year;
            // other fields are not compared.
            val isAdded = DataLocal.myCollections.any { it.name == coin?.name && it.year == coin?.year }
            if (isAdded) {
                showToast(R.string.detail_already_added_to_collection)
            } else {
                // coin was checked for null at the top of this handler.
                val intent = EditCollectionActivity.IntentBuilder.createIntent(this, coin!!)
                startActivity(intent)
            }
        }

        binding.btnUnlockPrice.click {
            open(UnlockPriceActivity.IntentBuilder.createIntent(coin!!),
                paywallClose = { openAndFinish(PaywallActivity::class) },
            )
        }

        binding.btnUnlockFeature.click {
            open(UnlockPriceActivity.IntentBuilder.createIntent(coin!!),
                paywallClose = { openAndFinish(PaywallActivity::class) },
            )
        }

        binding.btnBack.click {
            openAndFinish(MainActivity::class)
        }

        // The separator shows only while the content is scrolled away from the top, where scrollY
        // is not 0.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.viewSeparator.isVisible = scrollY != 0
        }

        observeFlow(baseViewModel.isLoading, minActiveState = Lifecycle.State.STARTED) {
            loading.isShowing(it)
        }

        observeFlow(viewModel.pathRequests, minActiveState = Lifecycle.State.STARTED) { data ->
            data.onSuccess {
                // The local copy gives a fixed non-null coin for this callback; if no coin is set,
                // a successful result does nothing.
                val coin = coin ?: return@onSuccess
                // A year of "1964" becomes 1964, while a non-numeric year becomes 0; a missing
                // lettering or value id becomes an empty string.
                val request = GetCoinIdsRequest(
                    countryId = Constants.getCountryIdByCountryName(coin.country),
                    year = coin.year.toIntOrNull() ?: 0,
                    lettering = coin.lettering.orEmpty(),
                    valueId = coin.value?.id.orEmpty(),
                )
                viewModel.getId(request, true)
            }
        }

        observeFlow(viewModel.idRequestFlow, minActiveState = Lifecycle.State.STARTED) { data ->
            data.onSuccess {
                // A null id leaves the current blur as it is; otherwise the fields are blurred
                // when requireUnlock is true.
                if (it != null) applyBlur(requireUnlock)
            }
        }

        // Loading is turned on before the request is assigned, and that assignment starts the
        // detail load.
        setLoading(true)
        viewModel.detailRequests.value = DetailRequest(paramDetail, getDataById)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCoinDetailBinding {
        return ActivityCoinDetailBinding.inflate(inflater)
    }

    /**
     * Returns null when the feature list's adapter is not a CoinFeatureAdapter and Unit otherwise;
     * the list is fully redrawn so each item picks up the new isBlur.
     */
    fun applyBlur(blur: Boolean): Unit? {
        binding.tvDiameter.setBlur(blur)
        binding.tvMaxPrice.setBlur(blur)
        binding.tvMinPrice.setBlur(blur)
        binding.tvShape.setBlur(blur)
        binding.tvThickness.setBlur(blur)
        binding.tvWeight.setBlur(blur)
        return (binding.rvFeature.adapter as? CoinFeatureAdapter)?.run {
            isBlur = blur
            notifyDataSetChanged()
        }
    }
}
