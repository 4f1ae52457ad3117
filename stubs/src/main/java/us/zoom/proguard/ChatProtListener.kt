package us.zoom.proguard

import com.belrozo.msgapp.model.ChatProtEventType
import com.belrozo.msgapp.model.UrlLaunchErrorCode

/**
 * Stands in for the meeting SDK's ChatProtListener (us.zoom.proguard, not served): told when the
 * messenger handled a chat deep link.
 */
fun interface ChatProtListener {
    fun onChatProtEvent(type: ChatProtEventType?, info: DeepLinkInfo?, code: UrlLaunchErrorCode?)
}
