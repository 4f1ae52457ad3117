package com.zentatra.medace.ui.alranix

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.SharedViewBinding2
import app.binding.TrailPeriodCardBinding

/*
 * Names BasicScienceDashboardFragment uses for the views of the greeting header
 * (SharedViewBinding2.bindHello), the trial card and the "no data" block.
 */

val SharedViewBinding2.tvProfileName: View
    get() = tertiaryView

val SharedViewBinding2.tvMessage: View
    get() = tertiaryView

val TrailPeriodCardBinding.cvTrailPeriodCard: CardView
    get() = card
