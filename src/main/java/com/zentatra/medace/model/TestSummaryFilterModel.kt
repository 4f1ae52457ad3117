/*
 * Holds one test-summary filter choice, keyed by a string state id and unselected by default.
 */
package com.zentatra.medace.model

data class TestSummaryFilterModel(val title: String, val stateId: String, var isSelected: Boolean = false)
