package us.zoom.proguard

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.RemindMeSheetFragment

/**
 * Stands in for the meeting SDK's MMRemindersAdapter (us.zoom.proguard, not served): the rows of the
 * reminders list, one per reminder, showing its message's text and when it fires. A tap opens the message's menu; a
 * reminder whose message is gone is reported as an error.
 */
class MMRemindersAdapter(
    private val listener: Listener,
    private val navigator: ZmNavigator,
) : RecyclerView.Adapter<MMRemindersAdapter.ViewHolder>() {

    interface Listener {
        fun onScrollTo(position: Int)
        fun onReminderError(reminderInfo: IMProtos.ReminderInfo)
        fun onItemClick(item: MMMessageItem?)
        fun onReminderSheet(reminderInfo: IMProtos.ReminderInfo, z: Boolean, reminderAction: RemindMeSheetFragment.Action)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<ReminderMessageItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ReminderMessageItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reminder = items[position]
        val message = reminder.messageItem
        val time = TimeFormatUtil.formatMessageTime(holder.text.context, reminder.reminderInfo.timeout)
        holder.text.text = "${message?.message ?: ""} · $time"
        holder.text.setOnClickListener {
            if (message == null) {
                listener.onReminderError(reminder.reminderInfo)
            } else {
                listener.onItemClick(message)
            }
        }
        holder.text.setOnLongClickListener {
            listener.onReminderSheet(reminder.reminderInfo, true, RemindMeSheetFragment.Action.EDIT)
            true
        }
    }
}
