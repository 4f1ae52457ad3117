/*
 * Compares an old and new post list by position so DiffUtil can compute recycler updates.
 */
package posts

import androidx.recyclerview.widget.DiffUtil
import com.zentatra.medace.api.belrito.Post

internal class PostsDiffCallback(val oldPosts: ArrayList<Post>, val newPosts: List<Post>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldPosts.size
    }

    override fun getNewListSize(): Int {
        return newPosts.size
    }

    /**
     * Items match only when the two posts are equal objects.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPosts.get(oldItemPosition) == newPosts.get(newItemPosition)
    }

    /**
     * Contents match when both id and type agree; other fields are not compared.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPosts.get(oldItemPosition).id == newPosts.get(newItemPosition).id && oldPosts
            .get(oldItemPosition).type == newPosts.get(newItemPosition).type
    }
}
