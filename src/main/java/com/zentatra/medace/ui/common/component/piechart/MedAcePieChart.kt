/*
 * Wraps an MPAndroidChart PieChart in a ConstraintLayout that inflates layout_pie_chart, checks
 * for its three child views and styles the chart once during construction. The styled attribute
 * read into isDonut chooses between a half-ring donut and a full pie. setPieEntryDataSet builds
 * one data set from two lists and passes it to setData, and setData applies the size, labels and
 * rendering for the chosen mode. setCenterTextProperty sets styled center text, which only the
 * donut setup enables for drawing.
 */
package com.zentatra.medace.ui.common.component.piechart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.PieChart
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceTextView
import app.chart.pie.PieValueRenderer
import app.binding.SharedViewBinding2
import app.navigation3.ThemeAttributes
import api2.AppUtils
import filters.ViewUtils
import e8.e_2

class MedAcePieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Nullable so the overridden invalidate can run during the super constructor, before init
     * assigns it.
     */
    private val binding: SharedViewBinding2?

    /** The chart's views (secondaryView the chart, tertiaryView the score label). */
    val chartBinding: PieChartViews?
        get() = binding?.let {
            // Builds a new PieChartViews on every read, casting the binding's generic views; it is
            // null only while binding is unset.
            PieChartViews(
                it.container as ConstraintLayout,
                it.primaryView as RelativeLayout,
                it.secondaryView as PieChart,
                it.tertiaryView as MedAceTextView
            )
        }
    /**
     * Read from the first MedAcePieChart styleable attribute, defaulting to false, and fixed for
     * the view's lifetime.
     */
    val isDonut: Boolean
    /**
     * Pixel heights used only by the full-pie path of setData: 260dp on phones and 350dp on
     * tablets.
     */
    val defaultHeight = ViewUtils.dpToPx(260)
    val tabletHeight = ViewUtils.dpToPx(350)

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_pie_chart, this, false)
        addView(view)

        val donutChart = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.donut_chart_test_result_parent)
        val medAcePieChart = ViewBindings.findChildViewById<PieChart>(view, R.id.piechart)
        val medAceTextView = ViewBindings.findChildViewById<MedAceTextView>(view, R.id.tv_yourscore)

        binding = if (donutChart == null || medAcePieChart == null || medAceTextView == null) {
            // Reports the first missing id in a fixed order: the donut parent, then the chart,
            // then the score label.
            val missingId = when {
                donutChart == null -> R.id.donut_chart_test_result_parent
                medAcePieChart == null -> R.id.piechart
                else -> R.id.tv_yourscore
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            SharedViewBinding2(view as ConstraintLayout, donutChart, medAcePieChart, medAceTextView, 11)
        }
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MedAcePieChart, 0, 0
        )
        // The finally block recycles the TypedArray even if reading the attribute throws.
        isDonut = try {
            attributes.getBoolean(0, false)
        } finally {
            attributes.recycle()
        }
        val pieChart = medAcePieChart
        if (isDonut) {
            with(pieChart) {
                this.holeRadius = 55f
                this.transparentCircleRadius = 0f

                //center text
                setDrawCenterText(true)

                //remove description
                description.a = false

                //disable rotation
                isRotationEnabled = false

                //angle for the donut pie chart
                this.maxAngle = 180f
                this.rotationAngle = 180f

                with(j0) {
                    b =
                        e_2.b(0f)
                    c =
                        e_2.b(-10f)
                }
                a()

                //hide legend
                legend.a = false

                // hide the data entry labels
                setDrawEntryLabels(false)
                setHoleColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.day_night_white10_black9
                    )
                )
            }
        } else {
            with(pieChart) {
                this.holeRadius = 55f
                this.transparentCircleRadius = 0f

                //center text
                setDrawCenterText(false)

                //remove description
                description.a = false

                //disable rotation
                isRotationEnabled = false

                a()

                //hide legend
                legend.a = false

                // hide the data entry labels
                setDrawEntryLabels(false)
                setHoleColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.day_night_white8_black7
                    )
                )
            }
        }
    }

    // binding is still unset while the super constructor runs
    override fun invalidate() {
        // Invalidation is forwarded to the chart alone; super.invalidate is not called for this
        // layout.
        val chart = binding?.secondaryView as PieChart?
        chart?.invalidate()
    }

    fun setCenterTextProperty(centerText: String) {
        val s = SpannableString(centerText)
        // All three spans cover the whole string, giving 1.7 times size, bold and a day/night
        // color; an empty string gets zero-length spans.
        s.setSpan(RelativeSizeSpan(1.7f), 0, s.length, 0)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, 0)
        val color = ContextCompat.getColor(context, R.color.day_night_black6_white12)
        s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)

        val chart = binding?.secondaryView as PieChart?
        chart?.setCenterText(s)
    }

    /**
     * Branches on isDonut: the donut path sets the data, shifts the chart down and shows the score
     * label, while the pie path resizes, formats and re-renders the chart.
     */
    fun setData(pieData: y7.d_2) {
        val binding = binding
        if (isDonut) {
            val chart = binding?.secondaryView as PieChart?
            chart?.setData(pieData)
            val params = chart?.layoutParams as RelativeLayout.LayoutParams;
            // Half the chart's current height becomes a negative bottom margin, so the unused
            // lower half hangs below the parent; a 600 px chart gets a margin of -300. An
            // unmeasured chart has height 0 and gets no shift.
            val extra = chart?.height?.div(2) ?: 0
            params.setMargins(0, 0, 0, -extra)
            chart?.layoutParams = params
            (binding?.tertiaryView as MedAceTextView?)?.let { ViewUtils.visible(it) }
        } else if (binding != null) {
            val chart = binding.secondaryView as PieChart?
            if (chart != null) {
                val params = if (AppUtils.isTablet(chart.context)) {
                    // The width of -1 is MATCH_PARENT, and the height depends on whether AppUtils
                    // reports a tablet.
                    RelativeLayout.LayoutParams(
                        -1,
                        tabletHeight
                    )
                } else {
                    RelativeLayout.LayoutParams(
                        -1,
                        defaultHeight
                    )
                }
                chart.layoutParams = params
                val formatter = z7.b_2(chart)
                // Every element of pieData.i is cast to y7.c_2 and given the same formatter. An
                // element of any other type throws ClassCastException.
                val dds = pieData.i
                for (set in dds) {
                    (set as y7.c_2).f = formatter
                }
                chart.setData(pieData)
                chart.setEntryLabelColor(Color.BLACK)
                chart.setEntryLabelTextSize(14f)
                chart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
                // Percent values are enabled, and entry labels are turned back on after the
                // constructor disabled them.
                chart.setUsePercentValues(true)
                chart.setDrawEntryLabels(true)
                if (AppUtils.isTablet(chart.context)) {
                    chart.extraBottomOffset = 25f
                    chart.extraTopOffset = 40f
                } else {
                    chart.extraBottomOffset = 20f
                    chart.extraTopOffset = 30f
                }
                // A PieValueRenderer replaces the chart's renderer on every call before the final
                // redraw.
                chart.renderer = PieValueRenderer(chart, chart.animator, chart.viewPortHandler)
                chart.invalidate()
            }
        }
    }

    fun setPieEntryDataSet(pieEntry: Pair<List<*>, List<Int>>) {
        val set1 = y7.e_2(pieEntry.first)
        set1.t = e_2.b(0f)
        set1.u = e_2.b(5f)

        set1.a = pieEntry.second
        set1.k = true
        set1.b = pieEntry.second
        set1.A = 0.8f
        set1.x = ContextCompat.getColor(context, R.color.day_night_gray2_white8)
        set1.B = 1f
        set1.y = 0.5f
        set1.z = 100f
        set1.w = 2
        set1.g = Typeface.DEFAULT_BOLD
        set1.u = e_2.b(3f)
        set1.v = 2
        // Going through setData means the same entries get donut or pie treatment depending on
        // isDonut.
        val data = y7.d_2(set1)
        setData(data)
    }
}
