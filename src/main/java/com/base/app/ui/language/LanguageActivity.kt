package com.base.app.ui.language

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import app.ui.binding.ActivityLanguageBinding
import com.base.common.extension.ViewExtensions
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.gms.ads.nativead.NativeAd
import f.LocaleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : HiltActivityBase(13) {
    private val languageViewModel : LanguageViewModel by viewModels()
    private val languageAdapter : LanguageAdapter by lazy { LanguageAdapter(this::onItemLanguageSelected) }
    private var nextMenuItem: MenuItem? = null
    /**
     * Starts pending only when no app locale has been chosen yet, so the first-run flow waits for
     * a selection before showing the Next item.
     */
    private var nativeAdPending = LocaleManager.getApplicationLocales().isEmpty()
    private var nativeAds = listOf<NativeAd>()

    override fun initViews() {
        (obtainBinding(null) as ActivityLanguageBinding).apply {
            // Setup toolbar
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_next -> {
                        true
                    }
                    else -> false
                }
            }
            // When opened at app launch there is nothing to go back to, so the back arrow is
            // removed.
            if (intent?.getBooleanExtra("open_app", false) == true) {
                toolbar.navigationIcon = null
            }
            // Setup recycler view
            rvLanguage.apply {
                setHasFixedSize(true)
                adapter = languageAdapter
            }
            // Observe languages
            languageViewModel.languagesFlow.asLiveData().observe(this@LanguageActivity) {
                languageAdapter.submitList(it.map { language ->
                    language.copy(isSelected = false) //Don't remember selection
                })
            }
            billingManager.purchasedFlow.asLiveData().observe(this@LanguageActivity) { purchased ->
                (binding as ActivityLanguageBinding).viewNativeAd.isVisible = !purchased
            }

            adsManager.nativeAdLoader.nativeAdsFlow.asLiveData().observe(this@LanguageActivity) { ads ->
                nativeAds = ads
                if (ads.isNotEmpty()) {
                    // Checks the saved purchase, not only the flow, so a buyer never gets an ad
                    // bound while the flow is still catching up.
                    if (!billingManager.hasSavedPurchase()){
                        (binding as ActivityLanguageBinding).viewNativeAd.bindView(ads.first())
                    }
                }
                this@LanguageActivity.showContentViewAfterDelay(1000L)
            }
            ViewExtensions.setupEdgeToEdge(this@LanguageActivity)
            // Reveals the list after 3 seconds even if no ads ever arrive; the ads observer may
            // reveal it sooner with a 1 second delay.
            this@LanguageActivity.showContentViewAfterDelay(3000L)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(inflater)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        if (menu != null) {
            nextMenuItem = menu.findItem(R.id.action_next)
            // Hidden until a language is tapped.
            nextMenuItem?.isVisible = false
        }
        return true
    }

    private fun onItemLanguageSelected(languageSelected: Language) {
        languageViewModel.selectionLanguage(languageSelected)
        nextMenuItem?.isVisible = true

        // Runs once per activity: the flag is cleared so later selections don't rebind the ad;
        // with no ads loaded yet it stays pending.
        if (nativeAds.isNotEmpty() && nativeAdPending) {
            nativeAdPending = false
            (obtainBinding(null) as ActivityLanguageBinding).viewNativeAd.bindView(nativeAds.last())
            this@LanguageActivity.showContentViewAfterDelay(1000L)
        }

    }

    companion object {
        const val defaultIndex = 0

    }

    fun showContentViewAfterDelay(
        delayMillis: Long
    ) {
        lifecycleScope.launch {
            (binding as ActivityLanguageBinding).viewLoading.isVisible = true
            delay(delayMillis)
            (binding as ActivityLanguageBinding).viewLoading.isVisible = false
            (binding as ActivityLanguageBinding).rvLanguage.isVisible = true
            // Next stays hidden while the ad swap is pending, so it only shows after a language is
            // picked and the delay ends.
            nextMenuItem?.isVisible = !nativeAdPending
        }
    }
}
