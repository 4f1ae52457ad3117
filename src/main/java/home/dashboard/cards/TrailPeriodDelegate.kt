package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TrailPeriodCardBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.subscription.Sub
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import filters.ViewUtils

/**
 * The free-trial card of the test-prep home for a trial plan (Sub): the days left, shown also as
 * progress of the trial. "Upgrade now" reports "item_clicked" (plan details), the close icon
 * "remove_clicked". The plan itself is decided by the server; the card only shows it.
 */
class TrailPeriodDelegate(binding: TrailPeriodCardBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        val trial = item as Sub
        with(viewBinding as TrailPeriodCardBinding) {
            val context = rootView.context
            val daysLeft = trial.daysLeft.coerceAtLeast(0)
            tvRemainingDays.text = trial.trailCard?.text
                ?: context.resources.getQuantityString(R.plurals.ld_trial_days_left, daysLeft, daysLeft)
            trial.trailCard?.cta?.let { tvUpgradeNow.text = it }
            val totalDays = ((trial.subsTo - trial.subsFrom) / DAY_MILLIS).toInt().coerceAtLeast(daysLeft).coerceAtLeast(1)
            MedAceProgressBar.applyProgressPercent(trailPeriodProgress, (totalDays - daysLeft) * 100 / totalDays)
            ViewUtils.show(tvOnlyForYou)
            tvUpgradeNow.setOnClickListener { listener.onItemClick(position, "item_clicked") }
            ivRemoveTPCard.setOnClickListener { listener.onItemClick(position, "remove_clicked") }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        TrailPeriodDelegate(
            TrailPeriodCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_trail_period_card, parent, false)
            )
        )

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
