/*
 * Stores one past search, with an id that defaults to the current time in milliseconds.
 */
package com.zentatra.medace.data.room.entities

data class RecentSearch(
    var id: Long = System.currentTimeMillis(),
    val searchQuery: String,
    val category: String,
    val type: String,
)
