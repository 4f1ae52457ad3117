/*
 * Shows the user's saved message drafts in a swipe-to-refresh list backed by DraftsViewModel, and
 * opens, edits or deletes a draft from a tap or a long-press menu. ViewModel LiveData drives the
 * adapter, the empty view, the spinner and error dialogs, while openSessionEvent routes to the
 * draft's chat or thread. On tablets the target is added as a fragment in the right-hand
 * container; on phones an activity is started instead. Tapped links from EventBus are checked for
 * suspicion first, then handled as deep links through the activity-scoped DeepLinkViewModel or
 * opened as URLs.
 */
package com.belrozo.videobox.fragment

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.MMChatActivity
import com.belrozo.videobox.MMCommentActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.deeplink.setupDeepLinkObserver
import com.belrozo.videobox.view.mm.IMWelcomeToZoomShareLinkFragment
import com.belrozo.videobox.view.mm.MMChatActionHelper
import com.belrozo.videobox.viewmodel.DraftsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.proguard.ActivityStarter
import us.zoom.proguard.BaseRoutableFragment
import us.zoom.proguard.BundleUtils
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.ContextMenuListAdapter
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.DraftItem
import us.zoom.proguard.DraftsDependencies
import us.zoom.proguard.DraftsViewModelFactory
import us.zoom.proguard.FragmentRouteUtils
import us.zoom.proguard.LinkClickEvent
import us.zoom.proguard.MMDraftsAdapter
import us.zoom.proguard.MessengerInst
import us.zoom.proguard.MessengerUiHelper
import us.zoom.proguard.PreferenceKeyUtils
import us.zoom.proguard.TabletUtils
import us.zoom.proguard.UrlUtils
import us.zoom.proguard.ZmStringUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout
import us.zoom.videomeetings.R

/**
 * Views are looked up in onViewCreated and the setup helpers run right after that, so every view
 * field is nullable and accessed with safe calls.
 */
class MMDraftsFragment : BaseRoutableFragment() {

    companion object {
        /**
         * FIRST_INDEX and SECOND_INDEX serve both as the ids of the Edit and Delete menu items and
         * as the action values matched in onContextMenuClick, so the two uses must stay in step.
         */
        private const val NO_INDEX = -1
        private const val FIRST_INDEX = 0
        private const val SECOND_INDEX = 1
        /**
         * Parent back-stack size at which backStackChangedListener triggers a refresh.
         */
        private const val DRAFTS_STACK_COUNT = 3

        /**
         * Hosts this fragment in SimpleActivity by class name, with null passed where an argument
         * bundle would go.
         */
        fun launch(
            activity: ZMActivity,
            groupId: String? = null,
            threadSt: Long? = null
        ) {
            SimpleActivity.show(
                activity,
                MMDraftsFragment::class.java.name,
                null, 0,
                false,
                true
            )
        }
    }

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reattached
     * whenever the view is recreated.
     */
    private var draftsAdapter: MMDraftsAdapter? = null

    /**
     * Stays null until setupDeepLinking runs, which is why onResume, onPause and the link handler
     * reach it with safe calls.
     */
    private var deepLinkViewModel: DeepLinkViewModel? = null

    // ViewModel delegate
    private val draftsViewModelDelegate = viewModels<DraftsViewModel> { draftsViewModelFactory() }

    private var titleBar: ZMIOSStyleTitlebarLayout? = null
    private var titleText: ZMDynTextSizeTextView? = null
    private var backButton: ImageButton? = null
    private var closeButton: Button? = null
    private var emptyDraftLayout: LinearLayout? = null

    /**
     * Called lazily by the viewModels delegate the first time viewModel is read, wiring both
     * repositories from the DraftsDependencies instance for the current messenger.
     */
    private fun draftsViewModelFactory() = DraftsViewModelFactory(
        DraftsDependencies.getInstance(MessengerInst.getInstance()).draftsRepository(),
        DraftsDependencies.getInstance(MessengerInst.getInstance()).sessionRepository(),
        MessengerInst.getInstance()
    )

