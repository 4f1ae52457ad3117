package app.alranix

import android.view.View
import android.widget.TextView
import app.binding.ItemMultiBinding
import app.binding.TrailPeriodCardBinding
import com.zentatra.medace.ui.common.component.MedAceProgressBar

/*
 * Names the basic-science home's callbacks use for the trial card (TrailPeriodCardBinding) and the
 * plan-expired card (ItemMultiBinding.bindSubscription).
 */

val TrailPeriodCardBinding.tvTrialText: TextView
    get() = tvRemainingDays

val TrailPeriodCardBinding.progressBar: MedAceProgressBar
    get() = trailPeriodProgress

/** The plan-expired card itself. */
val ItemMultiBinding.parent: View
    get() = root

/** The plan-expired card's "Subscribe now" button. */
val ItemMultiBinding.upgradeButton: View
    get() = tertiaryView

/** The elements of all the arrays of this list, in order (the home's merged sections). */
fun <T> Iterable<Array<out T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (array in this) {
        result.addAll(array)
    }
    return result
}
