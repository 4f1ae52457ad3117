/*
 * Reports the bound session and its adapter position to an IndexedObjectListener through
 * onItemClick; the clicked view is not passed on.
 */
package app.home.cards

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.home.SessionsModel

class SessionClickListener(
  private val clickListener: IndexedObjectListener,
  private val data: SessionsModel,
  private val position: Int,
  val kind: Int
): View.OnClickListener {
  override fun onClick(v: View?) {
    clickListener.onItemClick(position, data)
  }
}
