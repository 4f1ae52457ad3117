/*
 * Stands in for the meeting SDK's chat app command pieces (us.zoom.proguard, not served): the
 * commands a chat's apps receive (AddonCommand, ButtonCommand, ShortcutCommand, each in its
 * RobotCommandData, in a FragmentPelviRenBinding event), IOpenWebviewForRobotRepository; and the
 * events the threads screen sends to an app's web view (WebviewEvent with a MessageShortcutAction,
 * ComposeShortcutAction or TextCommandAction) through WebviewServiceProvider's service, with
 * ChatAppInfo and OneShotEvent.
 */
package us.zoom.proguard

import com.belrozo.videobox.repository.bos.webhook.ShortcutActionType

/** A command of a message's add-on to an app: the chat, the command and its parameters. */
class AddonCommand(private val sessionId: String?, private val command: String?, private val params: String?) {
    fun getSessionId(): String? = sessionId
    fun getCommand(): String? = command
    fun getParams(): String? = params
}

/** A tapped button of an app's message. */
class ButtonCommand(
    private val sessionId: String?,
    private val messageId: String?,
    private val robotJid: String?,
    private val buttonValue: String?,
    private val buttonText: String?,
    private val eventId: String?,
) {
    fun getSessionId(): String? = sessionId
    fun getMessageId(): String? = messageId
    fun getRobotJid(): String? = robotJid
    fun getButtonValue(): String? = buttonValue
    fun getButtonText(): String? = buttonText
    fun getEventId(): String? = eventId
}

/** A chosen shortcut of an app, with its payload. */
class ShortcutCommand(
    private val sessionId: String?,
    private val toJid: String?,
    private val actionId: String?,
    private val messageId: String?,
    private val payload: Payload,
    private val channelId: String?,
    private val threadId: String?,
    private val triggerId: String?,
    private val label: String?,
) {
    /** The shortcut's payload text. */
    class Payload(private val value: String?) {
        fun get(): String? = value
    }

    fun getSessionId(): String? = sessionId
    fun getToJid(): String? = toJid
    fun getActionId(): String? = actionId
    fun getMessageId(): String? = messageId
    fun getPayload(): Payload = payload
    fun getChannelId(): String? = channelId
    fun getThreadId(): String? = threadId
    fun getTriggerId(): String? = triggerId
    fun getLabel(): String? = label
}

/** The data an app command event carries. */
open class RobotCommandData

class AddonCommandData(private val command: AddonCommand) : RobotCommandData() {
    fun getCommand(): AddonCommand = command
}

class ButtonCommandData(private val command: ButtonCommand) : RobotCommandData() {
    fun getCommand(): ButtonCommand = command
}

class ShortcutCommandData(private val command: ShortcutCommand) : RobotCommandData() {
    fun getCommand(): ShortcutCommand = command
}

/** An app command event: 0 and 1 carry add-on commands, 2 a button command, 3 a shortcut command. */
class FragmentPelviRenBinding<T : RobotCommandData>(private val eventType: Int, private val data: T?) {
    fun getEventType(): Int = eventType
    fun getData(): T? = data
}

/** Sends apps' commands from their web views to the messenger. */
interface IOpenWebviewForRobotRepository {
    fun getChatAppShortcutAction(robotJid: String, actionId: String, fromDlg: Int): String?

    fun handleEvent(bo: FragmentPelviRenBinding<out RobotCommandData>)

    fun clearWebhookCallbackId()
}

/** A chat app action the screen was asked to run: its kind ("command" or "dialog") and where. */
data class ChatAppInfo(
    val actionType: String?,
    val appId: String?,
    val sessionId: String?,
    val messageId: String?,
    val commandId: String?,
    val threadId: String?,
)

/** A value handed to observers once (see Event). */
class OneShotEvent<out T>(content: T) : Event<T>(content)

/** Where a shortcut is run: app, chat, channel, message, kind, command, app's id, thread, trigger. */
data class ShortcutActionParam(
    val appId: String,
    val sessionId: String,
    val channelId: String?,
    val messageId: String,
    val actionType: ShortcutActionType,
    val commandId: String,
    val robotJid: String,
    val threadId: String,
    val triggerId: String?,
)

/** The actions a web view event carries. */
sealed class WebviewAction(val type: String)

class MessageShortcutAction(type: String, val param: ShortcutActionParam) : WebviewAction(type)

class ComposeShortcutAction(type: String, val param: ShortcutActionParam) : WebviewAction(type)

class TextCommandParam(val text: String?, val msgText: String, val robotJid: String)

class TextCommandAction(type: String, val param: TextCommandParam) : WebviewAction(type)

/** An event for an app's web view: 0 a message shortcut, 1 a compose shortcut, 3 a text command. */
class WebviewEvent(val code: Int, val action: WebviewAction)

/**
 * The app web views' service: shortcut commands go to the app through the messenger's message
 * templates; every event sent is kept in order (what the web view was handed).
 */
class WebviewService(private val inst: MessengerInstance) {
    private val events = ArrayList<WebviewEvent>()
    var reloadCount = 0
        private set

    fun getSentEvents(): List<WebviewEvent> = events

    fun sendEvent(event: WebviewEvent) {
        events.add(event)
        val param = when (val action = event.action) {
            is MessageShortcutAction -> action.param
            is ComposeShortcutAction -> action.param
            is TextCommandAction -> null
        } ?: return
        inst.zoomMessageTemplate?.sendShortcutCommand(
            param.sessionId, param.robotJid, param.commandId, param.messageId, null,
            param.channelId, param.threadId, param.triggerId, param.actionType.name,
        )
    }

    /** Loads the web view again. */
    fun reload() {
        reloadCount++
    }
}

object WebviewServiceProvider {
    @JvmStatic
    fun create(inst: MessengerInstance): WebviewService = WebviewService(inst)
}
