/*
 * Mutable title and selection flag; the vars let isSelected toggle in place.
 */
package com.zentatra.medace.api.search

data class TpSearchSubject(
    var title: String,
    var isSelected: Boolean
)
