/*
 * Receives lists for the get-started screen and routes them by type. Type 0 installs banners into
 * the auto-scrolling pager and shows or hides its dot indicator. Type 1 feeds the features
 * adapter, and any other type feeds the get-started adapter. Only the banner branch rejects a null
 * list.
 */
package app.subscription3

import app.feed.BannerPagerAdapter
import autoscroll.ScrollDirection
import autoscroll.SlideBorderMode
import com.zentatra.medace.R
import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionFragment
import filters.gone
import filters.show

class SubscriptionListCallback(
    val fragment: GetStartedWithSubscriptionFragment,
    val type: Int,
) : (List<*>?) -> Unit {
    override fun invoke(p1: List<*>?) {
        with(fragment) {
            when (type) {
                0 -> {
                    binding.viewPager.invalidate()
                    // Asserts a non-null banner list, so a null list throws NullPointerException
                    // here, after the pager was invalidated but before an adapter is set.
                    p1!!
                    binding.viewPager.adapter =
                        BannerPagerAdapter(requireContext(), p1, bannerListener)
                    binding.viewPager.apply {
                        setInterval(2000L)
                        setDirection(ScrollDirection.RIGHT)
                        setCycle(true)
                        setBorderAnimation(false)
                        setSlideBorderMode(SlideBorderMode.TO_PARENT)
                        isAutoScroll = true
                        // Restart the pending auto-scroll message with the current interval.
                        scrollHandler?.let {
                            it.removeMessages(0)
                            it.sendEmptyMessageDelayed(0, interval)
                        }
                        setPageMargin(resources.getDimensionPixelOffset(R.dimen.size_20))
                    }
                    // With zero or one banner there is nothing to page through, so the dots are
                    // hidden. With two or more they are shown.
                    if (p1.size <= 1) {
                        binding.dotsIndicator.gone()
                    } else {
                        binding.dotsIndicator.show()
                    }
                    // The indicator is linked to the pager even when hidden, and always after the
                    // adapter is set.
                    binding.dotsIndicator.setViewPager(binding.viewPager)
                }
                1 -> {
                    // Unchecked cast: elements are not verified, so a wrong element type only
                    // fails later when the adapter reads an item. A null list is passed to
                    // submitList as is, and nothing happens if the adapter is null.
                    featuresAdapter?.submitList(p1 as List<GetStartedInFeature>?)
                }
                else -> {
                    getStartedAdapter?.submitList(p1 as List<GetStartedInFeature>?)
                }
            }
        }
    }
}
