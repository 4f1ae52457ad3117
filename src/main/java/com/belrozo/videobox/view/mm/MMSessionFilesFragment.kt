/*
 * Shows the files, images or whiteboards of one chat session, or of one storage folder inside it,
 * as a list or grid backed by MMSessionFilesViewModel. onCreateView reads the session id, mode and
 * optional folder from the arguments, sets the titles and binds the clicks; onViewCreated then
 * creates the view model, pushes those arguments into it, requests the first load and observes its
 * LiveData to drive the rows, empty and error texts, refresh spinner, filter count and storage
 * sign-in banner. Screens this fragment launches report back through onActivityResult with request
 * codes 130, 131 and 133, and scrolling to the end asks for more rows.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.view.ZMSearchBar
import com.belrozo.videobox.viewmodel.MMSessionFilesViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.ChatUiServices
import us.zoom.proguard.ContextMenuListAdapter
import us.zoom.proguard.FileIntegrationChecker
import us.zoom.proguard.FileIntegrationGuard
import us.zoom.proguard.FileStorageResUtils
import us.zoom.proguard.FragmentStyleHelper
import us.zoom.proguard.GridSpacingItemDecoration
import us.zoom.proguard.MMContentLauncher
import us.zoom.proguard.MMSearchFilterLauncher
import us.zoom.proguard.MMSessionFilesAdapter
import us.zoom.proguard.MMSessionFilesTabletLauncher
import us.zoom.proguard.MMSessionFilesViewModelFactory
import us.zoom.proguard.MenuTitleViewFactory
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.MyNotesUtils
import us.zoom.proguard.PendingUploadManager
import us.zoom.proguard.SelectableMenuItem
import us.zoom.proguard.SelectedItemsUtils
import us.zoom.proguard.ZmAlertDialog
import us.zoom.proguard.ZmBottomSheetMenu
import us.zoom.proguard.ZmDeviceUtils
import us.zoom.proguard.ZmIntentUtils
import us.zoom.proguard.ZmStringUtils
import us.zoom.proguard.ZmToast
import us.zoom.proguard.ZmUrlUtils
import us.zoom.proguard.exhaustive
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.uicommon.widget.view.ZMAlertView
import us.zoom.videomeetings.R

class MMSessionFilesFragment : BaseDialogFragment() {
    /**
     * Assigned in onViewCreated, which runs after onCreateView; the click handlers bound in
     * onCreateView touch it only when tapped, by which time it is set.
     */
    private lateinit var viewModel: MMSessionFilesViewModel
    /**
     * Replaced by a new instance on every setupRecyclerView call, including after a filter result,
     * so callers always reach the adapter currently attached to the list.
     */
    private lateinit var adapter: MMSessionFilesAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleText: TextView
    private lateinit var searchBar: ZMSearchBar
    private lateinit var loadingErrorText: TextView
    private lateinit var emptyText: TextView
    private lateinit var sortByButton: TextView
    private lateinit var filterButton: Button
    private lateinit var authFileStorageButton: TextView
    private lateinit var authenticateFileStorageLayout: ConstraintLayout
    private lateinit var authTypeTextView: TextView
    private lateinit var sortFilterView: ConstraintLayout
    private lateinit var timedChatHintPanel: ZMAlertView

    /**
     * Weak, so this field does not keep a dismissed sheet alive; dismissSortMenu clears it, and a
     * new menu replaces it.
     */
    private var sortMenuRef: WeakReference<ZmBottomSheetMenu>? = null

    private lateinit var sessionId: String
    /**
     * These three ids are written in onSaveInstanceState and read back in onCreateView under
     * "mUnshareReqId", "mShareReqId" and "mClickFileId", but only when the session id is not
     * blank.
     */
    private var unshareReqId: String? = null
    private var shareReqId: String? = null
    /**
     * Selects the content shown: 0 is files with the sort and filter bar, 1 is images in a grid, 2
     * is whiteboards; any other value leaves the layout's own title and empty texts.
     */
    private var fileMode: Int = 0
    /**
     * Non-null when this screen shows a storage folder: the search bar is hidden, the title
     * becomes the folder name, the folder is passed to the view model, and the rootFolder observer
     * does not set a root id.
     */
    private var folder: ZmFolder? = null
    private var clickFileId: String? = null
    /**
     * Chooses which preference key records that the timed-chat hint was dismissed.
     */
    private var isMyNotes = false

    //Decoration for file grid view
    private val itemDecoration = GridSpacingItemDecoration(10, 10)
    /**
     * Filled by the storageType observer; it stays empty when FileStorageResUtils has no name
     * resource for the type.
     */
    private var authTypeText = ""

    /**
     * Kept as one instance so setupRecyclerView can remove it before adding it again, which stops
     * listeners from piling up when the list is rebuilt.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at -1, which matches no scroll state, so the first state change can never count
        // as a fling ending.
        var lastState: Int = -1
        override fun onScrollStateChanged(v: androidx.recyclerview.widget.RecyclerView, newState: Int) {
            super.onScrollStateChanged(v, newState)
            // Only a fling that settles and then stops asks for more: DRAGGING to SETTLING to IDLE
            // triggers a check, while DRAGGING straight to IDLE does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState == RecyclerView.SCROLL_STATE_SETTLING) {
                loadMoreIfAtEnd(v)
            }
            lastState = newState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root: View? = inflater.inflate(R.layout.zm_mm_file_content, container, false)
        root?.let{ view ->
            swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
            recyclerView = view.findViewById<RecyclerView>(R.id.rvItems)!!
            titleText = view.findViewById<TextView>(R.id.txtTitle)!!
            searchBar = view.findViewById<ZMSearchBar>(R.id.edtSearch)!!
            filterButton = view.findViewById<Button>(R.id.filters_btn)!!
            authFileStorageButton = view.findViewById<TextView>(R.id.authFileStorageButton)!!
            authenticateFileStorageLayout = view.findViewById<ConstraintLayout>(R.id.authenticateFileStorageLayout)!!
            authTypeTextView = view.findViewById<TextView>(R.id.authTypeTextView)!!
            sortFilterView = view.findViewById<ConstraintLayout>(R.id.panel_listview_content_title)!!
            timedChatHintPanel = view.findViewById<ZMAlertView>(R.id.panelTimedChatHint)!!
            loadingErrorText = view.findViewById<TextView>(R.id.txtLoadingError)!!
            // The error text is parsed as HTML, so markup in the string resource shows as styling.
            loadingErrorText.text = HtmlCompat.fromHtml(getString(R.string.zm_lbl_content_load_error), 0)
            emptyText = view.findViewById<TextView>(R.id.txtEmptyView)!!
            sortByButton = view.findViewById<TextView>(R.id.sort_by_button)!!

            // Keys match those written by launch; a missing session id becomes an empty string,
            // which closes the screen below.
            arguments?.let {
                sessionId = it.getString(SESSION_ID_KEY) ?: ""
                fileMode = it.getInt(FILE_MODE_KEY, 0)
                folder = it.getSerializable(FILE_STORAGE_INFO_KEY) as ZmFolder?
            }

            val messenger = MessengerInstance.getInstance().zoomMessenger
            // isGroup is false when the messenger is missing or the session id is empty, and
            // isRoom can only be true for a group, so a one-to-one chat always gets the chat
            // wording.
            val isGroup = if (messenger != null && !ZmStringUtils.isEmptyOrNull(sessionId)) {
                messenger.getSessionById(sessionId)?.isGroup ?: false
            } else {
                false
            }

            isMyNotes = MyNotesUtils.isMyNotes(sessionId, MessengerInstance.getInstance())
            val isRoom = if (isGroup && messenger != null) {
                messenger.getGroupById(sessionId)?.isRoom ?: false
            } else {
                false
            }
            // Files mode keeps the sort and filter bar; images and whiteboards hide it. Each mode
            // picks one empty-state text for rooms and another for other chats.
            when (fileMode) {
                0 -> {
                    sortFilterView.visibility = View.VISIBLE
                    titleText.setText(R.string.zm_mm_lbl_group_files)
                    emptyText.setText(if(!isRoom) R.string.zm_lbl_session_content_no_result_for_file_in_chat_209757 else R.string.zm_lbl_session_content_no_result_for_file_in_channel_209757)
                }
                1 ->{
                    sortFilterView.visibility = View.GONE
                    titleText.setText(R.string.zm_mm_lbl_group_images)
                    emptyText.setText(if(!isRoom) R.string.zm_lbl_session_content_no_result_for_image_in_chat_209757 else R.string.zm_lbl_session_content_no_result_for_image_in_channel_209757)
                }
                2 ->{
                    sortFilterView.visibility = View.GONE
                    titleText.setText(R.string.zm_mm_lbl_group_whiteboards_194181)
                    emptyText.setText(if(!isRoom) R.string.zm_lbl_session_content_no_result_for_whiteboard_in_chat_209757 else R.string.zm_lbl_session_content_no_result_for_whiteboard_in_channel_209757)
                }
            }

            // A blank session id closes the fragment with finishFragment(false), and nothing else
            // in this block is set up.
            if(sessionId.isNotBlank()) {
                // Restored only on recreation, when a saved state exists.
                savedInstanceState?.let { state ->
                    unshareReqId = state.getString("mUnshareReqId")
                    shareReqId = state.getString("mShareReqId")
                    clickFileId = state.getString("mClickFileId")
                }

                // Inside a folder the search bar is hidden and the folder's name replaces the mode
                // title set above.
                if (folder != null) {
                    searchBar.visibility = View.GONE
                }
                folder?.name?.let {
                    titleText.text = it
                }

                timedChatHintPanel.movementMethod = LinkMovementMethod.getInstance()
                bindClickListeners(view)

                // On tablet UI the close button replaces the back arrow and the title bar turns
                // white with primary-colored text.
                if(ZmDeviceUtils.isTabletUi(VideoBoxApplication.getNonNullInstance())) {
                    view.findViewById<Button>(R.id.btnClose)?.visibility = View.VISIBLE
                    view.findViewById<ImageButton>(R.id.btnBack)?.visibility = View.GONE
                    val llBar = view.findViewById<LinearLayout>(R.id.panelTitleBar)
                    llBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zm_white))
                    titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_primary))
                }
            }else{
                finishFragment(false)
            }
        }

        return root
    }

    /**
     * Requests are told apart by code: 130 comes from openIntegrationFile, 131 from the share-file
     * selector, and 133 from the filter screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 130){
            if(resultCode == Activity.RESULT_OK && data != null){
                // The "action" extra defaults to 0, which getErrorMessage ignores, so only a
                // result carrying action 1 removes a file.
                getErrorMessage(data.getIntExtra("action", 0), data.getStringExtra("zoomFileWebId"))
            }
        }else if(requestCode == 131){
            if (resultCode == Activity.RESULT_OK && data != null ) {
                // Both the file id and the "selectedItem" string must be present; for example, a
                // result with a file id but no selectedItem ends here with nothing shared.
                val bundle = data.extras ?: return
                val shareFileId: String? = bundle.getString(SHARE_FILE_ID_KEY)
                if (shareFileId.isNullOrEmpty()) {
                    return
                }
                val shareTo = data.getStringExtra("selectedItem")
                if (shareTo.isNullOrEmpty()){
                    return
                }

                // An empty parsed list shares nothing.
                val selectedItems = SelectedItemsUtils.parse(shareTo)
                if (selectedItems.size > 0) {
                    shareFilesToSession(selectedItems, shareFileId)
                }
            }
        }else if(requestCode == 133 && resultCode == Activity.RESULT_OK){
            // A filter result whose fileType is 2 rebuilds the list as a grid, and any other
            // fileType rebuilds it as a linear list, before the new filter is handed to the view
            // model.
            data?.getSerializableExtra("filters_serializable")?.let {
                if(it is MMSearchFilterParams) {
                    setupRecyclerView(it.fileType == 2)
                    viewModel.setFilterParams(it)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the style that FragmentStyleHelper resolves for this fragment before any view is
        // created.
        FragmentStyleHelper.apply(this, FragmentStyleHelper.resolve(this))
    }

    override fun onPause() {
        super.onPause()
        // Closing the sort sheet on pause stops it from staying on screen after this fragment is
        // no longer in front.
        dismissSortMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreateView.
        outState.putString("mUnshareReqId", unshareReqId)
        outState.putString("mShareReqId", shareReqId)
        outState.putString("mClickFileId", clickFileId)
    }

    /**
     * Called only when the session id is not blank; the back and close buttons are looked up with
     * safe calls because a layout may lack them.
     */
    private fun bindClickListeners(view: View) {
        view.findViewById<ImageButton>(R.id.btnBack)?.setOnClickListener(this::onBackClicked)
        view.findViewById<Button>(R.id.btnClose)?.setOnClickListener(this::onCloseClicked)
        timedChatHintPanel.setVisibilityListener(object : ZMAlertView.VisibilityListener {
            // A my-notes session and other sessions record the dismissal under different
            // preference keys, so hiding the hint in one does not hide it in the other.
            override fun onDismiss() {
                if (isMyNotes) {
                    PreferenceUtil.saveBooleanValue("timed_chat_mynote", true)
                } else {
                    PreferenceUtil.saveBooleanValue("timed_chat", true)
                }
            }
        })
        loadingErrorText.setOnClickListener(this::onErrorRetryClicked)
        searchBar.setOnClickListener(this::onSearchBarClicked)
        sortByButton.setOnClickListener(this::onSortByClicked)
        filterButton.setOnClickListener(this::onFilterClicked)
        authFileStorageButton.setOnClickListener(this::onAuthFileStorageClicked)
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested)
    }

    private fun onBackClicked(view: View) {
        finishFragment(true)
    }

    private fun onCloseClicked(view: View) {
        finishFragment(true)
    }

    private fun onErrorRetryClicked(view: View) {
        // Passes true, as pull-to-refresh and the first load in onViewCreated do; only
        // loadMoreIfAtEnd passes false.
        viewModel.loadFiles("on error loading click", true)
    }

    private fun onSortByClicked(view: View) {
        viewModel.let {
            // Opens the sort sheet with the view model's current sort type; a null value makes
            // applySortOption return without showing anything.
            applySortOption(it.sortType.value)
        }
    }

    private fun onFilterClicked(view: View) {
        openFilterDialog()
    }

    private fun onSearchBarClicked(view: View) {
        // Tapping the search bar opens the integration chooser rather than a text search.
        openIntegrationChooser()
    }

    private fun onAuthFileStorageClicked(view: View) {
        authenticateFileStorage()
    }

    private fun onRefreshRequested() {
        viewModel.loadFiles("on refresh", true)
    }

    private fun openIntegrationFile(webId: String) {
        // An empty web id, or a file the integration checker refuses, opens nothing and logs no
        // event.
        if (webId.isEmpty()) {
            return
        }
        if (!FileIntegrationChecker.getInstance().canOpenFile(activity, webId)) {
            return
        }
        // Request code 130 brings the result back to onActivityResult, which can remove the file
        // from the list.
        ChatUiServices.getNavigator().openIntegrationFile(this, sessionId, "", "", 0L, webId, 130)
        trackSessionOpened()
    }

    /**
     * Builds a menu from up to three actions: share (5), delete (1) and copy link (6). The
     * selected row's action number goes to handleFileAction.
     */
    private fun showFileMenu(item: MMZoomFile) {
        context ?: return
        // A pending item whose upload is still running gets no menu.
        if (item.isPending && PendingUploadManager.getInstance().isUploading(item.reqId)) {
            return
        }
        val fileContentMgr = MessengerInstance.getInstance().zoomFileContentMgr ?: return
        val messenger = MessengerInstance.getInstance().zoomMessenger ?: return
        val buddy = messenger.myself ?: return
        // The file object is fetched only to confirm that the web id resolves, and it is destroyed
        // right away; an unknown web id gets no menu.
        val fileObj = fileContentMgr.getFileWithWebFileID(item.webID) ?: return
        fileContentMgr.destroyFileObject(fileObj)
        if (MessengerInstance.getInstance().isFileTransferDisabled) {
            return
        }
        val menuAdapter = ZMMenuAdapter<MMContentFilesListView.FileMenuItem>(context, false)
        val menuItems = ArrayList<MMContentFilesListView.FileMenuItem>()
        if (!item.webID.isNullOrEmpty()) {
            // share
            menuItems.add(MMContentFilesListView.FileMenuItem(getString(R.string.zm_btn_share), 5).apply {
                webId = item.webID
            })
        }
        // Delete is offered only when the current user's jid matches the owner and the storage
        // source is 0, so files from an external storage cannot be deleted here.
        if (!item.webID.isNullOrEmpty()
                && ZmStringUtils.isSameString(buddy.jid, item.ownerJid)
                && item.fileStorageSource == 0) {
            // delete
            menuItems.add(MMContentFilesListView.FileMenuItem(getString(R.string.zm_btn_delete), 1).apply {
                webId = item.webID
            })
        }

        if (item.isWhiteboardPreview) {
            // Copy Link
            menuItems.add(MMContentFilesListView.FileMenuItem(getString(R.string.zm_mm_copy_link_68764), 6))
        }
        // With nothing to offer, for example no web id and no whiteboard preview, no dialog is
        // shown.
        if (menuItems.size == 0) {
            return
        }
        menuAdapter.addAll(menuItems)
        context?.let {
            ZmAlertDialog.Builder(it)
                    .setAdapter(menuAdapter) { _, position ->
                        val action  = menuAdapter.getItem(position) as MMContentFilesListView.FileMenuItem
                        handleFileAction(action.action, item)
                    }
                    .create()
                    .show()
        }
    }

    /**
     * Shows a two-row bottom sheet: alphabetical or relevance, depending on what the view model
     * supports, plus most recently added. The row matching sortType is marked as selected.
     */
    private fun applySortOption(sortType: SearchContentResultSortType?){
        context ?: return
        sortType ?: return

        // Each row's action is the ordinal of its sort type, which onSortItemSelected uses to look
        // the constant up again.
        val fileItems = ContextMenuListAdapter<SelectableMenuItem>(context, MessengerInstance.getInstance())
        val files = mutableListOf<SelectableMenuItem>()
        if(viewModel.isSortByNameSupported()) {
            files.add(SelectableMenuItem(
                getString(R.string.zm_search_sort_by_alphabetical_212554),
                SearchContentResultSortType.NAME_A_TO_Z.ordinal,
                sortType == SearchContentResultSortType.NAME_A_TO_Z,
                getString(R.string.zm_msg_selected_292937)))
        }else {
            files.add(SelectableMenuItem(
                getString(R.string.zm_lbl_search_sort_by_relevant_119637),
                SearchContentResultSortType.MOST_RELEVANT.ordinal,
                sortType == SearchContentResultSortType.MOST_RELEVANT,
                getString(R.string.zm_msg_selected_292937)))
        }
        files.add(SelectableMenuItem(
            getString(R.string.zm_search_sort_by_most_recently_added_212554),
            SearchContentResultSortType.MOST_RECENTLY_ADDED.ordinal,
            sortType == SearchContentResultSortType.MOST_RECENTLY_ADDED,
            getString(R.string.zm_msg_selected_292937)))

        fileItems.addAll(files)
        // Any sheet that is already open is closed first, so repeated taps never stack sheets.
        dismissSortMenu()

        context?.let {
            val d = ZmBottomSheetMenu.Builder(it)
                .setTitleView(MenuTitleViewFactory.create(it, null, getString(R.string.zm_lbl_sort_by_119637)))
                .setMenuAdapter(fileItems) { _, which ->
                    fileItems.getItem(which)?.let { item ->
                        onSortItemSelected(item)
                    }
                }

            // The shown sheet is held only weakly; onPause and the next applySortOption call
            // dismiss it through this reference.
            sortMenuRef = WeakReference(ChatUiServices.getNavigator().showBottomSheet(activity?.supportFragmentManager!!, d))
        }
    }

    private fun onSortItemSelected(item: SelectableMenuItem) {
        val action = item.action
        // The ordinal stored in applySortOption indexes values() back to the same constant; the
        // when then fails to compile if a constant is added without a branch.
        val sortType = when (SearchContentResultSortType.values()[action]) {
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> SearchContentResultSortType.MOST_RECENTLY_ADDED
            SearchContentResultSortType.MOST_RELEVANT -> SearchContentResultSortType.MOST_RELEVANT
            SearchContentResultSortType.NAME_A_TO_Z -> SearchContentResultSortType.NAME_A_TO_Z
        }.exhaustive
        viewModel.setSortType(sortType)
    }

    private fun dismissSortMenu() {
        sortMenuRef?.get()?.dismiss()
        sortMenuRef = null
    }

    /**
     * Logs an open-content event with the session's group flag; nothing is logged when the
     * messenger or the session cannot be found.
     */
    private fun trackSessionOpened() {
        MessengerInstance.getInstance().zoomMessenger?.let { messenger ->
            messenger.getSessionById(sessionId)?.let { session ->
                ZoomLogEventTracking.eventTrackOpenContent(session.isGroup)
            }
        }
    }

    /**
     * File filters feature
     */
    private fun openFilterDialog(){
        // Opens the filter screen with request code 133 and the current filter value, so
        // onActivityResult receives the edited filters.
        viewModel.filterParams.let { params ->
            MMSearchFilterLauncher.show(
                this,
                133,
                0,
                sessionId,
                params.value,
                MMSessionFilesFragment::class.java.name
            )
        }
    }

    /**
     * Runs after onCreateView, so sessionId, fileMode and folder have already been read from the
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zoomMessenger = MessengerInstance.getInstance()
        val factory = MMSessionFilesViewModelFactory(zoomMessenger)
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change instead of a new one.
        viewModel = ViewModelProvider(this, factory).get(MMSessionFilesViewModel::class.java)
        // Folder, mode and session id are all set before the first load is requested.
        folder?.let{folderNonNull ->
            viewModel.setFolder(folderNonNull)
        }
        viewModel.setFileMode(fileMode)
        viewModel.setSessionId(sessionId)
        viewModel.loadFiles("onViewCreated", true)
        viewModel.rootFolder.observe(viewLifecycleOwner) {
            it?.let {
                // A non-blank root id is applied only when this screen is not already inside a
                // folder. Otherwise, if the folder reports a plain search with no third-party
                // integration, the root id is cleared; in any other case it is left as it is.
                if(!it.id.isBlank() && folder == null){
                    viewModel.setRootFolderId(it.id)
                }else if(it.isZoomNormalSearchWithout3rdPartyFileIntegration == true){
                    viewModel.setRootFolderId(null)
                }
            }
        }

        viewModel.storageType.observe(viewLifecycleOwner) {
            val rsc = FileStorageResUtils.getStorageNameRes(it)
            // The storage name falls back to an empty string when there is no resource for the
            // storage type, and the banner text is rebuilt on every change.
            authTypeText = if (rsc == null) {
                ""
            } else {
                getString(rsc)
            }
            authTypeTextView.text = getString(R.string.zm_search_authenticate_to_view_212554, authTypeText)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewModel.authLink.observe(viewLifecycleOwner) {
            // The sign-in banner is visible only while there is an auth link that is not blank.
            if(it.isNullOrBlank()) {
                authenticateFileStorageLayout.visibility = View.GONE
            }else{
                authenticateFileStorageLayout.visibility = View.VISIBLE
            }
        }
        //Filters counter
        viewModel.filterParams.observe(viewLifecycleOwner) {
            filterButton.text = it.filtersCountText
        }
        viewModel.commonError.observe(viewLifecycleOwner) {
            // Only errors that FileStorageResUtils maps to a resource produce a toast; any other
            // error is ignored.
            val errorRes = FileStorageResUtils.getErrorRes(it)
            if (errorRes != null) {
                val context = requireContext()
                val errorMessage = FileStorageResUtils.getErrorMessage(context, errorRes, viewModel.storageType.value)
                ZmToast.show(errorMessage, Toast.LENGTH_LONG, Gravity.CENTER)
            }
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            // A null value leaves the spinner as it is.
            it?.let{
                swipeRefreshLayout.isRefreshing = it
            }
        }
        // LiveData delivers values only once the view lifecycle is STARTED, which is after
        // setupRecyclerView at the end of this method has created the adapter.
        viewModel.files.observe(viewLifecycleOwner){
            when(it.status) {
                Status.LOADING -> {
                    swipeRefreshLayout.isRefreshing = true
                    // While loading, rows already available are shown and the spinner keeps
                    // running; the empty text shows when there is no data yet.
                    it.data?.let { fileItems ->
                        adapter.setData(fileItems)
                    }
                    loadingErrorText.visibility = View.GONE
                    emptyText.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                Status.SUCCESS -> {
                    swipeRefreshLayout.isRefreshing = false
                    it.data?.let { fileItems ->
                        adapter.setData(fileItems)
                    }
                    emptyText.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    loadingErrorText.visibility = View.GONE
                }
                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // On error the old rows stay in the adapter, but the tappable error text
                    // replaces the empty text and a toast is shown.
                    ZmToast.show(getString(R.string.zm_msg_error_message_unknown_error_212554), Toast.LENGTH_LONG, Gravity.CENTER)
                    loadingErrorText.visibility =  View.VISIBLE
                    emptyText.visibility = View.GONE
                }
            }.exhaustive
        }

        // Only images mode starts as a grid; a filter result can switch the layout later.
        val isShowingAsGrid = fileMode == 1
        setupRecyclerView(isShowingAsGrid)
    }

    /**
     * Adapter Initialization
     */
    private fun setupRecyclerView(isShowingAsGrid: Boolean = false) {
        // The search keyword is passed to the adapter as its log tag, or an empty string when
        // there is none.
        val logTag = viewModel.searchKeyword ?: ""
        // Adapter callbacks route back into this fragment: web-id taps open the file, integration
        // links open in a browser, whiteboard previews are logged, and the more button opens the
        // file menu.
        adapter = MMSessionFilesAdapter(logTag, isShowingAsGrid, object : MMSessionFilesAdapter.OnItemClickListener {
            override fun onFileClicked(webId: String) {
                openIntegrationFile(webId)
            }

            override fun onIntegrationFileClicked(url: String?, needAuth: Boolean) {
                onZoomFileIntegrationClicked(url, needAuth)
            }

            override fun onWhiteboardPreviewClicked() {
                trackWhiteboardPreview()
            }

            override fun onMoreActionClicked(fileItem: MMZoomFile) {
                showFileMenu(fileItem)
            }
        }, MessengerInstance.getInstance())

        val layoutManager = getLayoutManager(isShowingAsGrid)

        //Setting up RV
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // The single itemDecoration instance is always removed before it is added, so rebuilding
        // the grid never doubles the spacing, and switching to a list drops it.
        if(isShowingAsGrid) {
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
        }else{
            recyclerView.removeItemDecoration(itemDecoration)
        }
        // The same remove-then-add keeps exactly one scroll listener however many times the list
        // is rebuilt.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun getLayoutManager(isShowingAsGrid: Boolean = false): RecyclerView.LayoutManager {
        val layoutManager = when {
            isShowingAsGrid -> {
                // The number of columns comes from a resource, so it can differ by screen
                // configuration.
                val spanCount = resources.getInteger(R.integer.zm_content_max_images_each_line)
                val manager = GridLayoutManager(context, spanCount)
                // Items of view type 1 take one cell, all others span the whole row
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter field at call time, so the lookup follows whichever
                        // adapter setupRecyclerView attached most recently.
                        return if (adapter.getItemViewType(position) == 1) {
                            1
                        } else {
                            spanCount
                        }
                    }
                }
                manager
            }
            //Regular linear distribution list
            else -> {
                LinearLayoutManager(context)
            }
        }
        return layoutManager
    }

    private fun openIntegrationChooser() {
        // Nothing opens when the integration guard is off or the session id is empty.
        if(!FileIntegrationGuard.isEnabled()) return

        if(sessionId.isEmpty()){
            return
        }

        MMContentLauncher.showIntegrationChooser(
            this,
            0,
            sessionId
        )
    }

    private fun authenticateFileStorage() {
        copyAuthenticatedLink()
    }

    /**
     * Opens the view model's auth link in a browser rather than copying it; a missing or blank
     * link does nothing.
     */
    private fun copyAuthenticatedLink(){
        val link = viewModel.authLink.value
        if (link.isNullOrBlank()) return

        context?.let {
            ZmUrlUtils.openUrl(it, link)
        }
    }

    private fun onZoomFileIntegrationClicked(url: String?, needAuth: Boolean = false){
        if (url.isNullOrBlank()) {
            return
        }
        var link: String = url
        // When needAuth is true, the view model rebuilds the URL before it is opened; otherwise
        // the URL is opened as given.
        if (needAuth) {
            link = viewModel.buildAuthenticatedUrl(url)
        }
        ZmUrlUtils.openUrl(activity, link)
    }

    /**
     * Only action 1 with a non-blank web id acts, telling the view model that the file was
     * removed; every other action is ignored.
     */
    private fun getErrorMessage(action: Int, fileWebID: String?) {
        if(fileWebID.isNullOrBlank()) {
            return
        }

        when (action) {
            1 -> {
                viewModel.onFileRemoved(fileWebID)
            }
            else -> {}
        }.exhaustive
    }

    private fun copyWhiteboardLink(item: MMZoomFile){
        // The toast appears only when copying the whiteboard link to the clipboard succeeds.
        if(ZmMimeTypeUtils.copyText(context, item.whiteboardLink)){
            ZmToast.show(
                getString(R.string.zm_msg_link_copied_to_clipboard_91380),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
        }
    }

    private fun trackWhiteboardPreview(){
        ZoomLogEventTracking.eventTrackWhiteboardPreview(9, 171)
    }

    /**
     * Action numbers come from the rows built in showFileMenu: 1 asks before deleting, 5 opens the
     * share selector, 6 copies the whiteboard link; any other value does nothing.
     */
    private fun handleFileAction(action: Int, item: MMZoomFile){
        when(action) {
            1 -> {
                requestDeleteConfirm(item.webID)
            }
            5 -> shareFilesToSession(item)
            6 -> copyWhiteboardLink(item)
            else -> {}
        }.exhaustive
    }

    private fun requestDeleteConfirm(webId: String) {
        // An empty or null web id shows no dialog; the delete runs only from the positive button.
        if (ZmStringUtils.isEmptyOrNull(webId)) {
            return
        }
        val dialog = ZmAlertDialog.Builder(requireContext())
            .setTitle(R.string.zm_msg_delete_file_confirm_89710)
            .setMessage(R.string.zm_msg_delete_file_warning_89710)
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .setPositiveButton(R.string.zm_btn_delete) { _, _ -> viewModel.deleteFile(webId) }
            .create()
        dialog.show()
    }

    /**
     * Opens the share-target selector with request code 131; the file id is stored under
     * SHARE_FILE_ID_KEY, the key that onActivityResult reads back.
     */
    private fun shareFilesToSession(item: MMZoomFile){
        val args = Bundle()
        args.putString(SHARE_FILE_ID_KEY, item.webID)
        args.putString(SESSION_ID_KEY, sessionId)

        val zoomMessenger = MessengerInstance.getInstance().zoomMessenger
        // This local flag comes from the messenger's my-notes setting, not from the session check
        // kept in the isMyNotes field.
        val isMyNotes = zoomMessenger != null && zoomMessenger.isEnableMyNotes

        ZoomLogEventTracking.eventTrackIntegrationFileShare(
            item.fileIntegrationType,
            false,
            item.fileIntegrationThirdFileStorage
        )
        // True only for a file that is neither an integration file nor on third-party storage.
        val isNotThirdPartyFile = !item.isIntegrationType && !item.fileIntegrationThirdFileStorage

        MMContentLauncher.showShareFileSelector(
            this,
            args,
            false,
            false,
            isMyNotes,
            0,
            item.isIntegrationType,
            131,
            isNotThirdPartyFile,
            false
        )
    }

    /**
     * Sends the file to the targets chosen in the selector, with request code 132.
     */
    private fun shareFilesToSession(shareTo: ArrayList<String>, fileId: String) {
        ChatUiServices.getNavigator().shareFiles(
            getFragmentManagerByType(1),
            shareTo,
            fileId,
            "",
            sessionId,
            null,
            this,
            132
        )
    }

    /**
     * Asks for the next page only when the last item is visible and the adapter holds more items
     * than are attached as child views.
     */
    fun loadMoreIfAtEnd(v: RecyclerView) {
        val lm = v.layoutManager ?: return
        // Determine last visible position based on LayoutManager type
        val lastVisible = when (lm) {
            is androidx.recyclerview.widget.GridLayoutManager -> lm.findLastVisibleItemPosition()
            is androidx.recyclerview.widget.StaggeredGridLayoutManager -> {
                // A staggered grid reports one last position per span; sorting them puts the
                // largest at the end. For example, [12, 15, 14] sorts to [12, 14, 15], and 15 is
                // used.
                val spanCount = lm.spanCount
                val into = IntArray(spanCount)
                lm.findLastVisibleItemPositions(into)
                java.util.Arrays.sort(into)
                into[spanCount - 1]
            }
            else -> { // LinearLayoutManager & default
                (lm as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // Example: with 40 items, 8 attached and the last visible at 39, it loads more. With 8
        // items and 8 attached, nothing loads, because everything already fits on screen.
        if (lm.childCount > 0 && lm.itemCount > lm.childCount && lastVisible >= lm.itemCount - 1) {
            viewModel.loadFiles("reach end load more", false)
        }
    }

    /**
     * Explains timed chat. OK only closes the dialog; "learn more" opens the resource URL with
     * ACTION_VIEW through startActivitySafely.
     */
    class TimedChatDialog : BaseDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = ZmAlertDialog.Builder(requireActivity())
                .setMessage(R.string.zm_mm_msg_timed_chat3_33479)
                .setPositiveButton(R.string.zm_mm_msg_timed_chat_ok_33479) { _, _ -> }
                .setNegativeButton(R.string.zm_mm_msg_timed_chat_learn_more_33479) { _, _ ->
                    val url: Uri? = Uri.parse(getString(R.string.zm_zoom_learn_more))
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    ZmIntentUtils.startActivitySafely(activity, intent)
                }
                .create()
            // Touching outside does not close it, so the user has to pick a button.
            builder.setCanceledOnTouchOutside(false)
            return builder
        }

        companion object {
            /** The OK button's click, reached through api2.DialogClickHandler(9); it only closes the dialog. */
            @JvmStatic
            fun onDialogClick(dialog: android.content.DialogInterface, which: Int) {
            }
        }
    }

    companion object {
        /** A row of a file's menu dialog (util.MessageDialogClickListener kind 3): the file action of that row. */
        @JvmStatic
        fun onFileMenuItemClick(adapter: ZMMenuAdapter<*>, fragment: MMSessionFilesFragment, file: MMZoomFile, dialog: android.content.DialogInterface, which: Int) {
            // A row that is not a FileMenuItem is ignored.
            val row = adapter.getItem(which) as? MMContentFilesListView.FileMenuItem ?: return
            fragment.handleFileAction(row.action, file)
        }

        /**
         * Argument and extra keys shared by launch, onCreateView and the share flow.
         */
        const val SESSION_ID_KEY = "sessionId"
        const val FILE_MODE_KEY = "fileMode"
        const val FILE_STORAGE_INFO_KEY = "fileStorageInfo"
        const val SHARE_FILE_ID_KEY = "shareFileId"
        const val WB_LINK_KEY = "wblink"

        /**
         * Opens this screen for a session, with an optional folder: on tablet UI through
         * MMSessionFilesTabletLauncher, otherwise inside SimpleActivity with the argument bundle
         * that onCreateView reads.
         */
        fun launch(
            fragment: Fragment,
            sessionId: String,
            fileMode: Int,
            requestCode: Int,
            folder: ZmFolder? = null
        ) {
            // A blank session id opens nothing.
            if (sessionId.isBlank()) {
                return
            }
            val args = Bundle()
            args.putString(SESSION_ID_KEY, sessionId)
            args.putInt(FILE_MODE_KEY, fileMode)
            if (folder != null) {
               args.putSerializable(FILE_STORAGE_INFO_KEY, folder)
            }

            // The tablet branch passes its values directly and does not use the args bundle built
            // above.
            if (ZmDeviceUtils.isTabletUi(VideoBoxApplication.getNonNullInstance())) {
                MMSessionFilesTabletLauncher.show(fragment.parentFragmentManager, sessionId, fileMode, folder, requestCode)
            } else {
                SimpleActivity.show(
                    fragment,
                    MMSessionFilesFragment::class.java.name,
                    args,
                    requestCode,
                    true,
                    1
                )
            }
        }
    }
}
