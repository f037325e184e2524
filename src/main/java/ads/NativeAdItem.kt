package ads

import com.base.data.domain.model.Coin
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One row of a coin grid that mixes coins with native ads (NativeAdAdapter): a coin
 * ([AdPlaceholderItem]) or an ad ([NativeAdContent]).
 */
sealed class NativeAdItem

data class AdPlaceholderItem(@JvmField val coin: Coin) : NativeAdItem()

data class NativeAdContent(@JvmField val nativeAd: NativeAd) : NativeAdItem()

/**
 * Wraps each coin in an [AdPlaceholderItem] and places ads from [ads] among them: the first ad
 * after [first] coins, then one after every [every] further coins, at most [max] ads, each ad
 * used once. With no ads the result is the wrapped coins.
 */
fun mixWithAds(items: List<Coin>, ads: List<NativeAd>, first: Int, every: Int, max: Int): List<NativeAdItem> {
    /**
     * The capacity is the coins plus the most ads that could be placed. It may overshoot when
     * there are too few coins to reach every slot.
     */
    val result = ArrayList<NativeAdItem>(items.size + minOf(ads.size, max))
    var placed = 0
    var nextAdAfter = first
    items.forEachIndexed { index, coin ->
        result.add(AdPlaceholderItem(coin))
        // index + 1 is the number of coins added so far. For example, first 3 and every 5 put ads
        // after coins 3, 8 and 13. A first of 0 or less places no ad, and an every of 0 places at
        // most one.
        if (index + 1 == nextAdAfter && placed < max && placed < ads.size) {
            result.add(NativeAdContent(ads[placed]))
            placed++
            nextAdAfter += every
        }
    }
    return result
}
