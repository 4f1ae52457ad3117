package com.jalvario.styles.toolitems.styles

import android.graphics.Typeface
import android.widget.ImageView

/** Bold text. */
class ARE_Style_Bold(imageView: ImageView) : ARE_Style_Character(imageView, Typeface.BOLD)
