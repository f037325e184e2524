package units

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels with the display density of the system
 * resources, so it needs no context.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
