package coindetail

import android.content.DialogInterface
import com.base.app.ui.coin_detail.numista.CoinDetailActivity

/**
 * Buttons of the coin detail's load-failure dialog: option 0 (cancel) closes the screen, option 1
 * (retry) loads the coin again.
 */
class DialogClickListener(
    private val activity: CoinDetailActivity,
    private val option: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The button is fixed by option at construction; which is not read.
        when (option) {
            0 -> activity.finish()
            else -> {
                // Loading shows before the reload is requested.
                activity.showLoading(true)
                activity.viewModel.coinIdFlow.tryEmit(CoinIdEvent(activity.coinId))
            }
        }
    }
}
