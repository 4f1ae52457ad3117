/*
 * Text view that passes 0 as its default style attribute, so no theme text view style applies, and
 * that sets its background from the layout attribute only when one is given.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.navigation3.ThemeAttributes
import com.zentatra.medace.R

class MedAceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        val sTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MedAceTextView, 0, 0)

        sTypedArray.getDrawable(0)?.apply {
            setBackground(this)
        }
        sTypedArray.recycle()
    }
}
