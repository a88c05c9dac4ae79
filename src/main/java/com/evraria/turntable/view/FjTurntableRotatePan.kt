package com.evraria.turntable.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min
import kotlin.math.sin

/**
 * The wheel face: one coloured sector per name, laid out clockwise from 12 o'clock, with each
 * name written in dark text inside its sector. FjTurntableLuckPanLayout spins it by its rotation.
 */
class FjTurntableRotatePan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val palette = intArrayOf(
        0xFFFFD54F.toInt(),
        0xFF81D4FA.toInt(),
        0xFFA5D6A7.toInt(),
        0xFFF8BBD0.toInt()
    )
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textAlign = Paint.Align.CENTER
    }
    private val textSizeMax = sp(14f)
    private val textSizeMin = sp(9f)
    private val oval = RectF()
    private var names: List<String> = emptyList()

    /** Number of sectors, the size of the list last given to setNames. */
    val count: Int
        get() = names.size

    fun setNames(names: List<String>) {
        // Copied, so later edits to the caller's list cannot change the wheel without a redraw.
        this.names = names.toList()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val side = min(measuredWidth, measuredHeight)
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = names.size
        // With no names nothing is drawn, and the divisions by n below are never reached.
        if (n == 0) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / n
        // Text sits on a line across the sector at this distance from the centre; its width is
        // limited by the sector's chord there.
        val textRadius = radius * 0.68f
        // Capped at 90 degrees, where the chord is the whole diameter, for one or two names.
        // Example: 4 names give sweep 90 and half 45, so the width is about 0.82 of the radius.
        val half = Math.toRadians(min(sweep / 2f, 90f).toDouble())
        val textWidth = (2 * textRadius * sin(half)).toFloat() * 0.85f
        for (i in 0 until n) {
            // drawArc measures from 3 o'clock, so -90 starts the first sector at 12.
            val start = -90f + i * sweep
            sectorPaint.color = colorAt(i, n)
            canvas.drawArc(oval, start, sweep, true, sectorPaint)

            // Turn the canvas so the sector's middle points straight up, then write the name
            // horizontally there.
            canvas.save()
            canvas.rotate(start + sweep / 2f + 90f, cx, cy)
            textPaint.textSize = textSizeMax
            val full = textPaint.measureText(names[i])
            // Shrinks in proportion to fit, but never below textSizeMin; whatever still overflows
            // is ellipsized.
            if (full > textWidth) {
                textPaint.textSize = (textSizeMax * textWidth / full).coerceAtLeast(textSizeMin)
            }
            val text = TextUtils.ellipsize(names[i], textPaint, textWidth, TextUtils.TruncateAt.END)
            val fm = textPaint.fontMetrics
            // Centres the glyphs on the line textRadius above the centre; ascent is negative,
            // descent positive.
            val baseline = cy - textRadius - (fm.ascent + fm.descent) / 2f
            canvas.drawText(text, 0, text.length, cx, baseline, textPaint)
            canvas.restore()
        }
    }

    /**
     * Cycles the palette, except that when the last sector would match the first (they touch), it
     * takes the second colour, which differs from both of its neighbours.
     */
    private fun colorAt(i: Int, n: Int): Int {
        val index = i % palette.size
        // Example: with 5 names, sector 4 would reuse colour 0 beside sector 0, so it takes colour
        // 1. A single sector keeps colour 0.
        if (n > 1 && i == n - 1 && index == 0) {
            return palette[1]
        }
        return palette[index]
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
