package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DashBoardAnnouncementsBinding
import app.feed.AnnouncementPagerAdapter
import app.ui.adapters.BindingViewHolder
import callback.PostCallback
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem
import filters.ViewUtils

/**
 * The announcements banner of the test-prep home: a pager of announcement cards with dots. The
 * item is a pair of a title and the announcements; taps go to the PostCallback listener.
 */
class BannerDelegate(binding: DashBoardAnnouncementsBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as PostCallback
        val announcements = ((item as Pair<*, *>).second as List<*>?).orEmpty()
            .filterIsInstance<TpAnnouncementsResponseItem>()
        with(viewBinding as DashBoardAnnouncementsBinding) {
            viewPager.adapter = AnnouncementPagerAdapter(rootView.context, announcements, listener)
            if (announcements.size > 1) {
                ViewUtils.show(dotsIndicator)
                dotsIndicator.setViewPager(viewPager)
            } else {
                ViewUtils.hide(dotsIndicator)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        BannerDelegate(DashBoardAnnouncementsBinding.inflate(LayoutInflater.from(parent.context), parent))
}
