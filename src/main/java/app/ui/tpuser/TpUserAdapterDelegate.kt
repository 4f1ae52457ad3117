/*
 * Binds one TpUser row of a filter list and creates new holders of the same kind. bind casts its
 * untyped inputs to the listener, the user and the binding. It then fills the title and course
 * text, picks the text style and background from the row's data, and installs a click listener
 * carrying the listener, user and position. createViewHolder inflates a fresh binding from the
 * parent's context and wraps it.
 */
package app.ui.tpuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.IxviNorFilterItemBinding
import app.listener.IndexedObjectListener
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.TpUser
import androidx.viewbinding.ViewBinding

class TpUserAdapterDelegate constructor(mBinding: IxviNorFilterItemBinding) :
    app.ui.adapters.BindingViewHolder(mBinding) {

    override fun bind(
        listener: Any,
        obj: Any,
        binding: ViewBinding,
        position: Int,
    ) {
        // Wrong input types throw ClassCastException before any view changes.
        listener as IndexedObjectListener
        obj as TpUser
        binding as IxviNorFilterItemBinding
        binding.apply {
            titleText.text = obj.name
            // The first row never shows its subtitle, though the text is still set.
            subtitleText.visibility = if (position == 0) View.GONE else View.VISIBLE
            subtitleText.text = obj.course

            // A name equal to the localized all string is styled as a heading, and both branches
            // set a style so a recycled row drops its old one.
            if (obj.name == root.context.getString(R.string.all))
                titleText.setTextAppearance(R.style.Heading1)
            else
                titleText.setTextAppearance(R.style.Body)

            // Each branch sets both color and tint from one resource, so a recycled row never
            // keeps the other selection state's look.
            if (obj.isSelected) {
                container.setBackgroundColor(
                    ContextCompat.getColor(container.context, R.color.day_night_gray4_black_11)
                )
                container.backgroundTintList = ContextCompat.getColorStateList(
                    container.context,
                    R.color.day_night_gray4_black_11
                )
            } else {
                container.setBackgroundColor(
                    ContextCompat.getColor(container.context, R.color.day_night_white1_black7)
                )
                container.backgroundTintList = ContextCompat.getColorStateList(
                    container.context,
                    R.color.day_night_white1_black7
                )
            }
            // A new listener is built on each bind, capturing the position at bind time.
            root.setOnClickListener(ui.faculty.adapter.FacultyClickListener(listener, obj, position, 1))
        }
    }

    override fun createViewHolder(parent: ViewGroup): app.ui.adapters.BindingViewHolder {
        val binding =
            IxviNorFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TpUserAdapterDelegate(binding)
    }


    companion object {
        const val TYPE_DEFAULT = 0
    }
}
