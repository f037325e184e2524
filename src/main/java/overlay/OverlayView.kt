package overlay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small tooltip shown next to [targetView] with [title]; a tap closes it. [position] is
 * Gravity.TOP (above the target) or anything else (below). [isRounded] rounds the bubble's
 * corners; [isCircle] makes it an oval.
 */
class OverlayView(private val context: Context) {
    /**
     * Set these before build(). build reads them once, so later changes do not reach a bubble that
     * is already built.
     */
    var targetView: View? = null
    var title: String = ""
    var position: Int = Gravity.TOP
    var isRounded: Boolean = true
    var isCircle: Boolean = false

    private var popup: PopupWindow? = null

    fun build(): OverlayView {
        val density = context.resources.displayMetrics.density
        val label = TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
            val pad = (8 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E6333333"))
                // Oval wins over rounded: when isCircle is set, isRounded is ignored.
                if (isCircle) shape = GradientDrawable.OVAL
                else if (isRounded) cornerRadius = 8 * density
            }
        }
        // The popup is not focusable, so the window under it keeps key focus.
        popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
        }
        label.setOnClickListener { popup?.dismiss() }
        return this
    }

    /** Shows the tooltip once the target is laid out; nothing happens without a target. */
    fun show() {
        val target = targetView ?: return
        // Builds on the first show when build() was never called.
        val window = popup ?: build().popup ?: return
        // Posted so the target has its size by the time the offset is worked out.
        target.post {
            // Skips when the target has left its window in the meantime, since a popup cannot be
            // anchored to a detached view.
            if (target.windowToken == null) return@post
            val content = window.contentView
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // showAsDropDown places the bubble under the target's bottom edge. Moving up by the
            // target's height plus the bubble's height puts it just above. For example, a 48 px
            // target and a 30 px bubble give -78.
            val yOff = if (position == Gravity.TOP) -(target.height + content.measuredHeight) else 0
            window.showAsDropDown(target, 0, yOff)
        }
    }
}
