/*
 * Holds one tab's label, id and selection state, with an optional study-plan key and event name.
 */
package com.zentatra.medace.model

data class TabModel(
    val name: String,
    val id: Int,
    var isSelected: Boolean = false,
    val studyPlanKey: String = "",
    val analyticEvent: String? = null
)
