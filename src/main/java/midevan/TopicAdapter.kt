/*
 * Binds one topic row. It shows the title, the total video length as an hours or minutes plural,
 * the sum of pre and post MCQ counts, the notes count and a status icon. Status 1 or 2 shows a
 * pause icon and status 3 a green tick. Card clicks reach the IndexedObjectListener through
 * ClickHandler, and an optional previous-year analysis view navigates using the topic's title and
 * speedo.
 */
package midevan

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.BindingViewHolder
import app.listeners.ClickHandler
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.TopicMetadata
import com.zentatra.medace.api.subjectDetails.Topics
import compat.ContextCompatHelper
import app.binding.TopicDetailItemBinding
import app.dialog.DialogHelper
import app.dialog.ImageLoaderEngine
import filters.ViewUtils
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.listener.IndexedObjectListener
import request.ImageRequestBuilder

class TopicAdapter(binding: TopicDetailItemBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, data: Any,binding: LayoutBinding, position: Int)
    {
        clickListener as IndexedObjectListener
        data as Topics
        binding as TopicDetailItemBinding

        binding.apply {
            val metadata: TopicMetadata = data.metadata
            val pre: Int = metadata.pre
            val post: Int = metadata.post
            // For example, pre 12 and post 8 put 20 into the MCQ/QB line.
            val totalQbMcq: Int = pre + post

            subjectTitleText.text = data.title

            // Duration
            val timeUnit: Int = if (metadata.vidUnit == "HR") {
                R.plurals.hours
            } else {
                R.plurals.minutes
            }
            // metadata.vid chooses the plural form, while the formatted number is the text shown.
            // For example, vid 1 with "HR" uses the singular form of the hours plural.
            val countText = itemView.context.resources.getQuantityString(
                timeUnit, metadata.vid, ViewUtils.formatNumber(metadata.vid)
            )
            val formattedCountText: String = itemView.context.getString(R.string.total_video, countText)
            videoLengthText.text = formattedCountText

            // MCQ,QB
            val formattedMcqQbText: String = itemView.context.getString(R.string.pre_post_qb_mcq, totalQbMcq)
            mcqCountText.text = formattedMcqQbText

            // Notes
            val notesText: String = itemView.context.getString(R.string.total_notes, metadata.notes)
            notesCountText.text = notesText

            // Check status
            checkIcon.visibility = android.view.View.GONE
            if (data.status != 0) {
                checkIcon.context.let {
                    // Statuses 1 and 2 share the pause icon and 3 gets the tick; status 0 skips
                    // this block entirely.
                    val imgId = when (data.status) {
                        2, 1 -> {
                            R.drawable.ic_pause_yellow
                        }

                        3 -> {
                            R.drawable.green_circular_tick
                        }

                        else -> {
                            -1
                        }
                    }

                    val image = ContextCompatHelper.getDrawable(it, imgId)
                    // The icon is made visible only when a drawable was obtained; otherwise it
                    // stays GONE from the reset above.
                    image?.let { drawable ->
                        val imageLoader = DialogHelper.getInstance(checkIcon.context)
                        val requestBuilder = ImageRequestBuilder(checkIcon.context)
                        requestBuilder.data = drawable
                        requestBuilder.target(checkIcon)
                        val request = requestBuilder.build()
                        (imageLoader as ImageLoaderEngine).enqueue(request)
                        ViewUtils.show(checkIcon)
                    }
                }
            }

            // Click Listener
            cardView.setOnClickListener(ClickHandler(clickListener, data, position, 26))
            // The topic's previous-year analysis opens in its sheet.
            root.findViewById<android.view.View>(R.id.tv_pyq_analysis)?.setOnClickListener {
                // The NavController is found from the clicked view, and the action carries the
                // topic title and speedo; rows whose layout has no tv_pyq_analysis get no such
                // listener.
                androidx.navigation.Navigation.findNavController(it).navigate(app.prinovex.PreviousYearAnalysisNavAction(data.title, data.speedo))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TopicAdapter(
            TopicDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
