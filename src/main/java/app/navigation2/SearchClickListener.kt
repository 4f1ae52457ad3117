/*
 * Routes a click on the search screen either to navigating back (mode 0) or, for any other mode,
 * to clearing the fragment's results.
 */
package app.navigation2

import android.view.View
import com.zentatra.medace.ui.tpsearch.SearchFragment
import filters.navigateBack

class SearchClickListener(private val fragment: SearchFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> with(fragment) {
                navigateBack()
            }
            else -> with(fragment) {
                clearResults()
            }
        }
    }
}
