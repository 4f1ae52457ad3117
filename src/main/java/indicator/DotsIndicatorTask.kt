package indicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

/**
 * Redraws an indicator's dots once it is posted to the view's queue (after the pager's pages have
 * changed). kind only tells the posting places apart.
 */
class DotsIndicatorTask(private val indicator: BaseDotsIndicator, private val kind: Int) : Runnable {
    override fun run() {
        indicator.refreshDots()
    }
}
