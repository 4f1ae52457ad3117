/*
 * Binds one chapter row: it shows the chapter title, shows or hides a lock icon from isLock, and
 * fills a nested list with the chapter's topics. On each bind it builds a new ItemListAdapter
 * around a TopicAdapter instance and submits data.topics to it. The row's IndexedObjectListener
 * and the chapter are passed into ItemSelectListener for the nested list.
 */
package midevan

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.api.subjectDetails.Chapters
import api2.ItemSelectListener
import app.binding.TopicDetailItemBinding
import app.binding.TopicsListItemBinding
import filters.ViewUtils
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.listener.IndexedObjectListener

class ChapterAdapter(binding: TopicsListItemBinding) : BindingViewHolder(binding) {

    /**
     * Reassigned on every bind, so it only ever holds the adapter for the chapter most recently
     * bound to this row.
     */
    private lateinit var topicContentChildListAdapter: ItemListAdapter
    override fun bind(clickListener: Any, data: Any, binding: LayoutBinding, position: Int) {
        // These casts throw ClassCastException if a caller passes another listener, data or
        // binding type.
        clickListener as IndexedObjectListener
        data as Chapters
        binding as TopicsListItemBinding

        binding.apply {
            topicName.text = data.title

            // Compared with true, so a null isLock is treated as unlocked and the icon is hidden.
            val isLock = data.isLock == true
            lockIcon.run {
                if (isLock) ViewUtils.show(this)
                else ViewUtils.hide(this)
            }

            // A new adapter and listener are made per bind, so a recycled row never keeps the
            // previous chapter's topics or listener.
            topicContentChildListAdapter = ItemListAdapter(ItemSelectListener(2,clickListener,data),
                TopicAdapter(
                    TopicDetailItemBinding.inflate(
                        LayoutInflater.from(contentList.context),
                        null
                    )
                )
            )
            contentList.apply {
                adapter = topicContentChildListAdapter
            }
            topicContentChildListAdapter.submitList(data.topics)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ChapterAdapter(TopicsListItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
