package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the pager an accessibility action scrolls.
 */
public final class ViewPagerHolder {
    public final ViewPager2 pager;

    public ViewPagerHolder(ViewPager2 pager) {
        this.pager = pager;
    }
}
