/*
 * Draws a three-quarter ring and spins it with a view property animation. start shows the view,
 * cancels any running animation, then queues 1000 full turns over 1000 seconds: one turn per
 * second at a steady speed. onDraw insets the arc by the stroke width so the thick stroke is not
 * clipped at the edges.
 */
package com.allatix.changecontacts.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A loading indicator: an arc that turns while the view is shown.
 */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1E, 0x88, 0xE5)
        style = Paint.Style.STROKE
        strokeWidth = 6f * resources.displayMetrics.density
    }
    private val bounds = RectF()

    fun start() {
        visibility = VISIBLE
        animate().cancel()
        animate().rotationBy(360f * 1000).setDuration(1000L * 1000).setInterpolator(LinearInterpolator()).start()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 270f, false, paint)
    }
}
