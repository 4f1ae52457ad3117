/*
 * Shows a chat session's compose shortcuts in a list where the user can drag items and toggle
 * them, then sends the edited order back through the view model. Arguments packed by
 * launchWithThread are read in initData during onViewCreated, before the list, click handlers and
 * LiveData observers are set up. onResume asks the view model to load shortcuts, and each list it
 * publishes is filtered by buildShortcutList before reaching the adapter. Back or the back button
 * calls submitShortcuts, which puts the held-out type 12 item back in place and requests an
 * update. The update result then closes the screen.
 */
package com.belrozo.videobox.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.viewmodel.CustomizeComposeShortcutsViewModel
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.BuddyAvatarHelper
import us.zoom.proguard.ComposeShortcutsAdapter
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.CustomizeComposeShortcutsBinding
import us.zoom.proguard.CustomizeComposeShortcutsViewModelFactory
import us.zoom.proguard.FragmentMarker
import us.zoom.proguard.MenuListAdapter
import us.zoom.proguard.OnShortcutOptActionListener
import us.zoom.proguard.ShortcutCheckParam
import us.zoom.proguard.ShortcutChecker
import us.zoom.proguard.ShortcutItem
import us.zoom.proguard.ShortcutItemTouchCallback
import us.zoom.proguard.StringUtil
import us.zoom.videomeetings.R

/**
 * Abstract because subclasses must build the context menu adapter; they may also replace the menu
 * entries through getContextMenuItems.
 */
