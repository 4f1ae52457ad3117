/*
 * Profile card built from an inflated layout that shows an image, name, qualification,
 * specialization and an optional qualification subject. The constructor finds each child and fails
 * if any is missing. It fills the image and texts from layout attributes and, when an image URL
 * attribute is given, starts loading it into the image. The setters then replace single parts,
 * while the line view and the specialization/qualification group are exposed for callers to show
 * or hide.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.dialog.ImageLoaderProvider
import app.request.ImageRequestBuilder
import com.zentatra.medace.R
import filters.loadUrl
import filters.show

class Profile(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {


    private val rootView: View
    val imageView: ImageView
    val nameView: TextView
    val qualificationView: TextView

    private val specializationView: TextView
    val lineView: View
    val specQualificationGroup: Group
    private val qualificationSubjectView:TextView

    init {
        // attachToRoot is true, so inflate returns this layout itself and the card's views become
        // its direct children.
        rootView = LayoutInflater.from(context).inflate(R.layout.profile_card, this, true)
        // Each lookup uses !!, so a missing ID fails construction with a NullPointerException.
        imageView = rootView.findViewById<ImageView>(R.id.image)!!
        nameView = rootView.findViewById<TextView>(R.id.txt_title)!!
        qualificationView = rootView.findViewById<TextView>(R.id.txt_qualification)!!
        specializationView = rootView.findViewById<TextView>(R.id.txt_specialization)!!
        lineView = rootView.findViewById<View>(R.id.line_view)!!
        specQualificationGroup=rootView.findViewById<Group>(R.id.group_spec_qualification)!!

       qualificationSubjectView= rootView.findViewById<TextView>(R.id.txt_qualification_spec)!!

        // Retrieve custom attributes
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.Profile, 0, 0)

        try {
            // The indices are positions in R.styleable.Profile. An absent attribute gives
            // null, which clears that view.
            val imageDrawable = arr.getDrawable(3)
            val name = arr.getString(1)
            val qualification = arr.getString(2)
            val specialization = arr.getString(4)
            val imageUrl = arr.getString(0)

            // The attribute drawable is set first. The load request below is issued only when
            // imageUrl is present.
            imageView.setImageDrawable(imageDrawable)
            nameView.setText(name)
            qualificationView.setText(qualification)
            specializationView.setText(specialization)
            if (imageUrl != null) {
                ImageLoaderProvider.imageLoader(imageView.context).load(
                    ImageRequestBuilder(imageView.context).apply {
                        url = imageUrl
                        into(imageView)
                    }.build()
                )
            }
        } finally {
            arr.recycle()
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    fun setImageUrl(url: String?) {
        // A null URL does nothing and keeps the current image; a URL loads through loadUrl, not
        // through the request used in init.
        url?.let { imageView.loadUrl(it) }
    }

    fun setName(name: String?) {
        nameView.setText(name)
    }

    fun setQualification(qualification: String?) {
        qualificationView.setText(qualification)
    }

    fun setSpecialization(specialization: String?) {
        specializationView.setText(specialization)

    }

    /**
     * The text keeps its spans as a spannable buffer, and the view is made visible; nothing in
     * this class hides it again.
     */
    fun setQualificationSubjectSpan(qualificationSubInfo: SpannableStringBuilder) {
        qualificationSubInfo.apply {
            qualificationSubjectView.setText(this, TextView.BufferType.SPANNABLE)
            qualificationSubjectView.show()
        }
    }
}
