/*
 * Binds a mentor record to a list row. The icon field is appended to a fixed base address to form
 * the image address, which is loaded with the same placeholder drawable given for both of the
 * loader's drawable arguments. The name and course fields fill two text views.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MentorItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.TpUser
import filters.ViewUtils

class MentorDelegate(binding: MentorItemBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        clickListener: Any,
        data: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val clickListener = clickListener as IndexedObjectListener
        // The item must be a TpUser; any other type fails this cast with a ClassCastException.
        val data = data as TpUser
        val viewBinding = viewBinding as MentorItemBinding
    val img_url="https://cdn.example/"+data.icon
       ViewUtils.loadImageWithPlaceholder(viewBinding.ivMentor,img_url,R.drawable.ic_image_placeholder,R.drawable.ic_image_placeholder)
        viewBinding.tvMentorName.text=data.name
        viewBinding.tvSubjectName.text=data.course
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // Each call inflates a fresh MentorItemBinding with the parent's context, so the row takes
        // that context's theme.
        return MentorDelegate(MentorItemBinding.inflate(LayoutInflater.from(parent.context),parent))

    }
}
