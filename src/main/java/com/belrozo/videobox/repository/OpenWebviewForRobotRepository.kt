/*
 * Passes robot and chat-app events on to the messenger and message-template services of a
 * MessengerInstance. handleEvent picks a command kind from the event type and sends it, while
 * shortcut-action lookups and webhook-id clearing go straight to the matching service. Both
 * services are read lazily on first use and then kept.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import us.zoom.proguard.AddonCommand
import us.zoom.proguard.AddonCommandData
import us.zoom.proguard.ButtonCommand
import us.zoom.proguard.ButtonCommandData
import us.zoom.proguard.FragmentPelviRenBinding
import us.zoom.proguard.IOpenWebviewForRobotRepository
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.RobotCommandData
import us.zoom.proguard.ShortcutCommand
import us.zoom.proguard.ShortcutCommandData

class OpenWebviewForRobotRepository(
    private val inst: MessengerInstance
) : IOpenWebviewForRobotRepository {

    /**
     * A lazy value also caches null, so a messenger that is missing on first access stays null for
     * the life of this repository.
     */
    private val mMessengerService: ZoomMessenger? by lazy {
        inst.zoomMessenger
    }

    private val mTemplateService: ZoomMessageTemplate? by lazy {
        inst.zoomMessageTemplate
    }

    /**
     * Returns null when the messenger service is unavailable.
     */
    override fun getChatAppShortcutAction(
        robotJid: String,
        actionId: String,
        fromDlg: Int
    ): String? = mMessengerService?.getChatAppShrotcutAction(robotJid, actionId, fromDlg)

    /**
     * Event types 0 and 1 both send an addon command, 2 sends a button command and 3 sends a
     * shortcut command. If the data does not have the type its event expects, or the event type is
     * any other value, the event is dropped with no error.
     */
    override fun handleEvent(bo: FragmentPelviRenBinding<out RobotCommandData>) {
        when(bo.getEventType()) {
            0, 1 -> {
                val eventData = bo.getData()
                if (eventData is AddonCommandData) {
                    sendSessionAddonCommand(eventData.getCommand())
                }
            }
            2 -> {
                val eventData = bo.getData()
                if (eventData is ButtonCommandData) {
                    sendButtonCommand(eventData.getCommand())
                }
            }
            3 -> {
                val eventData = bo.getData()
                if (eventData is ShortcutCommandData) {
                    sendShortcutCommand(eventData.getCommand())
                }
            }
            else -> {}
        }
    }

    override fun clearWebhookCallbackId() {
        mTemplateService?.clearWebhookCallbackID()
    }

    private fun sendShortcutCommand(command: ShortcutCommand) {
        mTemplateService?.sendShortcutCommand(command.getSessionId(), command.getToJid(), command.getActionId(), command.getMessageId(), command.getPayload().get(),command.getChannelId(), command.getThreadId(),command.getTriggerId(),command.getLabel())
    }

    private fun sendButtonCommand(command: ButtonCommand) {
        mTemplateService?.sendButtonCommand(command.getSessionId(),command.getMessageId(),command.getRobotJid(),command.getButtonValue(),command.getButtonText(),command.getEventId())
    }

    /**
     * The command goes through the session found by its id; an unknown session or a missing
     * messenger drops it.
     */
    private fun sendSessionAddonCommand(command: AddonCommand){
        mMessengerService?.getSessionById(command.getSessionId())?.sendAddonCommand(command.getCommand(),command.getParams())
    }
}
