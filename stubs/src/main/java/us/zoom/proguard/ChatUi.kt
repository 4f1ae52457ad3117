/*
 * Stands in for the meeting SDK's chat screen helpers (us.zoom.proguard, not served):
 * MessengerUiActions, MessengerUiHelper (with the context menu and the suspicious-link warning),
 * NavigationListener, FragmentResultHelper,
 * FragmentWindowHelper and FragmentStyleHelper. Sharing, forwarding and opening chat files need
 * the chat back-end the app does not have, so those are ignored; phone numbers open the dialer
 * and meeting numbers join through the meeting SDK when it is initialized.
 */
package us.zoom.proguard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomSDK

class MessengerUiActions private constructor() {
    /** Warns before opening a link the messenger marked suspicious; OK opens it. */
    fun showSuspiciousLinkDialog(fragmentManager: FragmentManager, url: String?, displayUrl: String?) {
        val context = fragmentManager.fragments.firstOrNull()?.context ?: return
        AlertDialog.Builder(context)
            .setMessage(displayUrl ?: url)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> ActivityUtils.openUrl(context, url) }
            .show()
    }

    fun shareFiles(
        fragmentManager: FragmentManager, sessionIds: ArrayList<String>, fileIds: ArrayList<String>?, text: String?,
        messageId: String?, sessionId: String?, fragment: Fragment?, requestCode: Int,
    ) {}

    fun shareMessages(
        fragmentManager: FragmentManager, sessionIds: ArrayList<String>, messageId: String?, sessionId: String?,
        fragment: Fragment?, requestCode: Int,
    ) {}

    fun openFileViewer(
        activity: FragmentActivity, sessionId: String?, messageId: String?, messageGuid: String?,
        threadTime: Long, fileId: String?, fileIndex: Int, openWithApp: Boolean,
    ) {}

    companion object {
        private val INSTANCE = MessengerUiActions()

        @JvmStatic
        fun getInstance(): MessengerUiActions = INSTANCE
    }
}

/** What a chat screen asks the app shell to do with numbers and permissions. */
interface NavigationListener {
    fun callPhoneNumber(fragment: Fragment, number: String)

    fun joinMeeting(fragment: Fragment, meetingNumber: Long, password: String?, displayName: String?)

    fun dialMeetingNumber(fragment: Fragment, meetingNumber: String, password: String?, displayName: String?)

    /** Menu actions on a meeting number: 0 join, 1 call, 2 copy, 3 send as text message. */
    fun handleMeetingNumberMenuAction(fragment: Fragment, menuItem: MeetingNumberMenuItem?, number: String?)

    fun handleRequestPermissionResult(fragment: Fragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}

object MessengerUiHelper {
    /** The helper itself (the drafts list's name for it). */
    @JvmStatic
    fun getInstance(): MessengerUiHelper = this

    fun showContextMenu(fragmentManager: FragmentManager, dialog: ContextMenuDialog) {
        dialog.show(fragmentManager)
    }

    /** Warns before opening a link the messenger finds suspicious; Open goes ahead. */
    fun showSuspiciousLinkDialog(fragmentManager: FragmentManager, sessionId: String?, url: String?) {
        SuspiciousLinkDialog().apply { arguments = Bundle().apply { putString("url", url) } }
            .show(fragmentManager, SuspiciousLinkDialog::class.java.name)
    }

    class SuspiciousLinkDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
            .setMessage(us.zoom.videomeetings.R.string.zm_mm_suspicious_link_warning)
            .setPositiveButton(us.zoom.videomeetings.R.string.zm_btn_open) { _, _ -> UrlUtils.openUrl(context, arguments?.getString("url")) }
            .setNegativeButton(us.zoom.videomeetings.R.string.zm_btn_cancel, null)
            .create()
    }

    /** Picks chats to share into; there are no chats without a messenger. */
    @JvmStatic
    fun showSelectSessions(
        fragment: Fragment, args: Bundle, includeGroups: Boolean, includeBuddies: Boolean, includeMyNotes: Boolean,
        mode: Int, singleChoice: Boolean, requestCode: Int, showChannels: Boolean, multipleFiles: Boolean,
    ) {}

    @JvmStatic
    fun createNavigationListener(tablet: Boolean): NavigationListener = object : NavigationListener {
        override fun callPhoneNumber(fragment: Fragment, number: String) {
            ZmIntentUtils.startActivitySafely(fragment.context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }

        override fun joinMeeting(fragment: Fragment, meetingNumber: Long, password: String?, displayName: String?) {
            val context = fragment.context ?: return
            val sdk = ZoomSDK.getInstance()
            if (!sdk.isInitialized) return
            val params = JoinMeetingParams()
            params.meetingNo = meetingNumber.toString()
            params.password = password
            params.displayName = displayName
            sdk.meetingService.joinMeetingWithParams(context, params, null)
        }

        override fun dialMeetingNumber(fragment: Fragment, meetingNumber: String, password: String?, displayName: String?) {
            callPhoneNumber(fragment, meetingNumber)
        }

        override fun handleMeetingNumberMenuAction(fragment: Fragment, menuItem: MeetingNumberMenuItem?, number: String?) {
            val item = menuItem ?: return
            val value = number ?: return
            when (item.action) {
                0 -> value.toLongOrNull()?.let { joinMeeting(fragment, it, null, null) }
                1 -> callPhoneNumber(fragment, value)
                2 -> ZmMimeTypeUtils.copyText(fragment.context, value)
                3 -> ZmIntentUtils.startActivitySafely(fragment.context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$value")))
            }
        }

        override fun handleRequestPermissionResult(fragment: Fragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    }
}

object FragmentResultHelper {
    /** Sends a fragment result (a Bundle with key = value) under requestKey. */
    @JvmStatic
    fun setResult(key: String, value: String, fragmentManager: FragmentManager, requestKey: String) {
        fragmentManager.setFragmentResult(requestKey, Bundle().apply { putString(key, value) })
    }
}

/** How a chat screen shows: as a full-screen page or as a dialog. */
class FragmentWindowConfig(val fullScreen: Boolean)

object FragmentWindowHelper {
    /** Full screen on phones, a dialog on tablets. */
    @JvmStatic
    fun getDefaultConfig(fragment: Fragment): FragmentWindowConfig =
        FragmentWindowConfig(!ConnectivityUtil.isTablet(fragment.context))

    @JvmStatic
    fun setup(fragment: DialogFragment, config: FragmentWindowConfig) {
        if (config.fullScreen) {
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
        }
    }
}

object FragmentStyleHelper {
    @JvmStatic
    fun resolve(fragment: Fragment): FragmentWindowConfig = FragmentWindowHelper.getDefaultConfig(fragment)

    @JvmStatic
    fun apply(fragment: DialogFragment, config: FragmentWindowConfig) = FragmentWindowHelper.setup(fragment, config)
}
