package com.evraria.turntable.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * Frame around the wheel. It spins its FjTurntableRotatePan child so a sector stops under the
 * pointer at 12 o'clock, and reports the index of the sector under the pointer when the spin ends.
 */
class FjTurntableLuckPanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var animationEndListener: ((Int) -> Unit)? = null
    private var spinning = false

    fun setAnimationEndListener(listener: (Int) -> Unit) {
        animationEndListener = listener
    }

    /**
     * Spins the pan after delay ms so that the middle of sector pos ends under the pointer; pos -1
     * (or any index outside the names) picks a random sector. Ignored while a spin is running.
     */
    fun rotate(pos: Int, delay: Long) {
        if (spinning) return
        val pan = findPan() ?: return
        val count = pan.count
        // With no sectors there is nothing to land on, and Random.nextInt and the division below
        // never see zero.
        if (count <= 0) return
        val target = if (pos in 0 until count) pos else Random.nextInt(count)
        val sweep = 360f / count
        val middle = target * sweep + sweep / 2f
        // Dropping whole turns keeps the rotation from growing across spins, and it looks the
        // same, so nothing jumps.
        val from = pan.rotation % 360f
        pan.rotation = from
        // The middle angle sits under the pointer once the total rotation is -middle mod 360.
        val offset = ((-middle - from) % 360f + 360f) % 360f
        // Example: with 4 sectors, target 1 has middle 135. From 30 the offset is 195, so to = 30
        // + 1800 + 195 = 2025, which leaves 225, i.e. -135.
        val to = from + FULL_TURNS * 360f + offset
        // Set before start, so a rotate call during the start delay is ignored too.
        spinning = true
        ObjectAnimator.ofFloat(pan, View.ROTATION, from, to).apply {
            setDuration(DURATION_MS)
            startDelay = delay
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    spinning = false
                    // The index is read back from the final rotation, so it matches what the
                    // pointer shows.
                    animationEndListener?.invoke(indexUnderPointer(pan.rotation, count))
                }
            })
            start()
        }
    }

    private fun findPan(): FjTurntableRotatePan? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FjTurntableRotatePan) return child
        }
        return null
    }

    /** The pointer is at angle 0, which a clockwise rotation r brings from angle -r mod 360. */
    private fun indexUnderPointer(rotation: Float, count: Int): Int {
        val angle = ((-rotation) % 360f + 360f) % 360f
        // coerceIn stops float rounding at a sector edge from yielding count.
        return (angle / (360f / count)).toInt().coerceIn(0, count - 1)
    }

    private companion object {
        const val FULL_TURNS = 5
        const val DURATION_MS = 4000L
    }
}
