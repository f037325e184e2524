package app.collector

import iap.PurchaseItem
import com.base.app.ui.gemini_detect.banknote.detail.NoteDetailActivity
import com.base.app.ui.gemini_detect.stamp.detail.StampDetailActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.ui.purchase.PurchaseFreeTrialActivity
import com.base.app.utility.PrefManager
import com.base.data.data.state.NoteDetect
import com.base.data.data.state.StampDetect
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// Collector shared by several flows; id selects which one is handled.
class MultiCollector(val target: Any, val id: Int, val owner: Any) :
    FlowCollector<Any?> {

    /**
     * Every branch casts value, target and owner unchecked, so a mismatch between id and the
     * objects passed in throws ClassCastException at emit time.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // The same factor scales both bounds; a non-Number value throws before either
                // label changes.
                val scaleFactor = (value as Number).toDouble()
                val note = target as NoteDetect

                    // A bound that is not a plain number yields null, and that label
                    // is left unchanged rather than cleared.
                    note.minValue.toDoubleOrNull()?.also { minValue ->
                        val scaled = minValue * scaleFactor
                        // Locale.US keeps the decimal point a dot whatever the device locale, and
                        // one decimal place rounds, e.g. 2.5 * 1.37 = 3.425 shows as "3.4".
                        (owner as NoteDetailActivity).binding.tvMinPrice.text =
                            String.format(
                                Locale.US,
                                "%.1f",
                                scaled
                            ) + PrefManager.currentCurrencySymbol
                    }
                // Convert maxValue
                note.maxValue.toDoubleOrNull()?.also { maxValue ->
                    val scaled = maxValue * scaleFactor
                    // The max bound is handled independently, so one label can update while the
                    // other keeps its old text.
                    (owner as NoteDetailActivity).binding.tvMaxPrice.text =
                        String.format(
                            Locale.US,
                            "%.1f",
                            scaled
                        ) + PrefManager.currentCurrencySymbol
                }
            }

            1 -> {
                val scaleFactor = (value as Number).toDouble()
                // Same handling as branch 0, but for StampDetect and StampDetailActivity, so the
                // two screens must stay in step.
                val note = target as StampDetect

                // Convert minValue
                note.minValue.toDoubleOrNull()?.also { minValue ->
                    val scaled = minValue * scaleFactor
                    (owner as StampDetailActivity).binding.tvMinPrice.text =
                        String.format(
                            Locale.US,
                            "%.1f",
                            scaled
                        ) + PrefManager.currentCurrencySymbol
                }

                // Convert maxValue
                note.maxValue.toDoubleOrNull()?.also { maxValue ->
                    val scaled = maxValue * scaleFactor
                    (owner as StampDetailActivity).binding.tvMaxPrice.text =
                        String.format(
                            Locale.US,
                            "%.1f",
                            scaled
                        ) + PrefManager.currentCurrencySymbol
                }
            }

            2 -> {
                // Keep only the weekly, monthly and one-time products
                val list = value as List<PurchaseItem>
                // Product ids come from string resources, so changing them there changes which
                // items survive this filter; unmatched items are dropped silently.
                val filtered = list.filter {
                    (it.productId == (owner as PurchaseActivity).getString(R.string.iap_subs_weekly)) ||
                            (it.productId == (owner as PurchaseActivity).getString(R.string.iap_subs_monthly)) ||
                            (it.productId == (owner as PurchaseActivity).getString(R.string.iap_subs_onetime))

                }
                (target as FlowCollector<Any?>).emit(filtered)
            }

            3 -> {
                // Keep only the yearly product that has a trial offer
                val list = value as List<PurchaseItem>
                // Both conditions must hold: a yearly product without a trial offer is excluded,
                // and an empty result is still emitted.
                val filters = list.filter {
                    it.trialOffer != null && it.productId == (owner as PurchaseFreeTrialActivity).getString(R.string.iap_subs_yearly)
                }
                (target as FlowCollector<Any?>).emit(filters)
            }

            // Other ids (ActivityFlowCollector's default, which no screen uses) mapped a
            // session-id store whose classes are not part of this app; their values are dropped.


        }
    }

}
