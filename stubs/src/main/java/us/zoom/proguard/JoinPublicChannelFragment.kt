package us.zoom.proguard

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's JoinPublicChannelFragment (us.zoom.proguard, not served): asks
 * whether to join a public channel; Join hands the channel back as the fragment result "room"
 * under the request key, Cancel closes.
 */
class JoinPublicChannelFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val room = MMZoomXMPPRoom(args.getString(ARG_SESSION_ID), args.getString(ARG_GROUP_NAME))
        return AlertDialog.Builder(requireContext())
            .setTitle(room.name ?: room.jid)
            .setPositiveButton(R.string.zm_btn_join_channel) { _, _ ->
                parentFragmentManager.setFragmentResult(args.getString(ARG_REQUEST_KEY) ?: "", bundleOf("room" to room))
            }
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .create()
    }

    companion object {
        private const val ARG_SESSION_ID = "session_id"
        private const val ARG_GROUP_NAME = "group_name"
        private const val ARG_REQUEST_KEY = "request_key"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, sessionId: String, groupName: String?, requestKey: String, requestCode: Int) {
            JoinPublicChannelFragment().apply {
                arguments = bundleOf(ARG_SESSION_ID to sessionId, ARG_GROUP_NAME to groupName, ARG_REQUEST_KEY to requestKey)
            }.show(fragmentManager, JoinPublicChannelFragment::class.java.name)
        }
    }
}
