/*
 * Shows one subject with its bookmark total and sends taps on its card to the adapter's listener
 * with the subject, its position and code 16.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SubjectListItemBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCount

class SubjectBookmarkCountDelegate(subjectBinding: SubjectListItemBinding): BindingViewHolder(subjectBinding) {
    companion object{
        const val viewType = 0
    }

    /**
     * Each cast throws ClassCastException if the adapter passes another model or binding type.
     */
    override fun bind(defData: Any, item: Any, binding: ViewBinding, position: Int) {
        defData as IndexedObjectListener
        item as TpSubjectBookMarkCount
        binding as SubjectListItemBinding
        // The views are taken from the row's binding
        with(binding as SubjectListItemBinding){
            tvSubjectName.text = item.title
            // The total is passed as the format argument of bookmark_count, so that resource
            // decides how the number reads.
            tvBookmarkCount.text = tvBookmarkCount.context.getString(R.string.bookmark_count,item.total)
            cardSubjects.setOnClickListener(ClickDispatcher(defData, item, position, 16))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder = SubjectBookmarkCountDelegate(SubjectListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent))
}
