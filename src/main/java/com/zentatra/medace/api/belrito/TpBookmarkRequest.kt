/*
 * Carries a mutable id, type and productCode, none of them with a JSON key annotation.
 */
package com.zentatra.medace.api.belrito

data class TpBookmarkRequest(var id: String, var type: String, var productCode: String)
