/*
 * Radio button that starts from the theme's radio button style and replaces its button drawable
 * with the one from the layout attribute, or with bg_radio when none is given.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.navigation3.ThemeAttributes
import com.zentatra.medace.R

class MedAceRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs, android.R.attr.radioButtonStyle) {
    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.MedAceRadioButton, 0, 0)
        arr.getDrawable(0)?.let {
            buttonDrawable = it
        } ?: run {
            buttonDrawable = context.getDrawable(R.drawable.bg_radio)
        }
        arr.recycle()
    }
}
