/*
 * Handles taps on a post's favorite and bookmark controls in an item whose binding is a
 * SubscriptionPriceBinding. It switches the icon at once based on the post's current state, then
 * reports the position, post and matching PostAction to adapter.listener, without changing the
 * post's fields here. An actionType of 0 means feeling, and any other value means bookmark.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import app.binding.ProgressBarBinding
import app.binding.SubscriptionPriceBinding
import app.belrito.fragments.PostAction
import com.zentatra.medace.R
import com.zentatra.medace.api.belrito.Post

class PostActionClickListener(
        private val post: Post,
        private val holder: ProgressBarBinding,
        private val adapter: RecentUpdatesAdapter,
        private val position: Int,
        private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // A feeling of 1 marks the post as favorited, so the tap shows the outline icon;
                // any other value shows the filled one.
                if (post.feeling == 1) {
                    ((holder.binding as SubscriptionPriceBinding).secondaryText as ImageView)
                            .setImageResource(R.drawable.ic_favorite)
                } else {
                    ((holder.binding as SubscriptionPriceBinding).secondaryText as ImageView)
                            .setImageResource(R.drawable.ic_favorite_filled)
                }
                // The icon is switched before the listener runs, so the UI reflects the tap even
                // before the listener acts.
                adapter.listener(position, post, PostAction.FEELING)
            }

            else -> {
                // A non-null bmkId means the post is bookmarked, so the tap switches to the border
                // icon.
                if (post.bmkId != null) {
                    ((holder.binding as SubscriptionPriceBinding).dividerTop as ImageView)
                            .setImageResource(R.drawable.ic_bookmark_border)
                } else {
                    ((holder.binding as SubscriptionPriceBinding).dividerTop as ImageView)
                            .setImageResource(R.drawable.ic_bookmark_filled)
                }
                adapter.listener(position, post, PostAction.BOOKMARK)
            }
        }
    }
}
