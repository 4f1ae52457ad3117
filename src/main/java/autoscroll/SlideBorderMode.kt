package autoscroll

/**
 * What an AutoScrollViewPager does when the user swipes past its first or last page: NONE keeps
 * the swipe in the pager, CYCLE wraps round, TO_PARENT hands the swipe to the parent view.
 */
enum class SlideBorderMode {
    NONE,
    CYCLE,
    TO_PARENT
}
