/*
 * Holds the image resource id, title and description for one tutorial entry.
 */
package com.zentatra.medace.model

data class TutorialModel(
    val image: Int,
    val title: String,
    val description: String
)
