package com.zentatra.medace.ui.common.component.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

/**
 * A seek bar over the range [MIN]..[MAX] (progress 0 stands for MIN) that draws a divider every
 * dividerInterval and a value label every textInterval, and can move a marker (text and arrow)
 * above its thumb.
 */
class MedAceSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var MIN: Int = 0
    var MAX: Int = 100

    /** Progress moves in steps of this size. */
    var stepSize: Int = 1

    /** The value of progress 0. */
    val minValue: Int
        get() = MIN

    /** The value last chosen by the user (progress + minValue). */
    var currentValue: Int = 0

    private var textLocationMode = 0
    private var textInterval = 0
    private var dividerInterval = 0
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 10 * resources.displayMetrics.scaledDensity
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = resources.displayMetrics.density
    }

    /** 0 draws the labels below the bar, any other value above it. */
    fun setTextLocationMode(mode: Int) {
        textLocationMode = mode
        invalidate()
    }

    fun setTextInterval(interval: Int) {
        textInterval = interval
        stepSize = if (interval > 0) interval else 1
        invalidate()
    }

    fun setTextColor(colorRes: Int) {
        textPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setTextSize(dimenRes: Int) {
        textPaint.textSize = resources.getDimension(dimenRes)
        invalidate()
    }

    fun setDividerInterval(interval: Int) {
        dividerInterval = interval
        invalidate()
    }

    fun setDividerColor(colorRes: Int) {
        dividerPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setDividerStrokeWidth(dimenRes: Int) {
        dividerPaint.strokeWidth = resources.getDimension(dimenRes)
        invalidate()
    }

    /** Reports each progress the user picks, snapped to the step size. */
    fun setSeekBarChangeListener(onChanged: (Int) -> Unit) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val stepped = Math.round(progress.toFloat() / stepSize) * stepSize
                    if (stepped != progress) setProgress(stepped)
                    currentValue = stepped + minValue
                    onChanged(stepped)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Puts the marker text and its arrow above the thumb at progress. */
    fun updateMarker(text: String, progress: Int, marker: TextView, arrow: View) {
        marker.text = text
        val available = width - paddingLeft - paddingRight
        val fraction = if (max > 0) progress.toFloat() / max else 0f
        val thumbX = left + paddingLeft + available * fraction
        marker.post {
            marker.x = thumbX - marker.width / 2f
            arrow.x = thumbX - arrow.width / 2f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) return
        val available = width - paddingLeft - paddingRight
        val centerY = height / 2f
        if (dividerInterval > 0) {
            var value = 0
            while (value <= max) {
                val x = paddingLeft + available * value.toFloat() / max
                canvas.drawLine(x, centerY - 8, x, centerY + 8, dividerPaint)
                value += dividerInterval
            }
        }
        if (textInterval > 0) {
            val y = if (textLocationMode == 0) height - 2f else textPaint.textSize
            var value = 0
            while (value <= max) {
                val x = paddingLeft + available * value.toFloat() / max
                canvas.drawText((value + MIN).toString(), x, y, textPaint)
                value += textInterval
            }
        }
    }
}
