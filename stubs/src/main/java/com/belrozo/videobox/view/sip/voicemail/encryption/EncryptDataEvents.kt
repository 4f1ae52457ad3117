/*
 * Stands in for the meeting SDK's voicemail-encryption event types in
 * com.belrozo.videobox.view.sip.voicemail.encryption (not served): ZMEncryptDataGlobalHandler (tells
 * the open encryption pages to close), GlobalFinishEventType, DataLostFromType and
 * UpdateAlertFromType.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

/** Which open encryption pages a finish event closes. */
enum class GlobalFinishEventType { FINISH_ALL, FINISH_REVIEW, FINISH_ACTIVITY }

/** The page a data-lost confirmation came from: the activity list or a key review. */
enum class DataLostFromType { ACTIVITY, REVIEW }

/** Why an update alert is shown: a new device signed in, or a device was revoked. */
enum class UpdateAlertFromType { NEW_DEVICE, REVOKE }

/** Tells the open encryption pages to close; enabled while an update alert is shown. */
object ZMEncryptDataGlobalHandler {
    fun interface FinishListener {
        fun onFinishEvent(eventType: GlobalFinishEventType)
    }

    private val listeners = LinkedHashSet<FinishListener>()

    private var enabled = false

    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun addListener(listener: FinishListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: FinishListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun postFinishEvent(eventType: GlobalFinishEventType) {
        listeners.toList().forEach { it.onFinishEvent(eventType) }
    }
}
