package app.torvalin

/**
 * The help screen's topic filter under the name SupportItemClickListener uses.
 */
typealias SupportTopicState = TorvaLinState
