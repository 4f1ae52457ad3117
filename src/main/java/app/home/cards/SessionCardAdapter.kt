/*
 * Fills a calendar card from one session record and doubles as its own view holder factory. bind
 * casts its untyped arguments, then sets the title, date and time, a status label with a matching
 * background, and two click listeners. createViewHolder inflates a new binding into a fresh
 * instance.
 */
package app.home.cards

import app.ui.adapters.BindingViewHolder
import androidx.viewbinding.ViewBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SessionCalendarBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.ui.common.component.CalendarCard
import drawables.ContextCompatHelper
import filters.ViewUtils
import app.listener.IndexedObjectListener
import regex.StringUtils
import java.util.Locale

class SessionCardAdapter(binding: SessionCalendarBinding) :
        BindingViewHolder(binding) {
    companion object {
        const val TYPE = 0
    }

    override fun bind(clickListener: Any, data: Any, binding: ViewBinding, index: Int) {
        val viewBinding = binding as SessionCalendarBinding
        val l = clickListener as IndexedObjectListener
        val item = data as SessionsModel
        val card: CalendarCard = viewBinding.calendarCard
        card.title = ViewUtils.formatTitle(item.title)

        // Date and time are written only when all three checks pass; otherwise the card keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(item.sTime.toString()) && !TextUtils.isEmpty(item.eTime.toString()) && !TextUtils.isEmpty(item.time)) {
            // time holds "date|time"
            val dateTime = StringUtils.split(item.time, arrayOf("|"))
            // "A|B" splits into date "A" and time "B"; a value without the separator gives one
            // part and changes neither field.
            if (dateTime.size > 1) {
                card.date = dateTime[0]
                card.time = dateTime[1]
            }
        }

        val status: String? = item.type
        // Live shows the localized live-now text; any other status is capitalized, so "upcoming"
        // becomes "Upcoming".
        if (StringUtils.equals(status.toString(), "live".lowercase(Locale.ROOT), false)) {
            card.event = card.context.resources.getString(R.string.live_now)
        }
        else {
            card.event = status?.replaceFirstChar { it.uppercase() }
        }

        // Past and upcoming share the orange background, live gets red, and any other status keeps
        // its current background.
        if (StringUtils.equals(status.toString(), "past".lowercase(Locale.ROOT), false) ||
            StringUtils.equals(status.toString(), "upcoming".lowercase(Locale.ROOT), false)
        ) {
            card.tvEvent.background = ContextCompatHelper.getDrawable(card.context, R.drawable.ic_orange_rectangle)
        }
        else if (StringUtils.equals(status.toString(), "live".lowercase(Locale.ROOT), false)) {
            card.tvEvent.background = ContextCompatHelper.getDrawable(card.context, R.drawable.bg_red)
        }
        // The card and the root get separate listeners, with codes 4 and 5, both carrying the same
        // item and index.
        card.setOnClickListener(SessionClickListener(l, item, index, 4))
        card.setImg(item.imgUrl)
        viewBinding.root.setOnClickListener(SessionClickListener(l, item, index, 5))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return SessionCardAdapter(
            SessionCalendarBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
