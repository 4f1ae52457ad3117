/*
 * Binds one faculty row by casting the item to TpUser and the listener to IndexedObjectListener,
 * filling in the name, course and icon image, and attaching a click listener to the card.
 * createViewHolder inflates a new binding and wraps it in a fresh instance of this class.
 */
package ui.faculty.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemFacultyBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.TpUser
import filters.ViewUtils

class FacultyItemDelegate(binding: ItemFacultyBinding):
    BindingViewHolder(binding){

    override fun bind(listener: Any?, item: Any?, binding: ViewBinding, position: Int) {
        val clickListener = listener as IndexedObjectListener
        val data = item as TpUser
        val binding = binding as ItemFacultyBinding
        with(binding as ItemFacultyBinding) {
            binding.tvFacultyName.text =  data.name
            binding.tvSubject.text = data.course
            val url = "https://cdn.example/${data.icon}"
            ViewUtils.loadImage(binding.ivFaculty,url,R.drawable.ic_image_placeholder,R.drawable.ic_image_placeholder)
            // A new listener is set on every bind, so a recycled view reports its current position
            // and item rather than those of an earlier row.
            val listner = FacultyClickListener(clickListener, data,position, 0)
            binding.cardView.setOnClickListener(listner)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding =
            ItemFacultyBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FacultyItemDelegate(binding)
    }
}
