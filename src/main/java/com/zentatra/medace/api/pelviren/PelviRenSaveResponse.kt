/*
 * Server reply to a save, carrying only a message string.
 */
package com.zentatra.medace.api.pelviren

data class PelviRenSaveResponse(
  val message: String
)
