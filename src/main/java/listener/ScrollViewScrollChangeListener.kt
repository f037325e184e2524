package listener

import android.app.Activity
import android.view.View
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import com.base.common.extension.hide
import com.base.common.extension.show

/**
 * Scroll listener of the coin detail screens: kind 0 serves CoinDetectDetailActivity, kind 1 the
 * numista CoinDetailActivity. From 475 px of scroll on the toolbar title shows, below it hides
 * (the rule of app.detect.ToolbarScrollListener).
 */
class ScrollViewScrollChangeListener(
    private val activity: Activity,
    private val kind: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Any kind other than 0 is taken as the numista screen. If the activity is of the other
        // class, the cast throws.
        val title: View = when (kind) {
            0 -> (activity as CoinDetectDetailActivity).binding.tvTitleToolbar
            else -> (activity as CoinDetailActivity).binding.tvTitleToolbar
        }
        // The threshold is in raw pixels, not dp, so it covers a different scroll distance on each
        // screen density.
        if (scrollY >= 475) title.show() else title.hide()
    }
}
