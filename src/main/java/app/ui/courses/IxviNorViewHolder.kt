/*
 * Shows an all-caught-up message in which two section names are tappable links. The description is
 * formatted from a string resource with the faculty_connect and recent_updates strings inserted.
 * applyClickSpans then pairs each of those strings with a SectionLinkClickListener, using click
 * types 0 and 1. The listener passed to bind must be a TPDashboardFragmentHolder, which those
 * listeners use to open the section.
 */
package app.ui.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AllCaughtUpBinding as AllCaughtBinding
import app.dashboard.TPDashboardFragmentHolder
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import filters.applyClickSpans
import kotlin.Pair

class IxviNorViewHolder(binding: AllCaughtBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any?, viewBinding: androidx.viewbinding.ViewBinding, position: Int) {
        // A listener of another type throws ClassCastException here, before any text is set.
        clickListener as TPDashboardFragmentHolder
        val title = item as String
        // This cast still checks the type of the passed binding, even though nothing is written to
        // it.
        viewBinding as AllCaughtBinding
        // Uses the holder's own binding rather than the one passed in
        (binding as AllCaughtBinding).apply {
            tvAllCaughtDesc.text =
                tvAllCaughtDesc.context.getString(
                    R.string.view_faculty_connect_and_recent_updates,
                    tvAllCaughtDesc.context.getString(R.string.faculty_connect),
                    tvAllCaughtDesc.context.getString(R.string.recent_updates)
                )
            // Each label is read from the same resource that was inserted into the description
            // above, so the label text appears inside the text the spans are applied to.
            tvAllCaughtDesc.applyClickSpans(
                Pair(
                    tvAllCaughtDesc.context.getString(R.string.faculty_connect),
                    SectionLinkClickListener(
                        clickListener = clickListener,
                        data = title,
                        position = position,
                        clickType = 0
                    )
                ),
                Pair(
                    tvAllCaughtDesc.context.getString(R.string.recent_updates),
                    SectionLinkClickListener(
                        clickListener = clickListener,
                        data = title,
                        position = position,
                        clickType = 1
                    )
                ),
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        IxviNorViewHolder(AllCaughtBinding.inflate(LayoutInflater.from(parent.context), parent))
}
