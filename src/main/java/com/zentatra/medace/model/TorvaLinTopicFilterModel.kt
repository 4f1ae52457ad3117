/*
 * Holds one TorvaLin topic filter choice: a title tied to a TorvaLinState, unselected by default.
 */
package com.zentatra.medace.model

import app.torvalin.TorvaLinState

data class TorvaLinTopicFilterModel(val title: String,
                                          val state: TorvaLinState,
                                          var isSelected: Boolean = false)
