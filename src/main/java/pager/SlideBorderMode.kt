package pager

/**
 * The pager border mode under the name the updates feed uses.
 */
typealias SlideBorderMode = autoscroll.SlideBorderMode
