/*
 * Binds one session record to a webinar list row and acts as the factory for its own view holders.
 * bind casts its untyped arguments, loads the image and text fields, and sets a status label. It
 * then tints that label from the matching TopicStatus and attaches a click listener with code 6.
 */
package app.home.cards

import app.ui.adapters.BindingViewHolder
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.WebinarItemBinding
import colors.toColorStateList
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import filters.ViewUtils
import app.listener.IndexedObjectListener
import regex.StringUtils
import app.constants.TopicStatus
import java.util.Locale

class WebinarCardAdapter(binding: WebinarItemBinding) :
    BindingViewHolder(binding) {
    companion object {
        const val TYPE = 0
    }

    override fun bind(clickListener: Any, data: Any, binding: ViewBinding, index: Int) {
        val viewBinding = binding as WebinarItemBinding
        val l = clickListener as IndexedObjectListener
        val item = data as SessionsModel
        ViewUtils.loadImage(viewBinding.ivWebinar, item.imgUrl)
        viewBinding.tvWebinarTitle.text = item.title
        viewBinding.tvWebinarDesc.text = item.about
        // Start and end times are shown as one "start - end" string, while only the start date is
        // shown.
        viewBinding.tvTime.text = "${item.startTime} - ${item.endTime}"
        viewBinding.txtDate.text = item.startDate
        val type = item.type
        with(viewBinding.webinarStatus) {
            // Live uses the localized live-now text; other types are capitalized, so "past"
            // becomes "Past", and a null type clears the label.
            text =
                if (StringUtils.equals(type.toString(), "live".lowercase(Locale.ROOT), false))
                    resources.getString(R.string.live_now)
                else
                    type?.replaceFirstChar { it.uppercase() }

            // Match the session type to a status by name, falling back to UPCOMING
            val statusType = item.type
            var status: TopicStatus? = null
            // A null type skips the search and an unmatched one falls back to UPCOMING, so status
            // ends up as UPCOMING in both cases.
            if (statusType != null) {
                for (entry in TopicStatus.values()) {
                    if (StringUtils.equals(entry.name, statusType, true)) {
                        status = entry
                        break
                    }
                }
                if (status == null) {
                    status = TopicStatus.UPCOMING
                }
            }
            // valueOf needs each key, uppercased, to equal a constant's name, or it throws
            // IllegalArgumentException.
            backgroundTintList = TopicStatus
                .valueOf((status ?: TopicStatus.UPCOMING).key.uppercase(Locale.ROOT))
                .colorRes
                .toColorStateList(context)
        }
        viewBinding.rootView.setOnClickListener(SessionClickListener(l, item, index, 6))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return WebinarCardAdapter(
            WebinarItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
