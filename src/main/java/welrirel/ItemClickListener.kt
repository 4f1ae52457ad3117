/*
 * Click listener that passes its stored position and string to IndexedObjectListener.onItemClick;
 * every viewType value takes the same call.
 */
package welrirel

import android.view.View
import app.listener.IndexedObjectListener

class ItemClickListener(private val clickListener: IndexedObjectListener,
                        private val data: String,
                        private val position: Int,
                        private val viewType : Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every view type forwards the click the same way.
        when (viewType) {
            0, 1, 2, 3 -> clickListener.onItemClick(position, data)
            else -> clickListener.onItemClick(position, data)
        }
    }
}
