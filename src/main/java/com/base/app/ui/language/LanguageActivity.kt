/*
 * Shows a list of languages, applies the one the user picks as the app locale, and then opens the
 * next screen. The view model's language flow fills the adapter, and each tap comes back through
 * onItemLanguageSelected, which stores the choice in the view model and shows the Next menu item.
 * Pressing Next sets the application locales and chooses Main, Onboard or Purchase from the
 * open_app extra, the onboarding preference and any saved purchase. Native ads fill the ad view,
 * and showContentViewAfterDelay keeps the list behind a loading view until its delay ends.
 */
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
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.base.app.ui.main.MainActivity
import com.base.app.ui.onboard.OnboardActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.PrefManager
import com.base.common.extension.setupEdgeToEdge
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : HiltActivityBase<ActivityLanguageBinding>(13) {
    private val languageViewModel : LanguageViewModel by viewModels()
    private val languageAdapter : LanguageAdapter by lazy { LanguageAdapter(this::onItemLanguageSelected) }
    private var nextMenuItem: MenuItem? = null
    /**
     * True only while no application locale has been set, as on a first launch; while it stays
     * true, each delayed reveal keeps Next hidden.
     */
    private var nativeAdPending = AppCompatDelegate.getApplicationLocales().isEmpty
    /**
     * Cached from the ad flow so that a later selection can bind an ad without waiting for a new
     * emission.
     */
    private var nativeAds = listOf<NativeAd>()

    override fun initViews() {
        binding.apply {
            // Setup toolbar
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_next -> {
                        // The code "system" maps to an empty locale list, which follows the device
                        // locale; with no selection the locale is left alone but navigation still
                        // happens.
                        languageViewModel.selectedLanguage?.let { language ->
                            AppCompatDelegate.setApplicationLocales(if (language.code == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(language.code))
                        }
                        // Launches with open_app go through onboarding and the purchase check; others go back to Main.
                        val openApp = intent?.getBooleanExtra("open_app", false) == true
                        // Sets the flag before the next screen starts, and only for open_app
                        // launches that are past onboarding.
                        if (openApp && PrefManager.isShowOnboarding) completeSelection()
                        // With open_app=false the user goes back to Main; if onboarding is not yet
                        // shown, Onboard opens; otherwise a saved purchase leads to Main and no
                        // purchase leads to Purchase.
                        startActivity(when {
                            !openApp -> MainActivity.newIntent(this@LanguageActivity).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            !PrefManager.isShowOnboarding -> Intent(this@LanguageActivity, OnboardActivity::class.java)
                            billingManager.hasSavedPurchase() -> MainActivity.newIntent(this@LanguageActivity).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            else -> Intent(this@LanguageActivity, PurchaseActivity::class.java).putExtra("OPEN_TYPE", "open_app_again")
                        })
                        true
                    }
                    else -> false
                }
            }
            if (intent?.getBooleanExtra("open_app", false) == true) {
                // Removing the back arrow on open_app launches stops the user from finishing this
                // screen before choosing a language.
                toolbar.navigationIcon = null
            }
            // Setup recycler view
            rvLanguage.apply {
                setHasFixedSize(true)
                adapter = languageAdapter
            }
            // Observe languages
            languageViewModel.languagesFlow.asLiveData().observe(this@LanguageActivity) {
                languageAdapter.submitList(it)
            }
            billingManager.purchasedFlow.asLiveData().observe(this@LanguageActivity) { purchased ->
                binding.viewNativeAd.isVisible = !purchased
            }

            adsManager.nativeAdLoader.nativeAds.asLiveData().observe(this@LanguageActivity) { ads ->
                nativeAds = ads
                if (ads.isNotEmpty()) {
                    // Checks the saved purchase directly rather than waiting for purchasedFlow to
                    // emit.
                    if (!billingManager.hasSavedPurchase()){
                        binding.viewNativeAd.bindNativeAd(ads.first())
                    }
                }
                // Each ad emission starts another one-second reveal, which runs alongside the
                // initial three-second one.
                this@LanguageActivity.showContentViewAfterDelay(1000L)
            }
            setupEdgeToEdge()
            // Reveals the list even if no ads ever arrive.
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
            // Next stays hidden until a language is tapped.
            nextMenuItem?.isVisible = false
        }
        return true
    }

    private fun onItemLanguageSelected(languageSelected: Language) {
        languageViewModel.selectionLanguage(languageSelected)
        nextMenuItem?.isVisible = true

        // Runs at most once, on the first tap while ads are cached; with two ads, for example, the
        // first is shown on load and the second after the choice.
        if (nativeAds.isNotEmpty() && nativeAdPending) {
            nativeAdPending = false
            binding.viewNativeAd.bindNativeAd(nativeAds.last())
            this@LanguageActivity.showContentViewAfterDelay(1000L)
        }

    }

    /** Marks that a language was chosen at this launch (Splash clears the flag at each launch). */
    private fun completeSelection() {
        PrefManager.isSelectedLang = true
    }

    companion object {
        const val defaultIndex = 0

    }

    fun showContentViewAfterDelay(
        delayMillis: Long
    ) {
        // Tied to lifecycleScope, so a pending reveal is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            binding.viewLoading.isVisible = true
            delay(delayMillis)
            binding.viewLoading.isVisible = false
            binding.rvLanguage.isVisible = true
            // Recomputed after every delay, so Next stays hidden while nativeAdPending is still
            // true, even after a tap made it visible.
            nextMenuItem?.isVisible = !nativeAdPending
        }
    }
}
