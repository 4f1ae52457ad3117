/*
 * Holds one TorvaLin topic row. supportState is a string resource id that defaults to
 * R.string.all, and the row starts unselected.
 */
package com.zentatra.medace.model

import com.zentatra.medace.R

data class TorvaLinModel(val topicTitle: String,
                               val topicDescription: String,
                               val link: String = "",
                               val supportState: Int = R.string.all,
                               var isSelected: Boolean = false)
