/*
 * Zoomable image view that adds nothing to its parent and needs attributes to be built.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import gesture.ZoomableImageView

class MedAceZoomIV(context: Context, attrs: AttributeSet) : ZoomableImageView(context, attrs) {

}
