/*
 * Forwards a click on a faculty row to an IndexedObjectListener with the position and TpUser fixed
 * at construction. Every click reports that same position and item, whatever p is.
 */
package ui.faculty.adapter

import android.view.View
import app.listener.IndexedObjectListener
import app.ui.tpuser.TpUserAdapterDelegate
import com.zentatra.medace.data.room.entities.TpUser

class FacultyClickListener(private val clickListener: IndexedObjectListener, private val data: TpUser,private val position: Int, private val p: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(p){
            0 -> {
                clickListener.onItemClick(position, data)
            }else -> {
                val i = TpUserAdapterDelegate.TYPE_DEFAULT
                clickListener.onItemClick(position, data)

            }
        }
    }
}
