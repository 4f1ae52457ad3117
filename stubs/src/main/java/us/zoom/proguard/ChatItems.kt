/*
 * Stands in for value types of the meeting SDK's chat (us.zoom.proguard, not served):
 * TemplateElement, TemplateButton and EmojiReaction (parts of messages the reminder list never
 * shows without a messenger) and OpenLinkEvent (a tapped link, posted on the EventBus).
 */
package us.zoom.proguard

/** A part of a bot template message. */
class TemplateElement(val type: String?, val text: String?)

/** A button of a bot template message. */
class TemplateButton(val text: String?, val value: String?)

/** An emoji reaction on a message and how many gave it. */
class EmojiReaction(val emoji: String?, val count: Int)

/** A link tapped in a chat message. */
class OpenLinkEvent(val url: String?, val sessionId: String?)
