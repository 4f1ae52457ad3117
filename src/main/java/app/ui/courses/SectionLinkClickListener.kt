/*
 * Opens a dashboard section when a link in the all-caught-up message is tapped. clickType 0 opens
 * the faculty_connect section, and every other value opens recent_updates. Each branch builds a
 * pair of the localized name and a short code with SqlStatementBuilder.newPair, then passes it to
 * openSection on the holder's fragment.
 */
package app.ui.courses

import android.view.View
import app.dashboard.SqlStatementBuilder
import app.dashboard.TPDashboardFragmentHolder
import com.zentatra.medace.R
import filters.openSection

class SectionLinkClickListener(
    private val clickListener: TPDashboardFragmentHolder,
    private val data: String,
    position: Int,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                with(clickListener.fragment) {
                    val pair = SqlStatementBuilder.newPair(
                        getString(R.string.faculty_connect),
                        "FC"
                    )
                    openSection(pair)
                }
            }

            else -> {
                with(clickListener.fragment) {
                    val pair = SqlStatementBuilder.newPair(
                        getString(R.string.recent_updates),
                        "RU"
                    )
                    openSection(pair)
                }
            }
        }
    }
}
