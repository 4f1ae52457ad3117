package app.subscription2

import android.widget.TextView
import app.binding.SharedViewBinding2

/*
 * Name the plan details callbacks use for the free-trial card's text (the SharedViewBinding2 built
 * from the free_trail include).
 */

val SharedViewBinding2.tvFreeTrial: TextView
    get() = secondaryView as TextView
