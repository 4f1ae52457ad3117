package app.common

/**
 * The label of the call-back time slot picked last ("" before any pick).
 */
var selectedTimeLabel: String = ""
