/*
 * Pairs a dissection type with a selection flag that can change in place.
 */
package com.zentatra.medace.api.dissection

import enums.DissectionType

data class DissectionTypes(
    val type: DissectionType,
    var selected: Boolean
)
