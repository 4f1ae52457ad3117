/*
 * Shows one chapter row: its title plus a nested list of its topics. bind builds the inner
 * ItemListAdapter the first time this holder is bound, and on later binds only submits the new
 * chapter's topics. createViewHolder hands the shared RecycledViewPool to each new holder's inner
 * RecyclerView.
 */
package app.studyplan.adapter

import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ChapterBinding
import app.binding.ChapterStudyPlanBinding
import com.zentatra.medace.api.studyplan.response.Chapter
import app.listener.IndexedObjectListener

class ChapterViewHolder(
    binding: ChapterBinding,
    private val pool: RecyclerView.RecycledViewPool
) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any?, item: Any?, viewBinding: androidx.viewbinding.ViewBinding, index: Int) {
        val item = item as Chapter
        viewBinding as ChapterBinding
        viewBinding.tvTitle.text = item.title
        // The nested adapter is created once per holder and reused when the holder is rebound to
        // another chapter. A topic click reaches the outer listener through a type-0 wrapper,
        // which passes the Topic on unchanged.
        if (!::studyChaptersAdapter.isInitialized) {
            studyChaptersAdapter = ItemListAdapter(
                TypeWrappingClickListener(indexedListener(clickListener), 0),
                TopicBinder(
                    ChapterStudyPlanBinding.inflate(
                        LayoutInflater.from(
                            viewBinding.recyclerView.context
                        ),
                        viewBinding.recyclerView
                    )
                )
            )
            viewBinding.recyclerView.adapter = studyChaptersAdapter
        }

        studyChaptersAdapter.submitList(item.topics)
    }

    lateinit var studyChaptersAdapter: ItemListAdapter

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ChapterBinding.inflate(LayoutInflater.from(parent.context), parent)
        val vh = ChapterViewHolder(binding, pool)
        (vh.binding as ChapterBinding).recyclerView.setRecycledViewPool(pool)
        return vh
    }
}
