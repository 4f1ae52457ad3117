package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.ItemMcqOfTheDayBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.home.MCQS
import filters.ViewUtils

/**
 * The MCQ of the day card of the BS home: the question text, its image when it has one, and the
 * try-answering button, which reports the MCQ with its position.
 */
class McqDelegate(viewBinding: ItemMcqOfTheDayBinding) : BindingViewHolder(viewBinding) {
    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        val data = item as MCQS
        val binding = viewBinding as ItemMcqOfTheDayBinding
        binding.tvMcqTitle.text = data.question.text.orEmpty()
        val imageUrl = data.question.url
        binding.ivMcqTitleImage.isVisible = !imageUrl.isNullOrEmpty()
        if (!imageUrl.isNullOrEmpty()) {
            ViewUtils.loadImage(binding.ivMcqTitleImage, imageUrl)
        }
        binding.btnMcqTryAnswering.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        McqDelegate(ItemMcqOfTheDayBinding.inflate(LayoutInflater.from(parent.context), parent))
}
