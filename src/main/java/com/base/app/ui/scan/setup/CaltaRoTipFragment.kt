/*
 * Shows the scanning tip for one kind of item, chosen by a string in the fragment arguments.
 * initViews reads that string once, shows the matching tip panel, hides the other two and sets a
 * matching title.
 */
package com.base.app.ui.scan.setup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import caltaro.HiltTipFragmentBase
import com.base.app.ui.scan.ScanVM
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.ui.binding.CaltaRoTipBinding

class CaltaRoTipFragment : HiltTipFragmentBase<CaltaRoTipBinding, ScanVM>() {

    private val viewModel by viewModels<ScanVM>()

    private var useType: String = USE_TYPE_BANKNOTE

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): CaltaRoTipBinding {
        return CaltaRoTipBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Missing arguments or a missing key both fall back to banknote, but an unrecognised value
        // is kept, so all three panels end up hidden while the title shows the coin text.
        useType = arguments?.getString(USE_TYPE_KEY) ?: USE_TYPE_BANKNOTE

        binding.clBanknoteScanTip.visibility = if (useType == USE_TYPE_BANKNOTE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.clCoinScanTip.visibility = if (useType == USE_TYPE_COIN) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.clStampScanTip.visibility = if (useType == USE_TYPE_STAMP) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Title follows the scan type; anything unknown falls back to the coin tip
        binding.tvTitle.text = getString(
            when (useType) {
                USE_TYPE_BANKNOTE -> R.string.tip_note_scan_title
                USE_TYPE_STAMP -> R.string.tip_stamp_scan_title
                else -> R.string.tip_coin_scan_title
            }
        )
    }

    /**
     * Callers put one of these type strings under USE_TYPE_KEY in the arguments, and matching is
     * exact string equality, so "Coin" would not match.
     */
    companion object {
        const val USE_TYPE_KEY = "use_type_key"
        const val USE_TYPE_BANKNOTE = "banknote"
        const val USE_TYPE_COIN = "coin"
        const val USE_TYPE_STAMP = "stamp"
    }
}
