package com.base.app.ui.base

import adsize.AdSizeType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.app.utility.ads.AdsManager
import com.base.app.utility.billing.manager.BillingManager
import com.coinidentifier.coinsnap.coinvalue.ai.R
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingFragment

/**
 * Base of the app's screens: inflates the screen's binding, then calls [initViews]. The billing,
 * ads and remote-config fields are set by app.hilt.HiltActivityBase while super.onCreate runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate before initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    lateinit var billingManager: BillingManager

    lateinit var adsManager: AdsManager

    lateinit var remoteConfig: RemoteConfig

    /** The loading dialog while one is shown (see showLoadingState). */
    var loadingDialog: LoadingFragment? = null

    /** Whether an interstitial ad is showing. */
    var isInterstitialShowing = false

    /** Last result of the medium banner load. */
    var isMediumBannerHidden = false

    /** Last result of the adaptive banner load. */
    var isBannerHidden = false

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs inside super.onCreate (context-available listener of HiltActivityBase).
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and initViews, so initViews can read it
        // and the injected fields.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /** The factory AppCompatActivity gives, before HiltActivityBase wraps it. */
    fun unwrappedViewModelProviderFactory(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    /** Shows an interstitial when AdsManager has one to show, then runs [onDone]. */
    fun showInterstitialAd(isManualLoading: Boolean, onDone: () -> Unit) {
        adsManager.showInterstitial(this, isManualLoading, onDone)
    }

    /**
     * JvmOverloads gives Java callers an overload without adId; the default id is read from
     * resources on each call.
     */
    @JvmOverloads
    fun loadMediumBanner(container: ViewGroup, adId: String = getString(R.string.admob_banner_id)) {
        // The lambda stores the latest hidden result on this activity; the companion entry takes
        // this same path.
        adsManager.loadBanner(container, AdSizeType.MEDIUM_RECTANGLE, this, { isMediumBannerHidden = it }, adId)
    }

    @JvmOverloads
    fun loadBannerAd(container: ViewGroup, adId: String = getString(R.string.admob_banner_id)) {
        adsManager.loadBanner(container, AdSizeType.BANNER, this, { isBannerHidden = it }, adId)
    }

    /**
     * Returns at once; the dialog change runs in a coroutine that is cancelled with this activity.
     */
    fun showLoading(isLoading: Boolean) {
        lifecycleScope.launch { showLoadingState(isLoading) }
    }

    /**
     * Open so a screen can replace the default finish on back.
     */
    open fun handleBackPressed() {
        lifecycleScope.launch { finish() }
    }

    /**
     * Jobs started here are cancelled when the activity is destroyed.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    /**
     * A null title leaves the dialog without one; onOkClick does nothing unless given.
     */
    fun showAlertDialog(title: String? = null, message: String, onOkClick: () -> Unit = {}) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOkClick() }
            .show()
    }

    open fun onOnboardCompleted() {
    }

    companion object {
        /**
         * Static entry for Java callers; it always uses the default banner id.
         */
        @JvmStatic
        fun loadMediumBanner(activity: BaseActivity<*>, container: ViewGroup) {
            activity.loadMediumBanner(container)
        }
    }
}
