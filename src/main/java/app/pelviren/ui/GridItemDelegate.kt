/*
 * Binds a QuestionGrid item to a grid cell: it shows the qid as text, picks a status background
 * and attaches a GridClickListener that reports the cell's position. createViewHolder inflates a
 * fresh binding for a new holder of the same kind.
 */
package app.pelviren.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemQuestionGridBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.grid.QuestionGrid

class GridItemDelegate(binding: ItemQuestionGridBinding) : BindingViewHolder(binding) {

    override fun bind(clickHandler: Any, item: Any, binding: ViewBinding, position: Int) {
        val clickListener = clickHandler as IndexedObjectListener
        val questionGridItem = item as QuestionGrid
        binding as ItemQuestionGridBinding
        val number = questionGridItem.qid.toString()
        binding.textView.text = number
        val context = binding.textView.context
        // The first true branch wins, so a question that is both markedView and has a noteId gets
        // the marked-review background. A non-empty bmkId also maps to that same drawable.
        val drawablesSet = when {
            questionGridItem.markedView -> R.drawable.bg_question_marked_review
            questionGridItem.guess -> R.drawable.bg_question_guess_marked
            !questionGridItem.noteId.isNullOrEmpty() -> R.drawable.bg_question_notes
            !questionGridItem.bmkId.isNullOrEmpty() -> R.drawable.bg_question_marked_review
            // Only an empty answer reaches skip and notVisited. For example, an empty answer with
            // skip false and notVisited false still falls through to the answered background.
            questionGridItem.answer.isEmpty() -> {
                when {
                    questionGridItem.skip -> R.drawable.bg_question_skipped
                    questionGridItem.notVisited -> R.drawable.bg_question_not_visited
                    else -> R.drawable.bg_question_answered
                }
            }
            else -> R.drawable.bg_question_answered
        }
        binding.textView.background = ContextCompat.getDrawable(context, drawablesSet)
        binding.rootView.setOnClickListener(
            GridClickListener(
                clickListener = clickListener,
                grid = questionGridItem,
                position = position,
                mode = 0
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return GridItemDelegate(
            ItemQuestionGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
