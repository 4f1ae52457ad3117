package app.feed

import android.view.View
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem

/**
 * A tap on an announcement card: kind 0 is the card, any other kind the "view details" link. The
 * adapter's listener gets the announcement's position, the announcement and the click type.
 */
class AnnouncementClickListener(
    private val adapter: AnnouncementPagerAdapter,
    private val item: TpAnnouncementsResponseItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clickType = if (kind == 0) TpClickType.CardClick else TpClickType.LinkClick
        adapter.listener.onItemClick(adapter.list.indexOf(item), item, clickType)
    }
}
