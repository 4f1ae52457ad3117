/*
 * Lets a page indicator read and move either pager type through one interface; each member casts
 * pager by kind, and any kind other than 0 is treated as a ViewPager.
 */
package app.pager

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * The pager a page indicator follows: kind 0 wraps a ViewPager2, kind 1 a classic ViewPager.
 */
class PagerConnector(@JvmField val pager: Any, @JvmField val kind: Int) {

    /**
     * A pager with no adapter counts as zero pages, which makes isEmpty true.
     */
    val count: Int
        get() = if (kind == 0) (pager as ViewPager2).adapter?.itemCount ?: 0
        else (pager as ViewPager).adapter?.count ?: 0

    var currentItem: Int
        get() = if (kind == 0) (pager as ViewPager2).currentItem else (pager as ViewPager).currentItem
        set(value) {
            if (kind == 0) (pager as ViewPager2).setCurrentItem(value, true)
            else (pager as ViewPager).setCurrentItem(value, true)
        }

    val isEmpty: Boolean
        get() = count == 0
}
