package pricing

import java.util.Locale

/**
 * A price with two decimals and a dot separator whatever the device locale, e.g. 12.5 gives
 * "12.50".
 */
fun Double.formatPrice(): String = String.format(Locale.US, "%.2f", this)
