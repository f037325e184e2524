package com.base.app.widget.indicator_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of page dots: one dot per indicator, the selected one drawn in the accent colour.
 */
class ARIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The pager these dots stand for (set by the caller; the dots follow it through setSelectedPosition). */
    var viewPager: ViewPager2? = null

    /** How many dots are drawn. */
    var count = 0
        /**
         * Changed only through setNumberOfIndicators and addIndicator.
         */
        private set

    /** The dot drawn as selected. */
    var selected = 0
        /**
         * Changed only through setSelectedPosition.
         */
        private set

    private val density = resources.displayMetrics.density
    /**
     * Radius is 4dp and gap is 8dp; at density 2 that is 8px and 16px.
     */
    private val radius = 4f * density
    private val gap = 8f * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5A623.toInt() }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFCCCCCC.toInt() }

    fun setNumberOfIndicators(count: Int) {
        this.count = count
        // A new count changes the measured width, so layout must rerun as well as the drawing.
        requestLayout()
        invalidate()
    }

    /** Adds the dot for the page at [position]. */
    fun addIndicator(position: Int) {
        // Never shrinks: position 2 on a 5-dot row keeps 5, and on an empty row gives 3.
        setNumberOfIndicators(maxOf(count, position + 1))
    }

    fun setSelectedPosition(position: Int) {
        // Not checked against count. A position outside 0 until count draws no selected dot.
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With count 3, radius 8px and gap 16px, the width is 3*16 + 2*16 = 80px plus padding;
        // maxOf keeps count 0 at padding only.
        val width = (count * 2 * radius + maxOf(0, count - 1) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until count) {
            // Centres step by one diameter plus one gap: left+8, left+32, left+56 for the sizes
            // above.
            val cx = paddingLeft + radius + i * (2 * radius + gap)
            canvas.drawCircle(cx, cy, radius, if (i == selected) selectedPaint else normalPaint)
        }
    }
}
