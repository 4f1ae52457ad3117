package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The app's button: a material button styled by the app theme (Widget.MedAce.Button), so text,
 * click, enabled state and compound drawables behave as on any button.
 */
class MedAceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr)
