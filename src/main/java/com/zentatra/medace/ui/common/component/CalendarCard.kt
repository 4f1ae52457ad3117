package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load

/**
 * A session's calendar card: its title, date, time and event (for example "Live now").
 */
class CalendarCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The session's image (above the texts); hidden while there is no image. */
    val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val dateView = TextView(context)
    private val timeView = TextView(context)
    private val eventView = TextView(context)

    /** The event badge ("Live now", "Upcoming"...): callers set its background. */
    val tvEvent: TextView get() = eventView

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.textSize = 16f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true
        imageView.visibility = GONE
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(titleView)
        addView(dateView)
        addView(timeView)
        addView(eventView)
    }

    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    var date: String?
        get() = dateView.text?.toString()
        set(value) {
            dateView.text = value
        }

    var time: String?
        get() = timeView.text?.toString()
        set(value) {
            timeView.text = value
        }

    var event: String?
        get() = eventView.text?.toString()
        set(value) {
            eventView.text = value
        }

    /** Loads the session's image into the card (hides the image when there is no url). */
    fun setImg(url: String?) {
        if (url.isNullOrBlank()) {
            imageView.visibility = GONE
            imageView.setImageDrawable(null)
        } else {
            imageView.visibility = VISIBLE
            imageView.load(url) { crossfade(true) }
        }
    }
}
