/*
 * Every shop item tap opens premium with UnlockPriceClick's tag, and the tapped item is ignored.
 */
package com.base.app.ui.detect_result

import app.inject.openPremium
import com.base.data.domain.model.ShopLastado

class SampleShopItemClick(private val activity: DetectResultActivity) : (ShopLastado) -> Unit {
    override fun invoke(p1: ShopLastado) {
        openPremium(activity, "unlock_price_info_coin")
    }
}
