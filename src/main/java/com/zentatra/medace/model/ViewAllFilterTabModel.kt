/*
 * Holds one filter tab's display title, lookup key and mutable selection flag.
 */
package com.zentatra.medace.model

data class ViewAllFilterTabModel(
    val title: String,
    val key: String,
    var selected: Boolean
)
