/*
 * Decides where the app goes after launch. With a saved purchase it skips ads and opens the next
 * screen after three seconds. Otherwise it gathers consent first, and when ads may be requested it
 * starts ad setup, a splash banner and a SplashTimer before moving on. navigateToNext is the exit
 * that picks the destination and finishes this activity, and splashTimer is held so onDestroy can
 * cancel it.
 */
package com.base.app.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.app.MainApplication
import com.base.app.ui.language.LanguageActivity
import com.base.app.ui.main.MainActivity
import com.base.app.utility.PrefManager
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import consent.ConsentManager
import databinding.ActivitySplashBinding
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class SplashActivity : HiltActivityBase<ActivitySplashBinding>(27) {
    private var splashTimer: CountDownTimer? = null

    override fun initViews() {
        handleAdOrNavigation()
        initClickEvents()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding =
        ActivitySplashBinding.inflate(inflater)

    private fun handleAdOrNavigation() {
        // A saved purchase bypasses both the consent flow and all ad loading.
        if (billingManager.hasSavedPurchase()) {
            lifecycleScope.launch {
                delay(3.seconds)
                navigateToNext()
            }
        } else {
            // The callback runs only after consent gathering ends, so no ad setup starts before
            // then.
            ConsentManager.getInstance(this).gatherConsent(this) {
                startAdFlow()
            }
        }
    }

    // Runs once consent gathering has finished; navigates on when ads can't be requested.
    private fun startAdFlow() {
        if (ConsentManager.getInstance(this).canRequestAds() && !billingManager.hasSavedPurchase()) {
            MainApplication.instance.initializeAndLoadAdsAndOpenAd()

            if (!billingManager.hasSavedPurchase()) {
                lifecycleScope.launch {
                    // Any failure while reaching the banner view or loading it is swallowed, so
                    // the splash carries on without a banner.
                    runCatching {
                        val adView = binding.viewBannerAd.adView
                        val adId = getString(R.string.admob_banner_splash_id)
                        loadMediumBanner(adView, adId)
                    }
                }
            }

            splashTimer = SplashTimer(this)
            splashTimer?.start()
        } else {
            // When ads can't be requested or a purchase exists, navigation waits only half a
            // second.
            lifecycleScope.launch {
                delay(0.5.seconds)
                navigateToNext()
            }
        }
    }

    fun navigateToNext() {
        // Clears the language-selected flag on every exit from the splash, whichever screen comes
        // next.
        PrefManager.isSelectedLang = false

        val intent = if (billingManager.hasSavedPurchase()) {
            MainActivity.newIntent(this)
        } else {
            Intent(this, LanguageActivity::class.java).apply {
                putExtra("open_app", true)
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // Finishing removes the splash, so pressing back from the next screen does not return
        // here.
        finish()
    }

    private fun initClickEvents() {
        binding.cvIcon.setSafeClickListener {
            com.base.app.ReducedMode.splashIconTapped = true
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending timer callbacks from reaching a destroyed activity, and nulling
        // drops the reference to it.
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }
}
