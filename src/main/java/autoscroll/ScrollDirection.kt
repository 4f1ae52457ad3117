package autoscroll

/**
 * Which way an AutoScrollViewPager advances on its own: LEFT to the previous page, RIGHT to the
 * next.
 */
enum class ScrollDirection {
    LEFT,
    RIGHT
}
