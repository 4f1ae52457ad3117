/*
 * Wraps a circular progress indicator and an optional numeric label in an inflated layout,
 * configured from layout attributes. The constructor inflates the layout, finds both children and
 * stores them in binding. It then reads the styled attributes into the private fields and pushes
 * each value to the views through the setters and applyProgress. Afterwards callers change
 * appearance through the setters and progress through the two static apply functions. Those
 * functions update the label only when the layout enabled it, and assigning currentProgress alone
 * changes neither view.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.SharedViewBinding2
import app.navigation3.ThemeAttributes
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zentatra.medace.R
import filters.hide
import filters.show

/**
 * Only this two-argument constructor exists; a null AttributeSet leaves every default in place.
 */
class MedAceProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Holds the inflated root, the indicator as primaryView and the label as tertiaryView; every
     * setter casts these back to their concrete types.
     */
    val binding: SharedViewBinding2
    private var showProgressText = false
    private var indeterminate = false
    private var progress = DEFAULT_ZERO
    /**
     * Starts as a color resource ID, but init overwrites it with a resolved color from the
     * attributes, which is the form the setters take.
     */
    private var indicatorColor = R.color.orange_70
    private var trackColor = R.color.day_night_gray3_black9
    private var progressTextColor = R.color.day_night_black6_white12
    private var indicatorSize = context.resources.getDimension(R.dimen.size_40)
    private var trackThickness = context.resources.getDimension(R.dimen.size_2)
    private var progressTextSize = context.resources.getDimension(R.dimen.txt_size_12)

    init {
        val layoutId = R.layout.progressbar
        // attachToRoot is false and the view is added by hand below, so the inflated layout's root
        // becomes the single child of this layout.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
        val id = R.id.progress_bar
        var progressBar: CircularProgressIndicator? = null
        progressBar = ViewBindings.findChildViewById(view, id) as CircularProgressIndicator?
        val id2 = R.id.progress_text
        var progressText: TextView? = null
        progressText = ViewBindings.findChildViewById(view, id2) as TextView?
        if (progressBar == null || progressText == null) {
            val missingId = if (progressBar == null) id else id2
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        // The cast requires the inflated root to be a ConstraintLayout, and the same view is
        // passed in two argument positions.
        binding = SharedViewBinding2(view as ConstraintLayout, progressBar, view, progressText, 16)
        var styledAttributes: TypedArray? = null
        val styleableRes = R.styleable.MedAceProgressBar
        styledAttributes = context.obtainStyledAttributes(attrs, styleableRes, 0, 0)
        // The indices are positions in R.styleable.MedAceProgressBar, so reordering that array
        // changes which attribute each read gets.
        showProgressText = styledAttributes.getBoolean(7, false)
        indeterminate = styledAttributes.getBoolean(0, false)
        progress = styledAttributes.getInt(2, DEFAULT_ZERO)
        indicatorColor = styledAttributes.getColor(3, ContextCompat.getColor(context, R.color.orange_70))
        trackColor = styledAttributes.getColor(6,
            ContextCompat.getColor(context, R.color.day_night_gray3_black9))
        progressTextColor = styledAttributes.getColor(
            4, ContextCompat.getColor(context, R.color.day_night_black6_white12)
        )
        indicatorSize = styledAttributes.getDimension(
            1, context.resources.getDimension(R.dimen.size_40)
        )
        trackThickness = styledAttributes.getDimension(
            8, context.resources.getDimension(R.dimen.size_2)
        )
        // There is no resource fallback here, unlike the other dimensions, so the label keeps its
        // inflated size when the attribute is absent.
        progressTextSize = styledAttributes.getDimension(5, -1f)
        if (showProgressText) {
            progressText.show()
        } else {
            progressText.hide()
        }
        progressBar.isIndeterminate = indeterminate
        // With the label shown, progress 30 sets the indicator to 30 without animation and the
        // text to "30".
        applyProgress(this, progress)
        setIndicatorColor(indicatorColor)
        setIndicatorSize(indicatorSize)
        setTrackColor(trackColor)
        setTrackThickness(trackThickness)
        setProgressTextColor(progressTextColor)
        // -1 means no text size was given in the layout
        if (progressTextSize != -1f) setProgressTextSize(progressTextSize)
        styledAttributes.recycle()
    }

    /** The progress value last set (the indicator is updated by whoever sets it). */
    var currentProgress: Int
        get() = progress
        set(value) {
            progress = value
        }

    /** Whether the layout asked for the progress label. */
    val showText: Boolean
        get() = showProgressText

    /**
     * The float pixel size is truncated, so 40.7 gives a 40 px indicator.
     */
    fun setIndicatorSize(size: Float) {
        (binding.primaryView as CircularProgressIndicator).setIndicatorSize(size.toInt())
    }

    fun setIndicatorColor(color: Int) {
        (binding.primaryView as CircularProgressIndicator).setIndicatorColor(color)
    }

    fun setProgressTextColor(color: Int) {
        progressTextColor = color
        (binding.tertiaryView as TextView).setTextColor(color)
    }

    /**
     * The size is taken as pixels, matching getDimension, not as sp; passing 12 gives 12 px text.
     */
    fun setProgressTextSize(size: Float) {
        progressTextSize = size
        (binding.tertiaryView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize)
    }

    fun setTrackColor(color: Int) {
        (binding.primaryView as CircularProgressIndicator).setTrackColor(color)
    }

    fun setTrackThickness(size: Float) {
        (binding.primaryView as CircularProgressIndicator).setTrackThickness(size.toInt())
    }

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun applyProgress(bar: MedAceProgressBar, progress: Int) {
            bar.progress = progress
            val binding = bar.binding
            (binding.primaryView as CircularProgressIndicator).setProgress(progress, false)
            if (bar.showProgressText) (binding.tertiaryView as TextView).text = progress.toString()
        }

        @JvmStatic
        fun applyProgressPercent(bar: MedAceProgressBar, progress: Int) {
            bar.progress = progress
            val binding = bar.binding
            (binding.primaryView as CircularProgressIndicator).setProgress(progress, false)
            if (bar.showProgressText) (binding.tertiaryView as TextView).text = "$progress%"
        }
    }
}
