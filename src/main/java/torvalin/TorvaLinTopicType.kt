package torvalin

/**
 * The help screen's topic filter under the name TorvaLinFragment uses.
 */
typealias TorvaLinTopicType = app.torvalin.TorvaLinState
