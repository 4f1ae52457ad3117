/*
 * Binds one search result row by casting the item to BSResult, resetting the progress and status
 * views, and setting the title. The result's category then decides the image source and the
 * subtitle format. The card click is wired last. The lock icon is shown only for dissection
 * results. createViewHolder inflates the row layout and wraps it in a new delegate.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.DateTimeUtils
import app.binding.TopicStudyItemBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.search.BSResult
import filters.ViewUtils

class BsResultDelegate(
    binding: TopicStudyItemBinding,
) : BindingViewHolder(binding) {

    override fun bind(
        clickListener: Any?,
        item: Any?,
        viewBinding: ViewBinding?,
        index: Int
    ) {
        // These casts throw ClassCastException if the adapter passes another item or binding type,
        // so this delegate must only be used for BSResult rows.
        val current = item as BSResult
        val binding = viewBinding as TopicStudyItemBinding
        // Both views are hidden first because holders are reused. Without this, a lock icon shown
        // for an earlier dissection row would stay visible here.
        ViewUtils.hide(binding.progressIndicator)
        ViewUtils.hide(binding.statusIcon)
        with(binding) {
            titleText.text = current.title
            // Categories not listed below get only the title and the click listener; their image
            // and subtitle are not touched.
            when (current.cat) {
                "DCS", "WEBINAR", "LIVE_TUTOR" -> {
                    ViewUtils.loadImage(
                        studyImage,
                        current.imageUrl,
                        R.drawable.ic_image_placeholder,
                        R.drawable.ic_image_placeholder
                    )
                    subtitleText.text = buildString {
                        // A null start time falls back to 0L here. The time-of-day calls below
                        // receive null instead, since times(1000) on a null value yields null.
                        append(
                            DateTimeUtils.formatDate(
                                1000,
                                current.metadata.startTime ?: 0L,
                                "dd MMM yyyy"
                            )
                        )
                        append(" | ")
                        append(
                            DateTimeUtils.formatTimeOfDay(
                                current.metadata.startTime?.times(1000)
                            )
                        )
                        append(" - ")
                        append(
                            DateTimeUtils.formatTimeOfDay(
                                current.metadata.endTime?.times(1000),
                            )
                        )
                    }
                }

                "DISECTION" -> {
                    ViewUtils.loadImage(
                        studyImage,
                        current.imageUrl,
                        R.drawable.ic_image_placeholder,
                        R.drawable.ic_image_placeholder
                    )
                    subtitleText.text = buildString {
                        // The plural form is chosen from dur parsed as a number and truncated:
                        // "12.7" gives 12, and a non-numeric or null dur gives 0. The format
                        // argument is the raw dur, or 0 when dur is null.
                        append(
                            subtitleText.context.resources.getQuantityString(
                                R.plurals.minutes,
                                current.metadata.dur?.toDoubleOrNull()?.toInt() ?: 0,
                                current.metadata.dur ?: 0
                            )
                        )
                        append(" | ")
                        append(current.metadata.region)
                    }
                    // isLock is nullable, so only an explicit true shows the lock; both false and
                    // null hide it.
                    if (current.isLock == true) {
                        statusIcon.load(R.drawable.ic_locked)
                        ViewUtils.show(statusIcon)
                    } else {
                        ViewUtils.hide(statusIcon)
                    }
                }

                "LEARN" -> {
                    // Topic cards use the result's own imageUrl and a subject line. Every other
                    // card type uses the image from metadata and a type-plus-duration line.
                    when (current.metadata.cardType) {
                        "TOPIC" -> {
                            ViewUtils.loadImage(
                                studyImage,
                                current.imageUrl,
                                R.drawable.ic_image_placeholder,
                                R.drawable.ic_image_placeholder
                            )
                            subtitleText.text = subtitleText.context.getString(
                                R.string.subject,
                                current.metadata.sub
                            )
                        }

                        else -> {
                            ViewUtils.loadImage(
                                studyImage,
                                current.metadata.imageUrl,
                                R.drawable.ic_image_placeholder,
                                R.drawable.ic_image_placeholder
                            )
                            subtitleText.text = buildString {
                                append(current.metadata.type)
                                append(" | ")
                                append(
                                    subtitleText.context.resources.getQuantityString(
                                        R.plurals.minutes,
                                        current.metadata.dur?.toDoubleOrNull()?.toInt() ?: 0,
                                        current.metadata.dur
                                    )
                                )
                            }
                        }
                    }

                }
            }
            // The listener is set on every bind so the dispatcher carries this row's current item
            // and position, not those of an earlier binding.
            cardView.setOnClickListener(ClickDispatcher(clickListener, current, index))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // The parent supplies layout params, and attachToRoot false leaves adding the view to the
        // caller.
        val binding = TopicStudyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BsResultDelegate(binding)
    }
}
