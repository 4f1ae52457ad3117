/*
 * Binds a calendar-style session card: the title, a date and time split from one string, an event
 * label and badge chosen by the session type, and the image. The calendar card and the row root
 * each get a listener that reports the same position and model.
 */
package app.home.cards

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.SessionCalendarBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import filters.ViewUtils
import java.util.Locale

class UpcomingSessionDelegate(viewBinding: SessionCalendarBinding) : BindingViewHolder(viewBinding) {
  override fun bind(
    clickListener: Any,
    model: Any,
    viewBinding: ViewBinding,
    position: Int
  ) {
    val callback = clickListener as IndexedObjectListener
    val data = model as SessionsModel
    val binding = viewBinding as SessionCalendarBinding
    val name = ViewUtils.nonNullText(data.title)
    with (binding.calendarCard) {
      title = name

      // Check if time is not null and not empty
      if (!TextUtils.isEmpty(data.sTime.toString()) && !TextUtils.isEmpty(data.eTime.toString()) && !TextUtils.isEmpty(data.time)) {
        // time joins date and time with a pipe: "x|y" sets date x and time y, any parts after the
        // second are ignored, and without a pipe the card keeps its current date and time.
        val dateTime = data.time.split("|")
        if (dateTime.size > 1) {
          val date = dateTime[0]
          val time = dateTime[1]
          this.date = date
          this.time = time
        }
      }
      val type = data.type
      // A null type turns into "null" and takes the else branch, where event becomes null; any
      // type containing "live" shows the watch-now text, and others are capitalised, e.g. "past"
      // gives "Past".
      if (type.toString().contains("live".lowercase(Locale.ROOT))) {
        event = binding.calendarCard.context.resources.getString(R.string.watch_now)
      } else {
        event = type?.replaceFirstChar { it.uppercase() }
      }
      // Only these exact lowercase values set a badge background; any other type leaves the
      // badge's current background in place.
      if (type == "past".lowercase(Locale.ROOT) || type == "upcoming".lowercase(Locale.ROOT)) {
        this.tvEvent.background = ContextCompat.getDrawable(context, R.drawable.ic_orange_rectangle)
      } else if (type == "live".lowercase(Locale.ROOT)) {
        this.tvEvent.background = ContextCompat.getDrawable(context, R.drawable.bg_red)
      }

      setOnClickListener(
        SessionClickListener(
          callback,
          data,
          position,
          0
        )
      )
      setImg(data.imgUrl)
    }
    binding.root.setOnClickListener(
      SessionClickListener(
        callback,
        data,
        position,
        1
      )
    )
  }

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder = UpcomingSessionDelegate(
    SessionCalendarBinding.inflate(LayoutInflater.from(parent.context), parent))
}
