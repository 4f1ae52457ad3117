package indicator

/**
 * A dots indicator view (the base of the library's indicators), under the name the dashboard
 * action uses.
 */
typealias DotsIndicatorBinder = com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
