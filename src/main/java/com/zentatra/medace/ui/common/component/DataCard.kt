package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A card holding a block of topic data (the miscellaneous section of a topic).
 */
class DataCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
