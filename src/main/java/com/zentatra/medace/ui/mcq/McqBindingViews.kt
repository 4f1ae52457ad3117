package com.zentatra.medace.ui.mcq

import android.widget.ImageView
import android.widget.TextView
import app.binding.SharedViewBinding

/*
 * Names MCQFragment uses for the views of the reference block (SharedViewBinding.bindReference).
 */

val SharedViewBinding.ivReference: ImageView
    get() = innerLayout as ImageView

val SharedViewBinding.tvTitle: TextView
    get() = titleText
