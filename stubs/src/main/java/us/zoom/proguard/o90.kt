package us.zoom.proguard

/**
 * Stands in for the meeting SDK's us.zoom.proguard.o90 (not served).
 * R8's name for the meeting chat card info (see MeetingChatCardInfo), used by
 * ui/clicklistener/DispatchClickListener.
 */
typealias o90 = MeetingChatCardInfo
