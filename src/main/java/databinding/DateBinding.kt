package databinding

import android.widget.TextView

/**
 * A binding that shows a picked date: TopicDataHandler (type 1) writes the date, formatted
 * dd/MM/yyyy, into tvDate.
 */
interface DateBinding {
    val tvDate: TextView
}