    /**
     * Reading this creates the fragment-scoped ViewModel on first access and returns the same
     * instance afterwards.
     */
    private val viewModel: DraftsViewModel?
        get() = draftsViewModelDelegate.value

    /**
     * Runs on every change of the parent back stack but refreshes only at exactly
     * DRAFTS_STACK_COUNT entries: a push from 3 to 4 does nothing, while a pop from 4 back to 3
     * reloads the drafts.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.backStackEntryCount == DRAFTS_STACK_COUNT) {
            viewModel?.refreshDrafts()
        }
    }

    /**
     * Landscape tablets show the close button in place of back; any other case, including rotating
     * a tablet back to portrait, restores the back button.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        context?.let { ctx ->
            if (TabletUtils.isTablet(ctx) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                backButton?.visibility = View.GONE
                closeButton?.visibility = View.VISIBLE
            } else {
                backButton?.visibility = View.VISIBLE
                closeButton?.visibility = View.GONE
            }
        }
    }

    private fun setupContextMenu() {
        // Read once when the listener is installed, from the application context, and reused for
        // every menu shown.
        val isTablet = TabletUtils.isTablet(VideoBoxApplication.getNonNullInstance())
        
        draftsAdapter?.setOnDraftClickListener(object : MMDraftsAdapter.OnDraftClickListener {
            // Builds a fresh two-item menu on each long press and returns true to consume the
            // event, even when the fragment has no activity and nothing is shown.
            override fun onDraftLongClick(draft: DraftItem?): Boolean {
                activity?.let { activity ->
                    val items = ContextMenuListAdapter<ContextMenuItem>(
                        requireContext(),
                        MessengerInst.getInstance()
                    ).apply {
                        // Edit action (index 0)
                        add(ContextMenuItem(
                            FIRST_INDEX,
                            getString(R.string.zm_draft_tab_edit_426252),
                            ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_primary),
                            R.drawable.zm_ic_draft_pen
                        ))
                        
                        // Delete action (index 1)
                        add(ContextMenuItem(
                            SECOND_INDEX,
                            getString(R.string.zm_draft_tab_delete_426252),
                            ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive),
                            R.drawable.zm_ic_draft_delete
                        ))
                    }

                    // Only onContextMenuClick acts; plain item clicks and selections are ignored.
                    val adapter = ContextMenuDialog.builder(activity).build(items, object : ContextMenuDialog.OnContextMenuListener {
                        override fun onItemClick(view: View?, position: Int, text: CharSequence?, data: Any?) {}
                        override fun onItemSelected(position: Int) {}
                        
                        override fun onContextMenuClick(view: View?, action: Int) {
                            when (action) {
                                FIRST_INDEX -> viewModel?.openDraft(draft?.sessionId, draft?.threadId)
                                // A draft with no timestamp is deleted with 0L as its timestamp.
                                SECOND_INDEX -> viewModel?.deleteDraft(draft?.sessionId, draft?.threadId, draft?.timestamp ?: 0L)
                                // An action of NO_INDEX selects the draft rather than opening or
                                // deleting it.
                                NO_INDEX -> viewModel?.selectDraft(draft?.sessionId, draft?.threadId)
                            }
                        }
                    })

                    // The menu style depends only on whether the device is a tablet.
                    adapter.setStyle(if (isTablet) 2 else 0)

                    MessengerUiHelper.getInstance()
                        .showContextMenu(parentFragmentManager, adapter)
                }
                return true
            }

            // A plain tap does the same as the Edit menu action.
            override fun onDraftClick(draft: DraftItem?) {
                // open the draft's session and thread
                viewModel?.openDraft(draft?.sessionId, draft?.threadId)
            }
        })
    }

    /**
     * Uses viewLifecycleOwner, so it can only run once the view exists; onViewCreated calls it
     * last.
     */
    private fun setupDeepLinking() {
        val factory = DeepLinkViewModelFactory(DeepLinkRepository.getInstance(), MessengerInst.getInstance())

        val activity = requireActivity()
        // Scoped to the activity, so other fragments of the same activity share this
        // DeepLinkViewModel instance.
        val deepLinkViewModel = ViewModelProvider(activity, factory)
            .get(DeepLinkViewModel::class.java)
        this.deepLinkViewModel = deepLinkViewModel

        // The shared observer is given dismiss as its callback, closing this screen when it asks
        // to.
        context?.let { ctx ->
            setupDeepLinkObserver(
                ctx,
                deepLinkViewModel,
                viewLifecycleOwner,
                childFragmentManager,
                null,
                MessengerInst.getInstance()
            ) { dismiss() }
        }

        // Events already handled are skipped, and a null contentIfNotHandled also ends early;
        // otherwise the share-link dialog is shown in the child fragment manager under a fixed
        // tag.
        deepLinkViewModel.getShareLinkEvent()?.observe(viewLifecycleOwner) { event ->
            if (event?.hasBeenHandled == true) return@observe
            val data = event?.contentIfNotHandled ?: return@observe
            IMWelcomeToZoomShareLinkFragment
                .newInstance(data.sessionId, data.link)
                .show(childFragmentManager, "IMWelcomeToZoomShareLinkFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs a context, so it is built here rather than at field initialisation.
        draftsAdapter = MMDraftsAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.zm_fragment_drafts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views
        titleBar = view.findViewById(R.id.panelTitleBar)
        // The fields must be assigned before the setup helpers below, which all read them.
        titleText = view.findViewById(R.id.txtTitle)
        backButton = view.findViewById(R.id.btnBack)
        closeButton = view.findViewById(R.id.btnClose)
        emptyDraftLayout = view.findViewById(R.id.empty_draft_layout)
        swipeRefreshLayout = view.findViewById(R.id.draft_swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.draft_recyclerview)
        recyclerView?.adapter = draftsAdapter
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        setupViews()
        setupViewModelObservers()
        setupErrorObserver()
        setupContextMenu()
        setupDeepLinking()

        // Tablets load drafts here once per view; phones reload in onResume instead.
        if (TabletUtils.isTablet(context)) {
            viewModel?.refreshDrafts()
        }
    }

    /**
     * Landscape tablets swap back for close here; in portrait the layout's own visibility is kept.
     * Title colours and the back icon change on any tablet.
     */
    private fun setupViews() {
        if (TabletUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                backButton?.visibility = View.GONE
                closeButton?.visibility = View.VISIBLE
            }
            titleBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zm_white))
            titleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_primary))
            backButton?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.zm_ic_back_tablet))
        }

        backButton?.setOnClickListener { dismiss() }
        closeButton?.setOnClickListener { dismiss() }
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.refreshDrafts()
        }

        // Gives the empty-state layout a spoken label made of the title and body text joined by a
        // newline.
        emptyDraftLayout?.contentDescription = getString(R.string.zm_draft_tab_empty_title_426252) + "\n" +
                getString(R.string.zm_draft_tab_empty_content_426252)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and registered again on the next onViewCreated.
     */
    private fun setupViewModelObservers() {
        viewModel?.apply {
            draftList?.observe(viewLifecycleOwner) { drafts ->
                draftsAdapter?.setDrafts(drafts)
            }

            // The pair is destructured into session and thread; a null session id is ignored,
            // otherwise the adapter updates the row for that session and thread.
            draftDeleted?.observe(viewLifecycleOwner) { (sessionId, updatedThreadId) ->
                sessionId?.let { id ->
                    draftsAdapter?.updateDraft(DraftItem(id, updatedThreadId))
                }
            }

            // A sent draft updates its row in the same way as a deleted one.
            draftSent?.observe(viewLifecycleOwner) { (sessionId, updatedThreadId) ->
                sessionId?.let { id ->
                    draftsAdapter?.updateDraft(DraftItem(id, updatedThreadId))
                }
            }

            openSessionEvent?.observe(viewLifecycleOwner) { (sessionId, threadId) ->
                openChatSession(sessionId, threadId)
            }

            // Exactly one of the list and the empty layout is visible at any time.
            emptyState?.observe(viewLifecycleOwner) { showEmptyView ->
                if (showEmptyView) {
                    swipeRefreshLayout?.visibility = View.GONE
                    emptyDraftLayout?.visibility = View.VISIBLE
                } else {
                    swipeRefreshLayout?.visibility = View.VISIBLE
                    emptyDraftLayout?.visibility = View.GONE
                }
            }

            // The same spinner that swipe-to-refresh starts is turned off here when loading ends.
            loadingState?.observe(viewLifecycleOwner) { isLoading ->
                swipeRefreshLayout?.isRefreshing = isLoading
            }
        }
    }

    /**
     * Only NoSession and NoThread show an OK dialog; any other error value is ignored.
     */
    private fun setupErrorObserver() {
        viewModel?.errorStatus?.observe(viewLifecycleOwner) { errorType ->
            when (errorType) {
                DraftsViewModel.DraftsErrorType.NoSession -> {
                    AlertDialog.Builder(requireContext()).apply {
                        setMessage(R.string.zm_draft_tab_error_no_channel_426252)
                        setNeutralButton(R.string.zm_btn_ok, null)
                    }.show()
                }
                DraftsViewModel.DraftsErrorType.NoThread -> {
                    AlertDialog.Builder(requireContext()).apply {
                        setMessage(R.string.zm_draft_tab_error_no_thread_426252)
                        setNeutralButton(R.string.zm_btn_ok, null)
                    }.show()
                }
                else -> {}
            }
        }
    }

    private fun openChatSession(sessionId: String?, threadId: String?) {
        // Returns silently when the session id is null, the messenger is unavailable or no session
        // matches the id.
        val sessionId = sessionId ?: return
        val sess = MessengerInst.getInstance().zoomMessenger
            ?.getSessionById(sessionId) ?: return
        val isGroupChat = sess.isGroup
        
        // Tablets route by fragment transaction into rightFragmentContainer; phones start an
        // activity.
        val realDraftsTabletActive = TabletUtils.isTablet(requireContext())

        if (realDraftsTabletActive) {
            // handle tablet mode routing
            val args = BundleUtils.createBooleanBundle(
                "isGroup", isGroupChat
            ).apply {
                // The session id is stored under groupId for group chats and under buddyId
                // otherwise, with isGroup telling the receiver which key to read.
                putString(
                    if (isGroupChat) "groupId" else "buddyId",
                    sessionId
                )
                putString("route_action", "fragment_route_open")
                putBoolean("fragment_route_args_returnable", true)
            }
            // A null or empty threadId opens the whole session; otherwise the thread is opened.
            if (ZmStringUtils.isEmptyOrNull(threadId)) {
                // without a threadId, open the chat session
                args.putString("route_classname", ChatSessionFragment::class.java.name)
                // Added to the back stack so Back pops it; this raises the parent stack count that
                // backStackChangedListener watches.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack(null)
                    setCustomAnimations(
                        R.anim.zm_slide_in_right,
                        R.anim.zm_fade_out,
                        R.anim.zm_fade_in,
                        R.anim.zm_slide_out_right
                    )
                    add(R.id.rightFragmentContainer, ChatSessionFragment::class.java, args, null)
                }
            } else {
                // open the thread in the session
                args.putString("threadId", threadId)
                // The thread is opened with a threadSvr value of 0.
                args.putLong("threadSvr", 0)
                args.putString("route_classname", MMChatActionHelper::class.java.name)
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack(null)
                    setCustomAnimations(
                        R.anim.zm_slide_in_right,
                        R.anim.zm_fade_out,
                        R.anim.zm_fade_in,
                        R.anim.zm_slide_out_right
                    )
                    add(R.id.rightFragmentContainer, MMChatActionHelper::class.java, args, null)
                }
            }
        } else {
            // handle phone mode routing
            if (ZmStringUtils.isEmptyOrNull(threadId)) {
                // without a threadId, open the chat session
                val chatIntent = Intent(activity, MMChatActivity::class.java).apply {
                    // SINGLE_TOP lets an existing chat activity on top receive the intent instead
                    // of stacking a duplicate.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("isGroup", isGroupChat)
                    putExtra(
                        if (isGroupChat) "groupId" else "buddyId",
                        sessionId
                    )
                    putExtra("pushNotification", false)
                    putExtra("jump_to_chat_thread", false)
                }
                ActivityStarter.startActivity(activity, chatIntent)
                activity?.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left)
            } else {
                // open the thread in the session
                val threadIntent = Intent(activity, MMCommentActivity::class.java).apply {
                    // Uses the same session keys as the chat intent, plus the thread id.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("isGroup", isGroupChat)
                    putExtra(
                        if (isGroupChat) "groupId" else "buddyId",
                        sessionId
                    )
                    putExtra("threadId", threadId)
                    putExtra("threadSvr", 0)
                }
                ActivityStarter.startActivity(activity, threadIntent)
                activity?.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left)
            }
        }
    }

    /**
     * Registered only on tablets and only between onStart and onStop, so at most one registration
     * is active at a time.
     */
    override fun onStart() {
        super.onStart()
        if (TabletUtils.isTablet(context)) {
            parentFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        }
    }

    override fun onStop() {
        super.onStop()
        if (TabletUtils.isTablet(context)) {
            parentFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Phones reload on every resume, for example after returning from MMChatActivity or
        // MMCommentActivity.
        if (!TabletUtils.isTablet(context)) {
            viewModel?.refreshDrafts()
        }
        // Tells the shared deep-link ViewModel when this fragment becomes active or inactive.
        deepLinkViewModel?.onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        deepLinkViewModel?.onFragmentPause()
    }

    /**
     * Unlike onResume, this refresh runs on every device type.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // refresh the list when the fragment becomes visible.
        viewModel?.refreshDrafts()
    }

    /**
     * Tablets close the screen by sending a close route result to the parent route listener;
     * phones finish the fragment.
     */
    override fun dismiss() {
        if (TabletUtils.isTablet(activity)) {
            getFragmentManagerByType(1)?.let { fragmentManager ->
                FragmentRouteUtils.sendStringResult(
                    "route_action",
                    "fragment_route_close",
                    fragmentManager,
                    "tablet_chats_fragment_route"
                )
            }
        } else {
            finishFragment(0)
        }
    }

    /**
     * EventBus delivers link clicks here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LinkClickEvent?) {
        // Returns only when the fragment is neither added nor resumed.
        if (!isAdded && !isResumed) {
            return
        }

        event?.let {
            context?.let { ctx ->
                val zoomMessenger = MessengerInst.getInstance().zoomMessenger ?: return
                val isSuspiciousLink = zoomMessenger.isSuspiciousWhenOpenLink(
                    it.url,
                    it.sessionId
                )

                // User-scoped preference, false by default; once set, suspicious links open
                // without the warning dialog.
                val remindState = PreferenceUtil.readBooleanValue(
                    PreferenceKeyUtils.getUserScopedKey("FTE_SUSPICIOUS_LINK_REMIND", MessengerInst.getInstance()),
                    false
                )

                // Example: suspicious true with remind false shows the warning; suspicious true
                // with remind true, or any non-suspicious link, goes straight to deep-link
                // handling or the browser.
                if (isSuspiciousLink && !remindState) {
                    MessengerUiHelper.getInstance().apply {
                        showSuspiciousLinkDialog(childFragmentManager, it.sessionId, it.url)
                    }
                } else {
                    if (MessengerInst.getInstance().isDeepLink(it.url)) {
                        deepLinkViewModel?.handleDeepLink(it.url)
                    } else {
                        UrlUtils.openUrl(ctx, it.url)
                    }
                }
            }
        }
    }
}