abstract class MMCustomizeComposeShortcutsFragment : BaseDialogFragment(), SimpleActivity.BackPressedListener,
    FragmentMarker {

    companion object {
        const val REQUEST_CODE = 1
        const val ARG_SESSION_ID = "session_id"
        const val ARG_THREAD_ID = "thread_id"
        const val ARG_IS_E2E_CHAT = "is_e2e_chat"
        const val ARG_IS_PMC = "is_pmc"

        /**
         * Returns without launching when shouldShow rejects this class name for the parent's
         * fragment manager. Otherwise the ids and flags go into the arguments bundle, and a null
         * id is stored as a null string.
         */
        @JvmStatic
        @SuppressLint("UnsafeCast")
        fun launchWithThread(
            fragment: Fragment,
            className: String,
            sessionId: String?,
            threadId: String?,
            isE2eChat: Boolean,
            isPmc: Boolean,
            requestCode: Int
        ) {
            if (!BaseDialogFragment.shouldShow(fragment.parentFragmentManager, className, null)) {
                return
            }
            val bundle = Bundle().apply {
                putString(ARG_SESSION_ID, sessionId)
                putString(ARG_THREAD_ID, threadId)
                putBoolean(ARG_IS_E2E_CHAT, isE2eChat)
                putBoolean(ARG_IS_PMC, isPmc)
            }
            SimpleActivity.show(fragment, className, bundle, requestCode)
        }

        @JvmStatic
        fun launch(fragment: Fragment, className: String, sessionId: String?, requestCode: Int) {
            // Plain launch with no thread, so initData never looks up a thread message and
            // hasThreadInfo stays false.
            launchWithThread(fragment, className, sessionId, null, false, false, requestCode)
        }
    }

    private var shortcutsAdapter: ComposeShortcutsAdapter? = null
    /**
     * Index of the type 12 item in the last loaded list, not in the adapter; -1 means none was
     * found.
     */
    private var selectedPosition: Int = -1
    private var customItem: ShortcutItem? = null

    private var contextMenuListAdapter: MenuListAdapter<ContextMenuItem>? = null

    private var sessionId: String? = null
    private var threadId: String? = null

    private var isGroupChat: Boolean = false
    private var hasThreadInfo: Boolean = false
    private var isE2eChat: Boolean = false
    private var isPmc: Boolean = false

    private var buddyMetaInfo: ZmBuddyMetaInfo? = null
    private var threadMessageItem: MMMessageItem? = null
    private var binding: CustomizeComposeShortcutsBinding? = null

    /**
     * Always consumes the back event; the screen closes later from submitShortcuts or the update
     * result.
     */
    override fun onBackPressed(): Boolean {
        submitShortcuts()
        return true
    }

    /**
     * Lazy because requireActivity needs an attached fragment; the first access is in initData,
     * from onViewCreated.
     */
    private val viewModel: Lazy<CustomizeComposeShortcutsViewModel> =
        lazy {
            ViewModelProvider(
                this.viewModelStore,
                CustomizeComposeShortcutsViewModelFactory(
                    requireActivity().application,
                    getMessengerInst(),
                    navContext
                )
            ).get(CustomizeComposeShortcutsViewModel::class.java)
        }

    private val onClickListener: Lazy<View.OnClickListener> = lazy {
        View.OnClickListener { v ->
            when (v.id) {
                R.id.btnBack -> submitShortcuts()
                R.id.moreOptionsBtn -> showContextMenu()
            }
        }
    }

    private fun onContextMenuAction(item: ContextMenuItem) {
        when (item.action) {
            // Action 1 matches the only entry in getContextMenuItems; the reset outcome comes back
            // through onResetResult, which reloads the list.
            1 -> getViewModel().resetScrollableCustomizedComposeShortcuts()
        }
    }

    private fun onRefreshComposeShortcuts(result: Pair<*, *>) {
        // Only result code 0 triggers a reload; a first element that is not a Number makes the
        // cast throw.
        val resultCode = (result.first as Number).toInt()
        if (resultCode == 0) {
            // Without a session id there is nothing to load, so the refresh is dropped.
            sessionId?.let {
                getViewModel().loadComposeShortcuts(
                    it,
                    isGroupChat,
                    hasThreadInfo,
                    isE2eChat, isPmc,
                    buddyMetaInfo
                )
            }
        }
    }

    private fun onResetResult(result: Boolean) {
        if (result) {
            sessionId?.let {
                getViewModel().loadComposeShortcuts(
                    it,
                    isGroupChat,
                    hasThreadInfo,
                    isE2eChat, isPmc,
                    buddyMetaInfo
                )
            }
        }
    }

    private fun onUpdateResult(result: Boolean) {
        // Closes with -1 whatever the boolean says.
        finishFragment(-1)
    }

    private fun getBinding() = binding!!

    /**
     * Built on the first menu open and cached, so the menu items are read only once per fragment
     * instance.
     */
    private fun getContextMenuListAdapter() =
        contextMenuListAdapter ?: createContextMenuAdapter(getContextMenuItems()).also {
            contextMenuListAdapter = it
        }

    private fun getViewModel(): CustomizeComposeShortcutsViewModel = viewModel.value

    private fun getOnClickListener(): View.OnClickListener = onClickListener.value

    private fun setupListeners() {
        getBinding().btnBack.setOnClickListener(getOnClickListener())
        getBinding().moreOptionsBtn.setOnClickListener(getOnClickListener())
        // Registered only when setupRecyclerView has already created the adapter, which
        // onViewCreated ensures by its call order.
        shortcutsAdapter?.setOnShortcutOptActionListener(object : OnShortcutOptActionListener {
            override fun onAction(holder: RecyclerView.ViewHolder, shortcutItem: ShortcutItem, action: Int, position: Int) {
                // Action 1 starts a drag from the touched row, action 3 flips the row's checked
                // state, and every other action is ignored.
                when (action) {
                    1 -> {
                        shortcutsAdapter?.startDrag(getBinding().shortcutsRV, holder)
                    }

                    3 -> {
                        // Throws if the holder is not a ShortcutViewHolder.
                        shortcutsAdapter?.setItemChecked(
                            holder as ComposeShortcutsAdapter.ShortcutViewHolder,
                            shortcutItem,
                            !shortcutItem.isChecked(),
                            position
                        )
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        val swipeListener = ShortcutItemTouchCallback(true, false)
        // The helper is attached first and then given to the adapter so startDrag can use it,
        // while the callback reports swipe events back to the adapter.
        val adapter = ItemTouchHelper(swipeListener).apply {
            attachToRecyclerView(getBinding().shortcutsRV)
        }
        shortcutsAdapter = ComposeShortcutsAdapter(requireContext(), adapter)
        swipeListener.setOnItemSwipeListener(shortcutsAdapter)
        // Orientation 1 is vertical, not reversed.
        getBinding().shortcutsRV.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        getBinding().shortcutsRV.setAdapter(shortcutsAdapter)
    }

    /**
     * Drops or adjusts entries for the current chat and adds each kept item as a copy. Example:
     * [A, X(type 12), B(type 10) in an E2E chat, C] yields [A, C] with selectedPosition 1.
     */
    private fun buildShortcutList(shortcutList: List<ShortcutItem>): List<ShortcutItem> {
        val list = mutableListOf<ShortcutItem>()

        for (i in shortcutList.indices) {
            // Type 12 is kept out of the editable list and put back when submitting.
            if (shortcutList[i].getShortcutInfo().getType() == 12) {
                // If several type 12 items appear, only the last one and its index are kept.
                selectedPosition = i
                customItem = shortcutList[i]
                continue
            }

            when (shortcutList[i].getShortcutInfo().getType()) {
                8 -> {
                    // Type 8 is always listed; only its visibility depends on the checker, 0 for a
                    // nonzero result and 8 for zero.
                    val clientMsgOpt = ShortcutChecker.check(
                        ShortcutCheckParam(
                            8,
                            sessionId ?: "",
                            hasThreadInfo,
                            isE2eChat,
                            buddyMetaInfo
                        ).apply {
                            setAnnouncement(isAnnouncementChannel())
                        }, messengerInst, this.navContext
                    )
                    val shortcutItem = shortcutList[i].copy().apply {
                        setVisibility(if (clientMsgOpt != 0) 0 else 8)
                    }
                    list.add(shortcutItem)
                }

                // Types 2, 3 and 9 are omitted entirely when files cannot be sent to this contact.
                2, 3, 9 -> {
                    if (canTransferFiles()) {
                        list.add(shortcutList[i].copy())
                    }
                }

                10 -> {
                    // Type 10 is hidden in E2E chats or when the avatar helper is disabled.
                    if (!isE2eChat && BuddyAvatarHelper.isEnabled()) {
                        list.add(shortcutList[i].copy())
                    }
                }

                else -> {
                    list.add(shortcutList[i].copy())
                }
            }
        }

        return list
    }

    /**
     * A null buddyMetaInfo, as in group chats, passes both contact checks, so only the global
     * disable flag can block it.
     */
    private fun canTransferFiles(): Boolean {
        if (messengerInst.isFileTransferDisabled()
            || buddyMetaInfo?.isZoomRoomContact() == true
        ) {
            return false
        }

        if (messengerInst.getFileTransferRestriction() != 0
            && buddyMetaInfo?.isExternalUser() == true
        ) {
            return false
        }

        return true
    }

    private fun refreshShortcuts(result: List<ShortcutItem>) {
        // Cleared first so that a list with no type 12 item does not reinsert an item from an
        // earlier load.
        selectedPosition = -1
        customItem = null
        shortcutsAdapter?.setData(buildShortcutList(result.toMutableList()))
    }

    private fun submitShortcuts() {
        val adapter = shortcutsAdapter
        val shortcuts = adapter?.getData()
        // With no adapter or an empty list the screen closes at once, and the held-out item is not
        // submitted.
        if (adapter == null || shortcuts.isNullOrEmpty()) {
            finishFragment(true)
            return
        }

        getViewModel().updateComposeShortcuts(
            ArrayList(shortcuts).apply {
                customItem?.let {
                    // Maps the original index into the edited list. Example: selectedPosition 3
                    // with 0 headers gives index 2. With selectedPosition 0 the index is -1, and
                    // an index at or past the list size also falls back to 0.
                    val index = selectedPosition - shortcutsAdapter!!.getHeaderCount() - 1
                    add(if (index >= this.size || index < 0) 0 else index, it)
                }
            },
            getViewModel().buildUpdateParam(true)
        )
    }

    /**
     * When there is no session id, isGroupChat, buddyMetaInfo and hasThreadInfo keep their
     * defaults, and buildShortcutList filters with those.
     */
    private fun initData() {
        arguments?.let {
            sessionId = it.getString(ARG_SESSION_ID)
            threadId = it.getString(ARG_THREAD_ID)
            isE2eChat = it.getBoolean(ARG_IS_E2E_CHAT, false)
            isPmc = it.getBoolean(ARG_IS_PMC, false)
        }

        if (!StringUtil.isEmptyOrNull(sessionId)) {
            sessionId!!.let {
                isGroupChat = getViewModel().isGroupSession(it)
                buddyMetaInfo = getViewModel().getBuddyMetaInfo(it, isGroupChat)

                if (!TextUtils.isEmpty(threadId)) {
                    threadMessageItem = getViewModel().getThreadMessageItem(
                        it,
                        threadId!!,
                        isGroupChat,
                        buddyMetaInfo,
                        requireContext()
                    )

                    // hasThreadInfo becomes true only if a thread id was passed and the view model
                    // found its message item.
                    if (threadMessageItem != null) {
                        hasThreadInfo = true
                    }
                }
            }
        }
    }

    abstract fun createContextMenuAdapter(dataList: List<ContextMenuItem>): MenuListAdapter<ContextMenuItem>

    private fun showContextMenu() {
        val adapter = getContextMenuListAdapter()
        // If no fragment manager is returned for type 2, the menu is built but not shown.
        val supportFragmentManager = getFragmentManagerByType(2)
        val builder = ContextMenuDialog.builder(requireContext())
            .setAdapter(adapter) { _, position ->
                adapter.getItem(position)?.let { onContextMenuAction(it) }
            }
            .build()
        if (supportFragmentManager != null) {
            builder.show(supportFragmentManager)
        }
    }

    /**
     * The default menu has one entry, action 1, which onContextMenuAction treats as reset to
     * defaults.
     */
    open fun getContextMenuItems(): List<ContextMenuItem> {
        return listOf(
            ContextMenuItem(
                1,
                getString(R.string.zm_context_menu_reset_2_default_437830),
                true,
                ContextMenuItem.ICON_REFRESH
            )
        )
    }

    /**
     * A non-group session is never treated as an announcement channel, and the messenger is not
     * asked.
     */
    fun isAnnouncementChannel(): Boolean {
        if (!isGroupChat) {
            return false
        }

        return messengerInst.isAnnouncement(sessionId)
    }

    /**
     * Two of the four streams, refresh and reset, only trigger another load. The loaded list
     * arrives through the customized shortcuts stream.
     */
    private fun observeViewModel() {
        getViewModel().getCustomizedShortcutsLiveData().observe(this) {
            refreshShortcuts(it)
        }

        getViewModel().getUpdateResultLiveData().observe(this) {
            onUpdateResult(it)
        }

        getViewModel().getResetResultLiveData().observe(this) {
            onResetResult(it)
        }

        getViewModel().getRefreshLiveData().observe(this) {
            onRefreshComposeShortcuts(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomizeComposeShortcutsBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData must run first, because the list setup, the filtering and the loads depend on
        // the session flags it sets.
        initData()
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    /**
     * Reloads on every resume, so once the view model posts the list, any unsubmitted reordering
     * in the adapter is replaced.
     */
    override fun onResume() {
        super.onResume()
        sessionId?.let {
            getViewModel().loadComposeShortcuts(it, isGroupChat, hasThreadInfo, isE2eChat, isPmc, buddyMetaInfo)
        }
    }
}
