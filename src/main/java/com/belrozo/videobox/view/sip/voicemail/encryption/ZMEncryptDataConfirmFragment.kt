/*
 * Shows a confirmation page whose layout and behaviour depend on an EncryptDataResult page type
 * passed in the fragment arguments. Its top bar is chosen by that type, and a RecyclerView lists
 * items from EncryptDataViewModel; the rows the user checks are tracked so the top bar can show
 * their count. Events from the view model either open message dialogs, launch a follow-up DataLost
 * or UpdateAlert page, or close this one. Closing is also driven by ZMEncryptDataGlobalHandler
 * finish events, so this fragment registers as a listener between onViewCreated and onDestroyView.
 * onCreate must set the page type before the view is built, because addTopBar, initViewModel and
 * the finish handling all read it.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.AlertDialogHelper
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.ClientIdProvider
import us.zoom.proguard.ConfirmTopBar
import us.zoom.proguard.ConfirmUiEvent
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.DataTopBar
import us.zoom.proguard.EncryptDataDialogs
import us.zoom.proguard.EncryptDataIdentityItem
import us.zoom.proguard.EncryptDataResult
import us.zoom.proguard.EncryptDataViewModel
import us.zoom.proguard.EncryptInfoItem
import us.zoom.proguard.FragmentContainerHost
import us.zoom.proguard.ProcessingTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Runs as a dialog-style fragment that can be hosted full screen through SimpleActivity or inside
 * a FragmentContainerHost, and reacts to keyboard and global finish callbacks.
 */
