/*
 * Stands in for chat helpers of the meeting SDK (us.zoom.proguard, not served): AuthProviderHelper,
 * LinkAuthChecker, MediaSaveHelper, MessageFileHelper, MessageJumpHelper, MessengerTextUtils,
 * SessionHelper, StickerSaver, WebSignInHelper, MyNotesUtils, PendingUploadManager,
 * FileIntegrationChecker, FileIntegrationGuard, PhoneUtils, ChatAppShortcutHelper and
 * MessengerProvider. The app has no chat back-end and signs nobody into chat: checks that need
 * the messenger answer "no", requests to it are not sent, and text helpers work on the text alone.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belrozo.videobox.MMChatActivity
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo
import com.belrozo.videobox.view.mm.MMMessageItem
import java.io.File
import us.zoom.uicommon.activity.ZMActivity

object AuthProviderHelper {
    /** The name of a file integration's provider; none is known without the messenger. */
    @JvmStatic
    @StringRes
    fun getProviderNameRes(integrationType: Int): Int? = null
}

class LinkAuthChecker {
    fun isAuthorized(isExternalFile: Boolean, sessionId: String?, inst: MessengerInstance): Boolean =
        inst.zoomMessenger != null && !isExternalFile
}

object MediaSaveHelper {
    /** Copies the picture into the app's Pictures folder. */
    @JvmStatic
    fun saveImage(fragment: Fragment, file: File?) {
        val source = file ?: return
        val dir = fragment.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        if (source.exists()) source.copyTo(File(dir, source.name), overwrite = true)
    }

    /** Copies the video into the app's Movies folder. */
    @JvmStatic
    fun saveVideo(path: String?) {
        val source = File(path ?: return)
        val context = com.belrozo.videobox.VideoBoxApplication.getInstance() ?: return
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: return
        if (source.exists()) source.copyTo(File(dir, source.name), overwrite = true)
    }
}

object MessageFileHelper {
    /** Whether the message's file failed to download for want of its encryption key. */
    @JvmStatic
    fun isCmkDownloadFailed(item: MMMessageItem?): Boolean = item != null && item.errorCode == 5401

    @JvmStatic
    fun getWebFileId(item: MMMessageItem?, threadServerTime: Long): String? = item?.fileId
}

object MessageJumpHelper {
    /** Opens the chat at the message in the chat screen; false when the messenger has no such chat. */
    @JvmStatic
    fun jumpToMessage(fragment: Fragment, anchorInfo: MMContentMessageAnchorInfo, fromStarred: Boolean?, requestCode: Int): Boolean {
        val session = MessengerProvider.getMessenger()?.getSessionById(anchorInfo.sessionId) ?: return false
        MMChatActivity.show(fragment.requireActivity(), session, anchorInfo.msgGuid)
        return true
    }
}

object MessengerTextUtils {
    private val MEETING_NO = Regex("\\d{9,11}")
    private val PHONE = Regex("\\+?\\d{5,15}")

    /** A meeting number written as a link (9 to 11 digits). */
    @JvmStatic
    fun isMeetingNoLink(text: String?): Boolean = text != null && MEETING_NO.matches(text)

    @JvmStatic
    fun isMeetingNo(text: String?): Boolean = text != null && MEETING_NO.matches(text)

    /** A phone number: digits, optionally after a plus, not a meeting number. */
    @JvmStatic
    fun isPhoneNumber(text: String?): Boolean = text != null && PHONE.matches(text) && !(text.length in 9..11 && !text.startsWith("+"))

    /** The message for a chat error code; the codes are the messenger's, so there is none here. */
    @JvmStatic
    fun getErrorMessage(errorCode: Int, errorSubCode: Int): String? = null

    /** A preference key kept apart per chat user. */
    @JvmStatic
    fun getUserPrefKey(key: String, inst: MessengerInstance): String {
        val jid = inst.zoomMessenger?.myself?.jid
        return if (jid.isNullOrEmpty()) key else "$key|$jid"
    }
}

