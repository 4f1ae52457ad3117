/*
 * A FrameLayout with one centered TextView, styled from XML attributes read once at construction.
 * setViewState switches the frame's background among four resource ids taken from those
 * attributes. setText either shows the given text or blanks the label when the hide flag is set.
 */
package otp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zentatra.medace.R
import filters.ViewUtils
import androidx.core.content.res.ResourcesCompat
import styles.Styleable

class StyledLabelView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var hideText: Boolean = false
    private var hiddenBackground: Int = 0
    private var selectedBackground: Int = 0
    private var disabledBackground: Int = 0
    private var unsetBackground: Int = 0
    private var defaultBackground: Int = 0
    private var labelView: TextView? = null

    init {

        // Attributes are read by raw index, so each index must match the attribute order in
        // Styleable.StyledLabelView.
        val typedArray = getContext().obtainStyledAttributes(attrs, Styleable.StyledLabelView)
        val defaultFontSize = ViewUtils.toPixels(24)
        val textColor = typedArray.getColor(0, ResourcesCompat.getColor(getResources(), R.color.black, null))
        hideText = typedArray.getBoolean(7, false)
        hiddenBackground = ResourcesCompat.getColor(getResources(), R.color.transparent, null)
        // The fallback size is 24 passed through ViewUtils.toPixels, and getDimension returns
        // pixels, which is why the size is applied as COMPLEX_UNIT_PX below.
        val fontSize = typedArray.getDimension(17, defaultFontSize.toFloat())
        val font = typedArray.getString(18)
        val background = typedArray.getResourceId(11, ResourcesCompat.getColor(resources, R.color.transparent, null))
        // Each state background falls back to the base background when its own attribute is not
        // set.
        selectedBackground = typedArray.getResourceId(12, background)
        defaultBackground = typedArray.getResourceId(14, background)
        disabledBackground = typedArray.getResourceId(15, background)
        unsetBackground = typedArray.getResourceId(13, background)
        setBackgroundResource(background)
        val layoutParamTextView = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParamTextView.gravity = Gravity.CENTER
        labelView = TextView(getContext())
        labelView?.gravity = Gravity.CENTER
        // font is an asset path. If loading fails, the error is printed and the default typeface
        // stays.
        if (font != null) {
            try {
                val t = Typeface.createFromAsset(getContext().assets, font)
                labelView?.typeface = t
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        labelView?.setTextColor(textColor)
        labelView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        addView(labelView, layoutParamTextView)
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    fun setViewState(state: Int) {
        // A state not listed in ViewState leaves the background unchanged.
        when (state) {
            ViewState.DISABLED -> setBackgroundResource(disabledBackground)
            ViewState.UNSET -> setBackgroundResource(unsetBackground)
            ViewState.DEFAULT -> setBackgroundResource(defaultBackground)
            ViewState.SET -> setBackgroundResource(selectedBackground)
        }
    }

    fun setText(value: String) {
        // When hideText is set, every value is blanked, and hiddenBackground is applied to the
        // label rather than to the frame.
        if (!hideText) {
            labelView?.text = value
        } else {
            labelView?.text = ""
            labelView?.setBackgroundResource(hiddenBackground)
        }
    }

    companion object {
        // values accepted by setViewState
        object ViewState {
            /**
             * State values accepted by setViewState, running from -1 to 2.
             */
            const val UNSET = -1
            const val DEFAULT = 0
            const val SET = 1
            const val DISABLED = 2
        }
    }
}
