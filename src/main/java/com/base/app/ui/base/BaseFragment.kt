package com.base.app.ui.base

import adsize.AdSizeType
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.app.utility.ads.AdsManager
import com.base.app.utility.billing.manager.BillingManager
import com.coinidentifier.coinsnap.coinvalue.ai.R
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * Base of the app's fragments: inflates the binding in onCreateView and calls [initViews] once the
 * view exists. The billing, ads and remote-config fields are set by the Hilt fragment bases
 * (app.coin.ui.InjectableBaseFragment and the others) when the fragment attaches. Each fragment
 * declares its own view model.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    /**
     * Assigned in onCreateView each time a view is created; a new view replaces the previous
     * binding.
     */
    lateinit var binding: VB

    lateinit var billingManager: BillingManager

    lateinit var adsManager: AdsManager

    lateinit var remoteConfig: RemoteConfig

    /** The context the fragment was last attached to. */
    var attachedContext: Context? = null

    /** Last result of the adaptive banner load. */
    var isBannerHidden = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initViews() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initViews runs later, in onViewCreated, so it can read binding.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Needs the fragment attached; requireContext and getString throw otherwise.
     */
    fun loadAdaptiveBanner(container: ViewGroup) {
        adsManager.loadBanner(container, AdSizeType.BANNER, requireContext(), { isBannerHidden = it },
            getString(R.string.admob_banner_id))
    }

    /** Shows an interstitial when AdsManager has one to show, then runs [onDone]. */
    fun showInterstitialAd(isManualLoading: Boolean, onDone: () -> Unit) {
        // requireActivity throws if the fragment is not attached to an activity.
        adsManager.showInterstitial(requireActivity(), isManualLoading, onDone)
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, so a job keeps running after the view is
     * destroyed, until the fragment is.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    /** Shows or hides the loading dialog of the screen this fragment is on. */
    fun showLoadingInActivity(isLoading: Boolean) {
        (activity as? BaseActivity<*>)?.showLoading(isLoading)
    }
}

/** [BaseFragment.showInterstitialAd] without the loading dialog. */
fun BaseFragment<*, *>.showInterstitialAdThen(onDone: () -> Unit) = showInterstitialAd(false, onDone)
