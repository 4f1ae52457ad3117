/*
 * Binds a topic search result card: a gradient subject-and-chapter line, the title, and hours,
 * question and notes counts formatted into string resources. It also sets a lock icon and a card
 * click. Every bind sets every view, including showing or hiding the lock, so a reused holder
 * carries nothing over.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.SearchFilterItemBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.search.TpSearchResult
import filters.ViewUtils
import java.util.Locale

class TpResultDelegate(
    binding: SearchFilterItemBinding,
) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding?, index: Int) {
        val current = item as TpSearchResult
        val binding = viewBinding as SearchFilterItemBinding

        binding.courseNameText.apply {
            // The two colours feed the gradient in order. For example, sub "Anatomy" and chapter
            // "Thorax" give "Anatomy | Thorax".
            val text = "${current.sub} | ${current.chapter}"
            ViewUtils.setGradientText(
                this,
                text,
                intArrayOf(
                    ContextCompat.getColor(context,R.color.day_night_blue13_blue16),
                    ContextCompat.getColor(context,R.color.day_night_blue14_blue16)
                )
            )
        }
        binding.topicText.text = current.title
        binding.hoursText.text = binding.hoursText.context.resources.getString(
            R.string.no_of_hours_video,
            "${current.vid} ${current.vidUnit.lowercase(Locale.ROOT)}"
        )
        binding.questionsText.text=binding.questionsText.context.resources.getString(
            R.string.no_of_pre_post_mcq_s,
            "${current.pre + current.post}"
        )
        binding.notesText.text=binding.notesText.context.resources.getString(
            R.string.total_notes,
            current.notes
        )
        // A null isLock counts as unlocked.
        val lock = current.isLock == true
        if (lock){
            ViewUtils.show(binding.lockIcon)
        }else{
            ViewUtils.hide(binding.lockIcon)
        }
        binding.cardView.setOnClickListener(ClickDispatcher(clickListener,current,index))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = SearchFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TpResultDelegate(binding)
    }
}