class ZMEncryptDataConfirmFragment : BaseDialogFragment(), SimpleActivity.KeyboardListener,
    ZMEncryptDataGlobalHandler.FinishListener {

    companion object {
        /**
         * Log tag, used when the page-type argument is missing.
         */
        private const val TAG = "PBXEncryptVoicemailConfirmFragment"

        /**
         * Bundle key under which every launcher stores the EncryptDataResult that onCreate reads
         * back.
         */
        private const val ARG_PAGE_TYPE = "arg_page_type"

        /**
         * Like every launcher here, it does nothing unless the user is web signed on. The last
         * flag passed to SimpleActivity.show is true only for UpdateAlert pages.
         */
        @JvmStatic
        fun startFromFragment(fragment: Fragment, pageType: EncryptDataResult) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }

            val args = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            SimpleActivity.show(
                fragment, ZMEncryptDataConfirmFragment::class.java.name, args, 0,
                pageType is EncryptDataResult.UpdateAlert
            )
        }

        @JvmStatic
        fun startFromActivity(activity: ZMActivity, pageType: EncryptDataResult) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val args = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            SimpleActivity.show(
                activity, ZMEncryptDataConfirmFragment::class.java.name, args, 0,
                pageType is EncryptDataResult.UpdateAlert
            )
        }

        /**
         * Passes pageType.isBlocking() to the container, the same value allowsFinish uses to
         * refuse finishing.
         */
        @JvmStatic
        fun startFromHost(fragmentManager: FragmentManager?, pageType: EncryptDataResult) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val args = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            FragmentContainerHost.showFragment(
                fragmentManager, ZMEncryptDataConfirmFragment::class.java.name, args,
                pageType.isBlocking()
            )
        }

        /**
         * Prefers adding the page to a parent FragmentContainerHost. Otherwise a
         * BaseDialogFragment source falls back to startFromHost with the fragment manager it
         * returns for type 2. If neither case applies, nothing is shown.
         */
        @JvmStatic
        fun startFromParent(sourceFragment: Fragment, pageType: EncryptDataResult) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }

            val parentFragment = sourceFragment.parentFragment
            if (parentFragment is FragmentContainerHost) {
                val dlg = ZMEncryptDataConfirmFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PAGE_TYPE, pageType)
                    }
                }
                (parentFragment as FragmentContainerHost).addFragment(dlg, pageType.isBlocking())
            } else if (sourceFragment is BaseDialogFragment) {
                startFromHost(sourceFragment.getFragmentManagerByType(2), pageType)
            }
        }
    }

    /**
     * Scoped to this fragment, so the list, lock state and events live as long as this page.
     */
    private val viewModel by viewModels<EncryptDataViewModel>()

    private lateinit var topBarContainer: ViewGroup
    private lateinit var rvEncryptInfoList: RecyclerView
    private lateinit var adapter: ZMEncryptDataAdapter

    /**
     * Assigned in onCreate from the arguments. The top bar, back handling and finish-event
     * filtering all branch on it.
     */
    private lateinit var pageType: EncryptDataResult

    /**
     * Rows the user has checked. The list is emptied whenever new data arrives, and its size is
     * what the top bar displays.
     */
    private val selectedItems = arrayListOf<EncryptDataIdentityItem>()

    /**
     * Stays null unless the chosen top bar is a ConfirmTopBar; the Empty page type gets a plain
     * View instead.
     */
    private var topBar: ConfirmTopBar? = null

    /**
     * Every button of the message dialog closes the page, whichever button was pressed.
     */
    private fun onDialogButtonClicked(dialog: DialogInterface, which: Int) {
        closePage()
    }

    override fun isTopBarHidden(): Boolean {
        return false
    }

    /**
     * Blocking page types cannot be dismissed by the user.
     */
    override fun allowsFinish(): Boolean {
        return !pageType.isBlocking()
    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClosed() {

    }

    /**
     * Only UpdateAlert pages switch the global handler: it is enabled in onCreate and disabled
     * again in onDestroy.
     */
    private fun setGlobalHandlerEnabled(enabled: Boolean) {
        if (pageType is EncryptDataResult.UpdateAlert) {
            ZMEncryptDataGlobalHandler.setEnabled(enabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a page type the page cannot be built, so it logs the problem and closes right
        // away.
        val pageType = (arguments?.getParcelable<EncryptDataResult>(ARG_PAGE_TYPE))
        if (pageType == null) {
            ZMLog.e(TAG, "page type is null.")
            closePage()
            return
        }
        this.pageType = pageType
        setGlobalHandlerEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_encrypt_data_confirm,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context, none of the views, the adapter or the observers are set up.
        val context = context ?: return

        topBarContainer = view.findViewById(R.id.topBarContainer)!!
        rvEncryptInfoList = view.findViewById(R.id.rvEncryptInfoList)!!

        // Runs before any data arrives, so the top bar first shows a count of 0.
        addTopBar(topBarContainer)

        // The adapter reports checkbox changes, and this fragment keeps selectedItems and the
        // top-bar count in step with them.
        adapter = ZMEncryptDataAdapter(context).apply {
            checkedChangeListener = { item, isChecked ->
                onSelectionChanged(item as EncryptDataIdentityItem, isChecked)
            }
        }
        rvEncryptInfoList.adapter = adapter
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvEncryptInfoList.layoutManager = layoutManager
        // Must run after the adapter exists, since the observers write to it.
        initViewModel()
        // Paired with removeListener in onDestroyView, so finish events reach only a page that has
        // a view.
        ZMEncryptDataGlobalHandler.addListener(this)
        // Covers a sign-out that happened after launch; the page closes with close set to false.
        if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
            closePage(false)
        }
    }

    private fun addTopBar(parent: ViewGroup) {
        val context = context ?: return
        // Each page type maps to its own top bar. DataLost also forwards the screen it came from,
        // which picks how its bar behaves.
        val view = when (pageType) {
            is EncryptDataResult.Empty -> {
                View(context)
            }

            is EncryptDataResult.FirstSignIn -> {
                FirstSignInTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.UpdateAlert -> {
                UpdateAlertTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.Share -> {
                ShareTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.Revoke -> {
                RevokeTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.Activity -> {
                ActivityTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.Data -> {
                DataTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.Processing -> {
                ProcessingTopBar(context, this@ZMEncryptDataConfirmFragment, viewModel)
            }

            is EncryptDataResult.DataLost -> {
                DataLostTopBar(
                    context, this@ZMEncryptDataConfirmFragment, viewModel,
                    (pageType as EncryptDataResult.DataLost).fromType
                )
            }
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the bar spans the
        // container.
        parent.addView(view, ViewGroup.LayoutParams(-1, -2))

        if (view is ConfirmTopBar) {
            topBar = view
            view.setCount(selectedItems.size)
        }
    }

    /**
     * Selection is reset before new rows are shown, so old choices cannot leak into a new list.
     * For example, 3 checked rows plus a refresh gives a count of 0.
     */
    private fun updateList(list: List<EncryptInfoItem>) {
        selectedItems.clear()
        topBar?.setCount(selectedItems.size)

        adapter.setData(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Called once per checkbox toggle. Checking adds the item, unchecking removes one equal entry,
     * and the top bar then shows the new total.
     */
    private fun onSelectionChanged(item: EncryptDataIdentityItem, isChecked: Boolean) {
        if (isChecked) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        topBar?.setCount(selectedItems.size)
    }

    /**
     * Skips selected items whose name is null or empty. For example, the names "a", null and ""
     * give ["a"].
     */
    fun getSelectedIdentityNames(): List<String> {
        return selectedItems.filter {
            !it.name.isNullOrEmpty()
        }.map {
            it.name!!
        }
    }

    /**
     * The dialog needs a ZMActivity; under any other activity no message is shown.
     */
    private fun showMessageDialog(title: String?, message: String?) {
        (activity as? ZMActivity)?.let { zmActivity ->
            AlertDialogHelper.show(
                zmActivity,
                title,
                message,
                R.string.zm_encrypt_data_okay_386885,
                false,
                ::onDialogButtonClicked
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewModel() {
        // The page type is handed to the view model before the observers are attached.
        viewModel.setPageType(pageType)
        viewModel.encryptList.observe(viewLifecycleOwner) {
            updateList(it)
        }

        // While the view model reports a lock, list rows ignore clicks.
        viewModel.isLocked.observe(viewLifecycleOwner) {
            adapter.itemClickable = !it
        }

        // contentIfNotHandled yields each event once, so a new view observing the same LiveData
        // does not show an old dialog again.
        viewModel.messageEvents.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { event ->
                showMessageDialog(event.first, event.second)
            }
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is ConfirmUiEvent.DataLost -> {
                        // Only Activity, UpdateAlert and Revoke pages can open a DataLost page;
                        // for any other type the event is dropped.
                        val fromType = when {
                            pageType is EncryptDataResult.Activity -> {
                                DataLostFromType.ACTIVITY
                            }

                            pageType is EncryptDataResult.UpdateAlert
                                    || pageType is EncryptDataResult.Revoke -> {
                                DataLostFromType.REVIEW
                            }

                            else -> return@observe
                        }

                        // The new page carries the selected identity names and the view model's
                        // data id, so the follow-up screen works on the same selection.
                        val pageType = EncryptDataResult.DataLost(
                            getSelectedIdentityNames(),
                            viewModel.getDataId(),
                            fromType
                        )

                        // Tablets stack the page in the parent container, while phones open it
                        // through SimpleActivity.
                        if (ConnectivityUtil.isTablet()) {
                            startFromParent(this, pageType)
                        } else {
                            startFromFragment(this, pageType)
                        }
                    }

                    is ConfirmUiEvent.Close -> {
                        closePage()
                    }

                    is ConfirmUiEvent.Message -> {
                        if (ConnectivityUtil.isTablet()) {
                            EncryptDataDialogs.showMessageFragment(
                                this,
                                event.title,
                                event.message
                            )
                        } else {
                            EncryptDataDialogs.showMessage(this, event.title, event.message)
                        }
                    }

                    is ConfirmUiEvent.UpdateAlert -> {
                        // Only REVOKE-origin events are handled. FINISH_REVIEW is posted first,
                        // and onFinishEvent closes UpdateAlert and Revoke pages in answer. A fresh
                        // UpdateAlert page for this client is then opened.
                        if (event.fromType == UpdateAlertFromType.REVOKE) {
                            ZMEncryptDataGlobalHandler.postFinishEvent(
                                GlobalFinishEventType.FINISH_REVIEW
                            )

                            val pageType = EncryptDataResult.UpdateAlert(
                                encryptDataId = -1L,
                                clientType = ClientIdProvider.getClientId(),
                                fromType = UpdateAlertFromType.REVOKE
                            )
                            if (ConnectivityUtil.isTablet()) {
                                startFromParent(this, pageType)
                            } else {
                                startFromFragment(this, pageType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the global handler again for UpdateAlert pages, matching onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        setGlobalHandlerEnabled(false)
    }

    /**
     * Gives up only when the device is offline and the activity is already finishing. Being
     * offline while the activity is still active still finishes the fragment.
     */
    fun closePage(close: Boolean = true) {
        if (!ConnectivityUtil.isOnline(context) && activity?.isFinishing == true) {
            return
        }
        finishFragment(close)
    }

    /**
     * Stops finish events once the view is gone, matching the addListener in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    /**
     * FINISH_ALL closes any page, FINISH_REVIEW closes only UpdateAlert and Revoke pages, and
     * FINISH_ACTIVITY closes only Activity pages; other event types are ignored. All of them close
     * with close set to false.
     */
    override fun onFinishEvent(eventType: GlobalFinishEventType) {
        when (eventType) {
            GlobalFinishEventType.FINISH_ALL -> {
                closePage(false)
            }

            GlobalFinishEventType.FINISH_REVIEW -> {
                if (pageType is EncryptDataResult.UpdateAlert
                    || pageType is EncryptDataResult.Revoke
                ) {
                    closePage(false)
                }
            }

            GlobalFinishEventType.FINISH_ACTIVITY -> {
                if (pageType is EncryptDataResult.Activity) {
                    closePage(false)
                }
            }

            else -> {

            }
        }
    }
}
