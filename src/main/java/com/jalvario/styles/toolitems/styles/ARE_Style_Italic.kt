package com.jalvario.styles.toolitems.styles

import android.graphics.Typeface
import android.widget.ImageView

/** Italic text. */
class ARE_Style_Italic(imageView: ImageView) : ARE_Style_Character(imageView, Typeface.ITALIC)
