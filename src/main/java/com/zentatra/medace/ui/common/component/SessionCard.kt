/*
 * Session card with a topic image, a title and a watch-now button, inflated and attached to this
 * layout and filled from layout attributes; callers reach the image and button directly and change
 * the title through setTitle.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation3.ThemeAttributes
import com.zentatra.medace.R

class SessionCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    private val rootView: View
    val imgTopic: ImageView
    private val titleView: TextView
    val btnWatchNow: MedAceButton

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.sessions_card, this, true)
        imgTopic = rootView.findViewById<ImageView>(R.id.img_topic)!!
        titleView = rootView.findViewById<TextView>(R.id.txt_title)!!
        // The typed lookup throws ClassCastException if the view under btnWatchNow is not a
        // MedAceButton, and !! throws if it is absent.
        btnWatchNow = rootView.findViewById<MedAceButton>(R.id.btnWatchNow)!!


        // Retrieve custom attributes
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SessionCard, 0, 0)

        try {
            // An absent attribute gives null, which clears the image or the title.
            val imageDrawable = arr.getDrawable(0)
            val title = arr.getString(1)

            imgTopic.setImageDrawable(imageDrawable)
            titleView.setText(title)
        } finally {
            arr.recycle()
        }
    }

    fun setTitle(text: String) {
        titleView.text = text
    }
}
