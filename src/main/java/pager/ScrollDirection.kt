package pager

/**
 * The auto-scroll direction under the name the updates feed uses.
 */
typealias ScrollDirection = autoscroll.ScrollDirection
