package com.jalvario.spans

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in the editor's text. [getSource] is what the HTML's img src becomes: the url, the
 * content uri or the resource id.
 */
class AreImageSpan(
    drawable: Drawable,
    source: String,
    val imageType: ImageType
) : ImageSpan(drawable, source, ALIGN_BOTTOM) {

    /** Where the image comes from. */
    enum class ImageType {
        URI,
        URL,
        RES
    }
}
