// Stand-in for an R8-merged class placed in this package (not an appcompat class): a pager
// adapter data set observer that runs [onChanged] (kind 3: the page indicator refresh) whenever
// the adapter's data changes.
package androidx.appcompat.widget

import android.database.DataSetObserver

class d2_2(private val onChanged: () -> Any?, private val kind: Int) : DataSetObserver() {
    override fun onChanged() {
        onChanged.invoke()
    }
}
