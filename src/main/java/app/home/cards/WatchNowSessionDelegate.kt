/*
 * Binds a previous-session card with a title, a topic image and a watch-now button; only the
 * button reports clicks, passing the position and model to the listener.
 */
package app.home.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemPreviousSessionBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import filters.ViewUtils

class WatchNowSessionDelegate(viewBinding: ItemPreviousSessionBinding) : BindingViewHolder(viewBinding) {
  override fun bind(
    clickListener: Any,
    model: Any,
    viewBinding: ViewBinding,
    position: Int
  ) {
    val callback = clickListener as IndexedObjectListener
    val data = model as SessionsModel
    val binding = viewBinding as ItemPreviousSessionBinding
    val name = data.title
    with(binding.sessionCard) {
      setTitle((name) ?: "")
      // An empty image URL shows the bundled session drawable through Coil instead; otherwise the
      // URL goes to ViewUtils.loadImage.
      if (data.imgUrl.isEmpty()) {
        binding.sessionCard.imgTopic.load(R.drawable.ic_session)
      } else {
        ViewUtils.loadImage(binding.sessionCard.imgTopic, data.imgUrl)
      }
      // The button label is set again on every bind from the string resource, using the button's
      // own context.
      ViewUtils.setButtonText(binding.sessionCard.btnWatchNow, binding.sessionCard.btnWatchNow.context.getString(R.string.watch_now))
      binding.sessionCard.btnWatchNow.setOnClickListener(
        SessionClickListener(
          callback,
          data,
          position,
          2
        )
      )
    }
  }

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder = WatchNowSessionDelegate(
    ItemPreviousSessionBinding.inflate(LayoutInflater.from(parent.context), parent))

  companion object {
    const val VIEW_TYPE = 0
  }
}
