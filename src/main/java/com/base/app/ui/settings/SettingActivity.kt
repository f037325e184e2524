package com.base.app.ui.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import app.settings.ui.SettingsStateCollector
import app.settings.ui.SettingsViewModel
import app.ui.binding.SettingsBinding
import com.base.app.ui.dialog.PickCurrencyDialog
import com.base.app.ui.feedback.FeedbackActivity
import com.base.common.extension.setSafeClickListener
import kotlinx.coroutines.launch

/**
 * Settings: the preferred currency (used by the price screens and prompts), a feedback row (a
 * refund request for buyers, as SettingsStateCollector words it) and a banner for non-buyers.
 */
class SettingActivity : HiltActivityBase<SettingsBinding>(25) {

    private val viewModel by viewModels<SettingsViewModel>()

    /** The currency picker, filled and shown by SettingsStateCollector mode 0. */
    @JvmField
    val pickCurrencyDialog = lazy { PickCurrencyDialog() }

    override fun inflateBinding(inflater: LayoutInflater): SettingsBinding = SettingsBinding.inflate(inflater)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Banner and the wording of the action row follow the purchase state.
        lifecycleScope.launch {
            // Mode 1 of the collector; this collection runs until the activity's lifecycle scope
            // ends.
            billingManager.purchasedFlow.collect(SettingsStateCollector(this@SettingActivity, 1))
        }
        binding.tvCurrency.setSafeClickListener {
            // Each tap fetches the currency list again rather than reusing an earlier answer.
            lifecycleScope.launch {
                viewModel.remoteRepository.getListPreferredCurrency(this@SettingActivity)
                    .collect(SettingsStateCollector(this@SettingActivity, 0))
            }
        }
        binding.actionText.setSafeClickListener {
            // Buyers and non-buyers get the same destination; only the row's wording differs.
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }

    companion object {
        /**
         * No extras are needed to open settings from any context.
         */
        fun createIntent(context: Context) = Intent(context, SettingActivity::class.java)
    }
}
