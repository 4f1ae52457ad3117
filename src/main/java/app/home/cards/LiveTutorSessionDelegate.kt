/*
 * Binds a session card with a title, a time, an image and a status chip, and reports card clicks
 * to the listener with the item's position and model. The chip's label comes from the status
 * matched against the type, while its tint comes from the status named by the uppercased value.
 */
package app.home.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.SessionDetailsBinding
import app.constants.SessionStatus
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import filters.ViewUtils

class LiveTutorSessionDelegate(viewBinding: SessionDetailsBinding) : BindingViewHolder(viewBinding) {
  override fun bind(
    clickListener: Any,
    model: Any,
    viewBinding: ViewBinding,
    position: Int
  ) {
    val callback = clickListener as IndexedObjectListener
    val data = model as SessionsModel
    val binding = viewBinding as SessionDetailsBinding
    // A null title goes through ViewUtils.nonNullText, the time is set as it is, and the same
    // placeholder drawable is passed in both drawable slots.
    binding.titleText.text = ViewUtils.nonNullText(data.title)
    binding.dateText.text = data.time
    ViewUtils.loadImageWithPlaceholder(binding.liveTutorImage, data.imgUrl, R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder)
    with(binding.statusText) {
      // Picks the first status whose name contains type, ignoring case, falling back to UPCOMING;
      // a null type also falls back to UPCOMING.
      val sessionStatus = data.type?.let {
        SessionStatus.values().firstOrNull { session ->
          session.name.contains(it, true)
        }
      } ?: SessionStatus.UPCOMING

      text = context.getString(sessionStatus.labelRes)
      // Enum valueOf throws IllegalArgumentException when the uppercased value names no constant,
      // so value must be a constant name in any letter case, e.g. "upcoming" looks up UPCOMING.
      backgroundTintList = ContextCompat.getColorStateList(context, sessionStatus.value.uppercase().let {
        SessionStatus.valueOf(it).colorRes
      })
    }

    binding.cardView.setOnClickListener(
      SessionClickListener(
        callback,
        data,
        position,
        3
      )
    )
  }

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder = LiveTutorSessionDelegate(
    SessionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent))

  companion object {
    const val VIEW_TYPE = 0
  }
}
