/*
 * Helper types that turn list, menu and sort events into calls on an MMSessionFilesFragment
 * instance. Each helper holds that instance from its constructor. ContextMenuListener hands the
 * tapped menu item to the fragment. SessionFilesCallbacks decides how a tapped file or folder is
 * opened. SortTypeObserver collects the view model's sort-type flow and rewrites the sort button's
 * label and accessibility text for each value it emits.
 */
package com.belrozo.videobox.view.mm

import android.view.View
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ContextMenuAdapter
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.DialogFactory
import us.zoom.proguard.SessionFilesListView
import us.zoom.proguard.StorageSourceUtils
import us.zoom.proguard.UrlLauncher
import us.zoom.proguard.exhaustive
import us.zoom.videomeetings.R

/**
 * Only a container for the nested listener classes below; the helpers reach the fragment only
 * through the reference passed to their constructors.
 */
class MMSessionFilesFragment {

    /**
     * Only the click callback does anything; the action and selection callbacks are left empty, so
     * only onContextMenuClick reaches the fragment.
     */
    class ContextMenuListener(
        private val adapter: ContextMenuAdapter<ContextMenuItem>,
        private val fragment: MMSessionFilesFragment
    ) : ContextMenuDialog.OnContextMenuListener {
        override fun onContextMenuItemAction(view: View?, position: Int, sequence: CharSequence?, data: Any?) {
        }

        override fun onContextMenuItemSelected(position: Int) {
        }

        override fun onContextMenuClick(view: View, position: Int) {
            // A position with no adapter item ends the click here, so handleContextMenuItem never
            // sees a null item.
            val item = adapter.getItem(position) ?: return
            fragment.handleContextMenuItem(item)
        }
    }

    /**
     * Routes list events from SessionFilesListView to the fragment: file taps pick an opener, long
     * presses open the file menu, and folder taps open a nested screen.
     */
    class SessionFilesCallbacks(private val fragment: MMSessionFilesFragment) : SessionFilesListView.Listener {
        override fun onTimedChatClick() {
            TimedChatDialog().show(fragment.getFragmentManagerByType(1), "TimedChatFragment")
        }

        override fun onFileClick(zoomFile: MMZoomFile) {
            // The branches are checked in order, so a file with a nonzero fileStorageSource takes
            // the storage path even if its fileType is 7 or it is a whiteboard preview.
            when {
                zoomFile.fileStorageSource != 0 -> {
                    val viewModel = fragment.viewModel
                    val nodeUrl = viewModel.nodeUrlLiveData.value
                    // With no node URL there is nothing to sign in to, so the location link is
                    // opened directly with no dialog.
                    if (nodeUrl.isNullOrBlank()) {
                        fragment.skip(zoomFile.locationLink, true)
                        return
                    }

                    // Ask the user to authenticate to the external storage before opening the file location
                    val sharePointStatus = viewModel.sharePointStatus.value ?: 1
                    val textId = StorageSourceUtils.getStorageNameResId(sharePointStatus)
                    // When no storage name resource exists, the name is an empty string and the
                    // title and message are still built with it.
                    val authenticateText = textId?.let { fragment.getString(it) } ?: ""

                    DialogFactory.DialogBuilder(fragment.requireContext())
                        .setTitle(fragment.getString(R.string.zm_You_need_to_authenticate_to_212554, authenticateText))
                        .setMessage(fragment.getString(R.string.zm_authenticate_to_212554, authenticateText) as CharSequence)
                        .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                        .setPositiveButton(R.string.zm_search_authenticate_212554) { _, _ ->
                            fragment.skip(zoomFile.locationLink, true)
                        }
                        .create()
                        .also { dialog ->
                            dialog.show()
                            // The button is looked up after show() because an AlertDialog creates
                            // its buttons only when shown; the safe call tolerates a missing
                            // button.
                            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.apply {
                                contentDescription = fragment.getString(R.string.zm_search_authenticate_link_212554)
                            }
                        }
                }
                // A file of type 7 opens its integration URL instead of going through a web id.
                zoomFile.fileType == 7 -> fragment.skip(zoomFile.fileIntegrationUrl)
                zoomFile.isWhiteboardPreview -> {
                    UrlLauncher.openUrl(fragment.context, zoomFile.whiteboardLink)
                    fragment.onWhiteboardPreview()
                }
                else -> fragment.openFileByWebId(zoomFile.webID)
            }
        }

        /**
         * Returning true consumes the long press, so no click is delivered after the menu opens.
         */
        override fun onFileLongClick(zoomFile: MMZoomFile): Boolean {
            fragment.showFileMenu(zoomFile)
            return true
        }

        override fun onFolderClick(folder: ZmFolder) {
            // Opens the same screen for the tapped folder, with file mode 0 and request code 0,
            // under the current session id.
            MMSessionFilesFragment.launch(fragment, fragment.mSessionId, 0, 0, folder)
        }

        /**
         * The long press is consumed with no action, so folders have no long-press menu.
         */
        override fun onFolderLongClick(folder: ZmFolder): Boolean {
            return true
        }
    }

    class SortTypeObserver(private val fragment: MMSessionFilesFragment) {
        /**
         * collect suspends for as long as the flow runs, so this must be called from a coroutine
         * that is cancelled with the view; each emitted value goes to SortTypeCollector.emit.
         */
        suspend fun observeSortType() {
            fragment.viewModel.getSortTypeFlow().collect(SortTypeCollector(fragment))
        }

        class SortTypeCollector(private val fragment: MMSessionFilesFragment) : FlowCollector<SearchContentResultSortType> {
            override suspend fun emit(value: SearchContentResultSortType) {
                updateSortLabel(value)
            }

            /**
             * The exhaustive call makes the when an expression, so a new enum constant without a
             * branch here would stop compilation.
             */
            suspend fun updateSortLabel(type: SearchContentResultSortType) {
                when (type) {
                    SearchContentResultSortType.MOST_RELEVANT -> {
                        fragment.mSortByButton.text = fragment.getString(R.string.zm_lbl_search_sort_by_relevant_119637)
                        fragment.mSortByButton.contentDescription = fragment.getString(R.string.zm_lbl_search_sort_by_relevant_acc_text_212356)
                    }
                    SearchContentResultSortType.NAME_A_TO_Z -> {
                        fragment.mSortByButton.text = fragment.getString(R.string.zm_search_sort_by_alphabetical_212554)
                        fragment.mSortByButton.contentDescription = fragment.getString(R.string.zm_search_sort_by_alphabetical_acc_button_212554)
                    }
                    SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                        fragment.mSortByButton.text = fragment.getString(R.string.zm_search_sort_by_most_recently_added_212554)
                        fragment.mSortByButton.contentDescription = fragment.getString(R.string.zm_search_sort_by_most_recently_added_acc_button_212554)
                    }
                }.exhaustive
            }
        }
    }
}
