/*
 * Holds one topic filter choice that pairs a TopicState with a numeric id and a selection flag.
 */
package com.zentatra.medace.model

import app.constants.TopicState

data class TopicFilterModel(
    val title: String,
    val state: TopicState,
    val stateId: Int,
    var isSelected: Boolean = false
)
