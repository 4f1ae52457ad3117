/*
 * Stands in for the meeting SDK's chat file screen helpers (us.zoom.proguard, not served):
 * ChatUiServices, ZmBottomSheetMenu, MenuTitleViewFactory, MMContentLauncher,
 * MMSearchFilterLauncher, MMSessionFilesTabletLauncher and FileStorageResUtils. Screens that need
 * the chat back-end (file pickers, share targets, integration files) are not opened; the sort
 * menu is a plain bottom-sheet list.
 */
package us.zoom.proguard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ListAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import com.belrozo.videobox.viewmodel.MMFileStorageViewModel
import us.zoom.videomeetings.R

/** A menu shown as a list dialog, built with ZmBottomSheetMenu.Builder. */
class ZmBottomSheetMenu : DialogFragment() {
    internal var titleView: View? = null
    internal var adapter: ListAdapter? = null
    internal var listener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val menuAdapter = adapter
        if (menuAdapter == null) {
            showsDialog = false
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        return AlertDialog.Builder(requireContext())
            .setCustomTitle(titleView)
            .setAdapter(menuAdapter, listener)
            .create()
    }

    class Builder(private val context: Context) {
        private var titleView: View? = null
        private var adapter: ListAdapter? = null
        private var listener: DialogInterface.OnClickListener? = null

        fun setTitleView(view: View?): Builder = apply { titleView = view }

        fun setMenuAdapter(adapter: ListAdapter?, listener: DialogInterface.OnClickListener?): Builder = apply {
            this.adapter = adapter
            this.listener = listener
        }

        fun build(): ZmBottomSheetMenu = ZmBottomSheetMenu().also {
            it.titleView = titleView
            it.adapter = adapter
            it.listener = listener
        }
    }
}

object MenuTitleViewFactory {
    /** A menu title: the title text, under an optional subtitle. */
    @JvmStatic
    fun create(context: Context, subtitle: String?, title: String?): View = TextView(context).apply {
        text = if (subtitle.isNullOrEmpty()) title else "$title\n$subtitle"
        val padding = ActivityUtils.dip2px(context, 16f)
        setPadding(padding, padding, padding, padding / 2)
    }
}

/** The chat screens' navigator, reached through ChatUiServices.getNavigator(). */
class ChatNavigatorService {
    /** Shows the menu (not after the screen's state was saved) and returns it. */
    fun showBottomSheet(fragmentManager: FragmentManager, builder: ZmBottomSheetMenu.Builder): ZmBottomSheetMenu {
        val menu = builder.build()
        if (!fragmentManager.isStateSaved) {
            menu.show(fragmentManager, ZmBottomSheetMenu::class.java.name)
        }
        return menu
    }

    /** Opens a third-party storage file; there is no integration without the chat back-end. */
    fun openIntegrationFile(
        fragment: Fragment, sessionId: String?, threadId: String?, messageId: String?, serverTime: Long, webId: String?, requestCode: Int,
    ) {}

    /** Shares files into chats; there are no chats without the back-end. */
    fun shareFiles(
        fragmentManager: FragmentManager?, sessionIds: ArrayList<String>, fileId: String?, text: String?, sessionId: String?,
        messageId: String?, fragment: Fragment?, requestCode: Int,
    ) {}
}

object ChatUiServices {
    private val navigator = ChatNavigatorService()

    @JvmStatic
    fun getNavigator(): ChatNavigatorService = navigator
}

object MMContentLauncher {
    @JvmStatic
    fun showIntegrationChooser(fragment: Fragment, requestCode: Int, sessionId: String?) {}

    @JvmStatic
    fun showShareFileSelector(
        fragment: Fragment, args: Bundle, includeGroups: Boolean, includeBuddies: Boolean, includeMyNotes: Boolean,
        mode: Int, integrationFile: Boolean, requestCode: Int, shareAsFile: Boolean, multiple: Boolean,
    ) {}
}

object MMSearchFilterLauncher {
    /** Opens the file filter screen; it is part of the chat back-end's search, so it does not open. */
    @JvmStatic
    fun show(fragment: Fragment, requestCode: Int, mode: Int, sessionId: String?, params: MMSearchFilterParams?, from: String?) {}
}

object MMSessionFilesTabletLauncher {
    /** Tablets show the file list as a dialog beside the chat. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, sessionId: String, fileMode: Int, folder: ZmFolder?, requestCode: Int) {
        val fragment = fragmentManager.fragmentFactory.instantiate(
            MMSessionFilesTabletLauncher::class.java.classLoader!!,
            "com.belrozo.videobox.view.mm.MMSessionFilesFragment",
        )
        fragment.arguments = Bundle().apply {
            putString("sessionId", sessionId)
            putInt("fileMode", fileMode)
            if (folder != null) putSerializable("fileStorageInfo", folder)
        }
        if (fragment is DialogFragment) fragment.show(fragmentManager, fragment.javaClass.name)
    }
}

object FileStorageResUtils {
    /** The name of a third-party file storage type; type 0 is the chat's own storage. */
    @JvmStatic
    @StringRes
    fun getStorageNameRes(type: Int?): Int? = if (type == null || type == 0) null else R.string.zm_file_storage_third_party

    @JvmStatic
    @StringRes
    fun getErrorRes(type: MMFileStorageViewModel.Companion.CommonErrorType?): Int? = when (type) {
        null, MMFileStorageViewModel.Companion.CommonErrorType.NO_ERROR -> null
        MMFileStorageViewModel.Companion.CommonErrorType.NO_NETWORK -> R.string.zm_file_storage_error_network
        else -> R.string.zm_file_storage_error_unknown
    }

    @JvmStatic
    fun getErrorMessage(context: Context, @StringRes errorRes: Int, storageType: Int?): String = context.getString(errorRes)
}
