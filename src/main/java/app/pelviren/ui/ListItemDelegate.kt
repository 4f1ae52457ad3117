/*
 * Binds a QuestionList row. The qId and question text fill two views, the number view gets a
 * status background, and the row layout gets a ClickHandler carrying the item and its position.
 * The background choice follows the same rules as the grid cell delegate, and createViewHolder
 * inflates a new row binding for another holder.
 */
package app.pelviren.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemQuestionListBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.list.QuestionList

class ListItemDelegate(binding: ItemQuestionListBinding) : BindingViewHolder(binding) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun bind(clickHandler: Any, item: Any, binding: ViewBinding, position: Int) {

        val clickListener = clickHandler as IndexedObjectListener
        val questionListItem = item as QuestionList
        binding as ItemQuestionListBinding

        val number = questionListItem.qId.toString()
        binding.questionNoView.text = number
        binding.questionView.text = questionListItem.questionText

        val context = binding.questionNoView.context
        // Order decides ties: markedView beats guess, guess beats a note, a note beats a bookmark
        // id, and only rows with an empty answer can show skipped or not-visited.
        val drawablesSet = when {
            questionListItem.markedView -> R.drawable.bg_question_marked_review
            questionListItem.guess -> R.drawable.bg_question_guess_marked
            !questionListItem.noteId.isNullOrEmpty() -> R.drawable.bg_question_notes
            !questionListItem.bmkId.isNullOrEmpty() -> R.drawable.bg_question_marked_review
            questionListItem.answer.isEmpty() -> {
                when {
                    questionListItem.skip -> R.drawable.bg_question_skipped
                    questionListItem.notVisited -> R.drawable.bg_question_not_visited
                    else -> R.drawable.bg_question_answered
                }
            }
            else -> R.drawable.bg_question_answered
        }
        binding.questionNoView.background = ContextCompat.getDrawable(context, drawablesSet)
        // The listener is set on rootLayout rather than on the number view, so taps on the row
        // layout are reported with this row's item and position.
        binding.rootLayout.setOnClickListener(
            ClickHandler(
                clickListener,
                questionListItem,
                position,
                17
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ListItemDelegate(
            ItemQuestionListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
