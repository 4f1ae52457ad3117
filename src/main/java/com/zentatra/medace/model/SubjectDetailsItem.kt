/*
 * Pairs an image resource id with a title for one subject entry.
 */
package com.zentatra.medace.model

data class SubjectDetailsItem(
    val image : Int,
    val title : String
    )
