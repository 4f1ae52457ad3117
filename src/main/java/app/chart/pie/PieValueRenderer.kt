/*
 * Draws each pie slice's value text and entry label as one pair, and draws nothing until both
 * halves of the pair have arrived. The two overrides only store their text, canvas and coordinates
 * in shared fields, set a ready flag and call flushDrawing. flushDrawing draws both texts once
 * both flags are set, then clears the flags. The two halves can arrive in either order, but a
 * second call of the same kind before its partner overwrites the stored half, so only the latest
 * value is paired.
 */
package app.chart.pie

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import api2.AppUtils
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zentatra.medace.R
import filters.ViewUtils

/**
 * This class is used to draw the pie chart value and label components separately.
 * [flushDrawing] draws both of these components together
 * once both parts of a value - label pair have been received.
 */
class PieValueRenderer constructor(
    private val pieChart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(pieChart, animator, viewPortHandler) {

    /**
     * Ready flags for the pending pair: both must be true before anything is drawn, and
     * flushDrawing resets both.
     */
    private var hasLabelReady = false
    private var hasValueReady = false
    private var labelCanvas: Canvas? = null
    private var valueCanvas: Canvas? = null
    private var labelX = 0F
    private var valueX = 0F
    private var labelY = 0F
    private var valueY = 0F
    private var valueColor = 0
    private var labelText: String? = ""
    private var valueText = ""

    /**
     * Stores the label half of a pair instead of drawing it at once; a null label is later drawn
     * as an empty string.
     */
    override fun v(
        x: Float,
        y: Float,
        canvas: Canvas?,
        label: String?
    ) {
        hasLabelReady = true
        labelCanvas = canvas
        labelText = label
        labelX = x
        labelY = y
        flushDrawing()
    }

    /**
     * Stores the value half of a pair, including its color, instead of drawing it at once.
     */
    override fun drawValue(
        canvas: Canvas?,
        valueText: String,
        x: Float,
        y: Float,
        color: Int
    ) {
        hasValueReady = true
        valueCanvas = canvas
        this.valueText = valueText
        valueX = x
        valueY = y
        valueColor = color
        flushDrawing()
    }

    private fun flushDrawing() {
        if(hasLabelReady && hasValueReady){
            this.let {
                //drawing value text, placed using the label's y position
                val valuePaint = it.mValuePaint
                valuePaint.color = it.valueColor
                valuePaint.textAlign = Paint.Align.CENTER
                // The offsets are raw pixels, not dp: a label at y = 300 puts the value baseline
                // at 240 on a tablet and at 230 on a phone.
                if (AppUtils.isTablet(pieChart.context)) {
                    valuePaint.textSize = ViewUtils.dp(18).toFloat()
                    it.valueCanvas?.drawText(it.valueText, it.valueX, it.labelY - 60, valuePaint)
                } else {
                    valuePaint.textSize = ViewUtils.dp(14).toFloat()
                    it.valueCanvas?.drawText(it.valueText, it.valueX, it.labelY - 70, valuePaint)
                }
                //drawing label paint, placed using the value's y position
                val labelPaint = it.paintEntryLabels
                // mValuePaint and paintEntryLabels are the renderer's own paint objects, so the
                // color, size, typeface and alignment set here stay on them after this call.
                labelPaint.apply {
                    color = ContextCompat.getColor(pieChart.context, R.color.day_night_gray2_white8)
                    typeface = Typeface.DEFAULT
                    textAlign = Paint.Align.CENTER
                }
                if (AppUtils.isTablet(pieChart.context)) {
                    labelPaint.textSize = ViewUtils.dp(14).toFloat()
                    it.labelCanvas?.drawText(it.labelText.orEmpty(), it.labelX, it.valueY - 10, labelPaint)
                } else {
                    labelPaint.textSize = ViewUtils.dp(10).toFloat()
                    it.labelCanvas?.drawText(it.labelText.orEmpty(), it.labelX, it.valueY - 15, labelPaint)
                }
                // Clearing both flags makes the next pair wait for two fresh calls, instead of
                // drawing again with the stale fields.
                hasLabelReady = false
                hasValueReady = false
            }
        }
    }
}
