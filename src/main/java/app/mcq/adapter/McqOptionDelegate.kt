package app.mcq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.load
import app.binding.ItemMcqBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQOption
import selection.OptionSelection

/**
 * An option of the MCQ of the day: "A. text", with the option's picture when it has one. Once the
 * question is answered, the right option is outlined green and a wrong pick red; before that a
 * tap reports the option to the list's IndexedObjectListener. [isFromTp] tells which product's
 * dashboard opened the question.
 */
class McqOptionDelegate(binding: ItemMcqBinding, val isFromTp: Boolean) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val option = item as MCQOption
        with(viewBinding as ItemMcqBinding) {
            tvMcqOption.text = StringBuilder().append(option.option ?: "").append(". ").append(option.text ?: "")
            tvAnalysis.visibility = View.GONE
            if (option.url.isNullOrEmpty()) {
                ivMcqOption.visibility = View.GONE
            } else {
                ivMcqOption.visibility = View.VISIBLE
                coilLoad(ivMcqOption, "https://cdn.example/" + option.url)
            }
            val stroke = when (option.isCorrectAnswer) {
                true -> R.color.ld_correct
                false -> R.color.ld_wrong
                null -> R.color.ld_divider
            }
            mcqOption.strokeColor = ContextCompat.getColor(root.context, stroke)
            root.setOnClickListener {
                if (!OptionSelection.isAnswered) {
                    (clickListener as IndexedObjectListener).onItemClick(position, option)
                }
            }
        }
    }

    private fun coilLoad(view: android.widget.ImageView, url: String) {
        view.load(url) {
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        McqOptionDelegate(ItemMcqBinding.inflate(LayoutInflater.from(parent.context), parent), isFromTp)
}
