/*
 * Renders one chapter row. bind casts its untyped arguments to the listener, the Chapters item and
 * the row binding. It then sets the title, a gray or transparent background from the item's
 * selection flag, and a bold or normal face depending on whether the title is "All". Last, it
 * attaches a ClickDispatcher carrying the item, its position and the constant 4. createViewHolder
 * inflates a fresh row binding and wraps it in a new delegate.
 */
package app.chapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemChapterAndTopicBinding
import app.bookmark.adapter.ClickDispatcher
import app.compat.getColorStateList
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import app.utils.ColorCompat
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Chapters

class ChapterDelegate(binding : ItemChapterAndTopicBinding) : BindingViewHolder(binding) {

    companion object {
        /**
         * Every delegate shown here declares the same viewType value, 0.
         */
        const val viewType = 0
    }

    /**
     * Each cast throws a ClassCastException if the wrong listener, item or binding type is passed,
     * so this delegate only works with Chapters data.
     */
    override fun bind(listener: Any, data: Any, binding : ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as Chapters
        binding as ItemChapterAndTopicBinding

       val chapterTitle = data.title
        val tvChapterTitle = binding.tvItemName
        tvChapterTitle.text = chapterTitle

        //UI
        if(data.isSelected){
            // Both branches set the background color and the tint, so a row bound again to an
            // unselected item drops the gray left by an earlier selected one.
            val root = binding.contentLayout
            root.setBackgroundColor(ColorCompat.getColor(binding.contentLayout.context,R.color.day_night_gray4_black_11))
            root.backgroundTintList=
                getColorStateList(R.color.day_night_gray4_black_11, binding.contentLayout.context) }
        else{
            val root = binding.contentLayout
            root.setBackgroundColor(Color.TRANSPARENT)
            root.backgroundTintList = null }

        // Bold is derived from the current face, while the normal branch uses Typeface.create with
        // NORMAL to strip a bold face left from an earlier binding; for example, binding "All" and
        // then any other title on the same row ends with a normal face.
        if(data.title=="All")
        {tvChapterTitle.setTypeface(tvChapterTitle.typeface,Typeface.BOLD)}
        else
        {tvChapterTitle.setTypeface(Typeface.create(tvChapterTitle.typeface,Typeface.NORMAL))}




        //listeners
        binding.contentLayout.setOnClickListener(ClickDispatcher(listener, data ,position,  4))


    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChapterAndTopicBinding.inflate(layoutInflater, parent)
        return ChapterDelegate(binding)
    }
}
