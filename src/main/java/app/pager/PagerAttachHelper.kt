/*
 * Lets shared pager-attaching logic work with either ViewPager2 or a classic ViewPager. The type
 * given at construction picks the branch in all three overrides: which pager the adapter is read
 * from and which connector code is used. It also decides whether a RecyclerView data observer or a
 * PagerAdapter data set observer is registered.
 */
package app.pager

import androidx.appcompat.widget.d2_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.l_2
import app.dashboard.TpDashboardAction
import testconfig.SelectionState

// Type 0 attaches a ViewPager2, any other type a classic ViewPager.
class PagerAttachHelper(val type: Int) : SelectionState() {
    companion object {
        const val TYPE_V2: Int = 0
    }

    override fun getPagerAdapter(attachable: Any?): Any? = when (type) {
        TYPE_V2 -> (attachable as ViewPager2).adapter
        else -> (attachable as ViewPager).adapter
    }

    override fun createConnector(attachable: Any?, second: Any?): PagerConnector = when (type) {
        TYPE_V2 -> PagerConnector(attachable as ViewPager2, 0)
        else -> PagerConnector(attachable as ViewPager, 1)
    }

    /**
     * second must be the adapter that matches the type, or the cast throws ClassCastException.
     */
    override fun registerObserver(attachable: Any?, second: Any?, connector: TpDashboardAction) {
        when (type) {
            TYPE_V2 -> {
                val ra: RecyclerView.Adapter<*> = second as RecyclerView.Adapter<*>
                ra.registerAdapterDataObserver(l_2(connector, 1))
            }
            else -> {
                val pa: PagerAdapter = second as PagerAdapter
                pa.registerDataSetObserver(d2_2(connector, 3))
            }
        }
    }
}
