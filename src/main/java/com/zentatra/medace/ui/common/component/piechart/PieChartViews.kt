package com.zentatra.medace.ui.common.component.piechart

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.PieChart
import com.zentatra.medace.ui.common.component.MedAceTextView

/**
 * The views of MedAcePieChart's layout with their own types: primaryView the chart's parent,
 * secondaryView the chart, tertiaryView the score label.
 */
class PieChartViews(
    val root: ConstraintLayout,
    val primaryView: RelativeLayout,
    val secondaryView: PieChart,
    val tertiaryView: MedAceTextView
)
