/*
 * Forwards a tap on a result row to the IndexedObjectListener, passing the row's position and
 * TestResult.
 */
package mcq.result

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.mcq.TestResult

class ResultClickListener(
    private val clickListener: IndexedObjectListener,
    private val data: TestResult,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches make the same call, so kind does not change the outcome.
        when (kind) {
            KIND_TEST -> {
                clickListener.onItemClick(position, data)
            }
            else -> {
                clickListener.onItemClick(position, data)
            }
        }
    }

    companion object {
        val KIND_TEST = 0
    }
}