object SessionHelper {
    /** Whether the chat is the user's own notes chat. */
    @JvmStatic
    fun isSelfSession(sessionId: String?, inst: MessengerInstance): Boolean {
        val myJid = inst.zoomMessenger?.myself?.jid ?: return false
        return sessionId != null && sessionId == myJid
    }
}

object StickerSaver {
    /** Saves a giphy picture as a sticker; needs the messenger, so nothing is saved here. */
    @JvmStatic
    fun saveGiphySticker(file: File?, inst: MessengerInstance): Boolean = false
}

object WebSignInHelper {
    /** Whether the user is signed into the SDK's web services; nobody is. */
    @JvmStatic
    fun isWebSignedOn(): Boolean = false
}

object MyNotesUtils {
    @JvmStatic
    fun isMyNotes(sessionId: String?, inst: MessengerInstance): Boolean = SessionHelper.isSelfSession(sessionId, inst)
}

class PendingUploadManager private constructor() {
    /** Whether an upload with that request id is still running; none is. */
    fun isUploading(reqId: String?): Boolean = false

    companion object {
        private val INSTANCE = PendingUploadManager()

        @JvmStatic
        fun getInstance(): PendingUploadManager = INSTANCE
    }
}

class FileIntegrationChecker private constructor() {
    /** Whether the integration file can be opened now; not without the messenger. */
    fun canOpenFile(activity: Activity?, webId: String?): Boolean = false

    companion object {
        private val INSTANCE = FileIntegrationChecker()

        @JvmStatic
        fun getInstance(): FileIntegrationChecker = INSTANCE
    }
}

object FileIntegrationGuard {
    /** Whether third-party file integrations are on for the account; they are not. */
    @JvmStatic
    fun isEnabled(): Boolean = false
}

object ChatAppShortcutHelper {
    /** A chat app shortcut's picture for a menu row; none without the messenger. */
    @JvmStatic
    fun getShortcutPicture(messenger: ZoomMessenger?, item: Any?): Any? = null
}

object MessengerProvider {
    @JvmStatic
    fun getMessenger(): ZoomMessenger? = ZmApplication.getInstance().zoomMessenger
}

/** The data-loss-prevention check of a message's text (see PhoneUtils.checkMessage). */
class DlpCheckResult(
    val result: Boolean,
    val policy: DlpPolicy?,
    val content: String?,
    val keyword: String?,
)

/** A data-loss-prevention policy: actionType 1 log, 2 warn, 3 block. */
class DlpPolicy(val policyID: String?, val policyName: String?, val actionType: Int)

/** A report of text caught by a data-loss-prevention policy. */
class DlpPolicyEvent(val policyID: String?, val sessionId: String?, val isGroup: Boolean)

object PhoneUtils {
    /** Checks text against the account's data-loss-prevention policies; there are none. */
    @JvmStatic
    fun checkMessage(text: String, inst: MessengerInstance): DlpCheckResult? = null

    @JvmStatic
    fun buildPolicyEvent(
        context: Context,
        policyId: String?,
        content: String?,
        keyword: String?,
        sessionId: String?,
        isGroup: Boolean,
        inst: MessengerInstance,
    ): DlpPolicyEvent? = DlpPolicyEvent(policyId, sessionId, isGroup)

    /** Warns that the text matches a policy; the user may go on or cancel. */
    @JvmStatic
    fun showWarnDialog(
        activity: ZMActivity,
        policyName: String?,
        onContinue: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener,
        cancelable: Boolean,
    ) {
        AlertDialog.Builder(activity)
            .setMessage(policyName)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, onContinue)
            .setNegativeButton(android.R.string.cancel, onCancel)
            .show()
    }

    /** Reports a policy match to the account; there is no account server here. */
    @JvmStatic
    fun reportPolicyEvent(event: DlpPolicyEvent, inst: MessengerInstance) {}

    /** Tells the user the text is blocked by a policy. */
    @JvmStatic
    fun showBlockDialog(activity: ZMActivity, event: DlpPolicyEvent, policyName: String?, cancelable: Boolean, inst: MessengerInstance) {
        AlertDialog.Builder(activity)
            .setMessage(policyName)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
