/*
 * Shows the details of one tutoring, doubt clearance or webinar session passed in through
 * navigation arguments, and joins or replays it through the meeting SDK. initViews copies the
 * arguments into the view model, fills the header, mentor and status views, and picks the adapters
 * and view model streams for the session kind. It then asks the view model for upcoming and past
 * session lists. A tap on the join button leads to the permission launcher, whose result sets the
 * meeting id in the view model. From there the observed token leads to startNewMeeting and to SDK
 * initialisation, and onZoomSDKInitializeResult joins the meeting or returns to one already
 * running. The fragment is its own meeting listener: it is added after a successful initialisation
 * and removed in onDestroy.
 */
package com.zentatra.medace.ui.session

import android.Manifest
import app.navigation.SessionDetailsClickListener
import app.navigation.SessionDetailsCollector
import app.navigation.SessionDetailsViewCallback
import app.ui.adapters.ItemListAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewModel
import app.home.cards.SessionCardAdapter
import app.listener.IndexedObjectListener
import app.home.cards.UpcomingSessionDelegate
import app.home.cards.WatchNowSessionDelegate
import com.zentatra.medace.BuildConfig
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.constants.Session
import com.zentatra.medace.constants.ViewAllFilterTab
import com.zentatra.medace.ui.MyNewMeetingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSessionDetailsBinding
import app.binding.ItemPreviousSessionBinding
import app.binding.SessionCalendarBinding
import app.navigation.SessionListSpacing as EdgeSpacingDecoration
import extensions.hide
import utils.loadImage
import extensions.logTag
import extensions.setResultListener
import extensions.setViewAllText
import extensions.show
import logging.AppLog
import app.navigation.SessionDetailsHiltBase
import sessiondetails.StaticPageNavAction
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitializeListener
import zoom.ZoomMeetingHelper

/**
 * A fragment that renders a session's details and lists, and also serves as the meeting SDK's
 * initialise and meeting status listener.
 */
@AndroidEntryPoint
class SessionDetailsFragment : SessionDetailsHiltBase<FragmentSessionDetailsBinding>(),
    MeetingServiceListener, ZoomSDKInitializeListener {
    /**
     * Holds the copied arguments (session list, kind, selected item) and the meeting id. Several
     * handlers here read them back from it, not from the arguments.
     */
    val viewModel: SessionDetailsViewModel by viewModels()
    lateinit var upComingSessionsAdapter: ItemListAdapter
    lateinit var previousSessionsAdapter: ItemListAdapter
    /**
     * Read in initViews for the session kind, id and selected item, and in createViewAllRequest
     * for the session id.
     */
    val arg: StaticPageNavAction by navArgs()
    /**
     * Uses the same reference to add the listener to the meeting service after initialisation and
     * to remove it in onDestroy, so that removal matches the added object.
     */
    val listener = this

    /** This screen, as the token callback hands it to the meeting SDK. */
    val selfRef: SessionDetailsFragment
        get() = this
    /**
     * Passed to the SDK initialise call, so onZoomSDKInitializeResult below receives the result.
     */
    private val sdkInitializeListener = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSessionDetailsBinding =
        FragmentSessionDetailsBinding::inflate
    /**
     * Forwards a tapped upcoming row with its position. A null item is ignored later, and a
     * non-null item that is not a SessionsModel throws ClassCastException at the cast.
     */
    private val upcomingSessionCallback = IndexedObjectListener { position, item ->
        sendSessionData(position, item as SessionsModel?)
    }

    private val previousSessionCallback = IndexedObjectListener { position, item ->
        sendSessionData(position, item as SessionsModel?)
    }

    /** Asks for the meeting permissions; once all are granted the live session is joined. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.isNotEmpty() && granted.values.all { it }) {
            // Writing the selected session's id here is what moves the join forward; if no session
            // was selected the value becomes null.
            viewModel.detailsLiveData.value = viewModel.doubtClearanceLiveData.value?.id
        }
    }

    /** The navigation arguments, as the click handlers name them. */
    val args: StaticPageNavAction
        get() = arg

    /** Starts the meeting SDK (the join follows its initialize result). */
    fun getZoomSdk() = startNewMeeting()

    /** Opens a tapped session of kind [type] ("past": its recording or page). */
    fun onSessionClicked(type: String, item: SessionsModel?) {
        // Only the kind at types[0] ("past") reacts, and it always reports position 0. For
        // example, ("live", item) does nothing.
        if (type == types[0]) sendSessionData(0, item)
    }

    /** As onSessionClicked with the kind given by its index in [types]. */
    fun onSessionClicked(typeIndex: Int, item: SessionsModel?) = onSessionClicked(types[typeIndex], item)

    /** The navigation arguments, as the session row callback names them. */
    val sessionArgs: StaticPageNavAction
        get() = arg

    /**
     * Works in a fixed order: copy the arguments into the view model, build the adapters, fill the
     * static views, set up the observers, then start the list requests. The requests come last, so
     * their results arrive at adapters that already exist.
     */
    override fun initViews() {

        // Stores a fresh read-only copy of the argument list, so later changes to it do not reach
        // the view model's value.
        viewModel.liveTutorialLiveData.value = arg.sessionViewData.toMutableList().toList()
        viewModel.webinarLiveData.value = arg.comeFrom
        viewModel.doubtClearanceLiveData.value = arg.selectedItemData

        // Live tutoring uses SessionCardAdapter for upcoming rows, while doubt clearance and
        // webinars share UpcomingSessionDelegate. Each row holder is built from a calendar layout
        // inflated without a parent.
        when (viewModel.webinarLiveData.value) {
            Session.LIVE_TUTORING -> {
                val upcomingSessionAdapter = SessionCardAdapter(
                    SessionCalendarBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        null,
                        false
                    ),
                )

                upComingSessionsAdapter = ItemListAdapter(
                    lifecycleOwner = upcomingSessionCallback,
                    holder = upcomingSessionAdapter
                )
            }

            Session.DOUBT_CLEARANCE_SESSIONS, Session.WEBINARS -> {
                val upcomingSessionAdapter = UpcomingSessionDelegate(
                    SessionCalendarBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        null,
                        false
                    )
                )
                upComingSessionsAdapter = ItemListAdapter(
                    lifecycleOwner = upcomingSessionCallback,
                    holder = upcomingSessionAdapter
                )
            }

            else -> {}
        }
        // Both lists get the same decoration: right spacing from size_1, top and bottom from
        // common_margin, vertical orientation.
        binding.rvUpcomingSessions.adapter = upComingSessionsAdapter
        binding.rvUpcomingSessions.addItemDecoration(
            EdgeSpacingDecoration(
                rightSpaceInPx = requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                bottomSpaceInPx = requireContext().resources.getDimension(R.dimen.common_margin)
                    .toInt(),
                topSpaceInPx = requireContext().resources.getDimension(R.dimen.common_margin)
                    .toInt(),
                orientation = RecyclerView.VERTICAL
            )
        )

        // Past sessions use WatchNowSessionDelegate for every kind, so only the upcoming adapter
        // depends on the kind.
        val previousSessionAdapter = WatchNowSessionDelegate(
            ItemPreviousSessionBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
        )
        previousSessionsAdapter = ItemListAdapter(
            lifecycleOwner = previousSessionCallback,
            holder = previousSessionAdapter
        )
        binding.rvPreviousSessions.adapter = previousSessionsAdapter
        binding.rvPreviousSessions.addItemDecoration(
            EdgeSpacingDecoration(
                rightSpaceInPx = requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                bottomSpaceInPx = requireContext().resources.getDimension(R.dimen.common_margin)
                    .toInt(),
                topSpaceInPx = requireContext().resources.getDimension(R.dimen.common_margin)
                    .toInt(),
                orientation = RecyclerView.VERTICAL
            )
        )

        // Fetch and display session title
        binding.tvSessionTitle.text = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.title.orEmpty()

        (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.imgUrl?.let {
            // The image is loaded only when the selected session has an image URL; otherwise the
            // view keeps its layout image.
            binding.ivSessionImage.loadImage(url = it)
        }

        // With no else branch, this when expression compiles only because these three branches
        // cover every value of comeFrom's type.
        binding.tvSessionType.text = when (arg.comeFrom) {
            Session.LIVE_TUTORING -> getString(R.string.live_tutoring)
            Session.DOUBT_CLEARANCE_SESSIONS -> getString(R.string.doubt_clearance)
            Session.WEBINARS -> getString(R.string.webinars)
        }

        // Mentor Info Group
        val mentorAvail = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.mentors?.firstOrNull()
        // Only the first mentor is shown; with no mentor, or no selected session, the whole mentor
        // group is hidden.
        if (mentorAvail != null) {
            binding.groupMentorInfo.show()
            val imgUrl  = mentorAvail.mentorImgUrl
            val mentorname = mentorAvail.name
            val seperator =  " | "
            val qualification =  mentorAvail.qual
            val specialization = mentorAvail.spec

            // The separator is coloured orange1 over its full length (3 characters), and the
            // qualification and specialization keep the default colour.
            val spannable = SpannableString(seperator)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange1
                    )
                ), 0, spannable.toString().length, 0
            )

            // For example, qual "MBBS" and spec "Surgery" give "MBBS | Surgery". An empty or null
            // spec gives just "MBBS", and a null qual with spec "Surgery" gives " | Surgery".
            val str = SpannableStringBuilder()
            qualification?.let { str.append(it) }

            // The separator is added only together with a non-empty specialization, so there is
            // never a trailing separator.
            specialization?.let {
                if(specialization.isNotEmpty()){
                    str.append(spannable)
                    str.append(specialization)
                }

            }

            with(binding.mentorProfile) {
                setImageUrl(url = imgUrl)
                setName(name = mentorname)
                setQualificationSubjectSpan(str)
                specQualificationGroup.hide()
                lineView.hide()
            }

        } else binding.groupMentorInfo.hide()


        // The same title fills both tvSessionTitle and tvTitle.
        binding.tvTitle.text = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.title.orEmpty()
        val topic = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.topic
        // The topic row is shown only for a non-empty topic and never for webinars; its label
        // (textView3) is shown or hidden with it.
        if (!topic.isNullOrEmpty() && arg.comeFrom != Session.WEBINARS) {
            binding.textView3.show()
            binding.tvTopic.show()
            binding.tvTopic.text =  (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.topic.orEmpty()
        } else {
            binding.textView3.hide()
            binding.tvTopic.hide()
        }

        // The about label, its text and the divider line are shown or hidden together.
        val about = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.about
        if (!about.isNullOrEmpty()) {
            binding.tvAboutTopic.show()
            binding.tvAboutInfo.show()
            binding.tvAboutInfo.text =  (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.about.orEmpty()
            binding.line.show()

        } else {
            binding.tvAboutTopic.hide()
            binding.tvAboutInfo.hide()
            binding.line.hide()
        }

        binding.tvRecommended.text =  (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.recommended.orEmpty()
        binding.tvObjectives.text =  (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.objs.orEmpty()

        // time exists
        if (!(viewModel.doubtClearanceLiveData.value as SessionsModel?)?.time.isNullOrEmpty()) {
            // A null or empty time leaves the layout's own text in place.
            binding.tvTime.text =  (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.time
        }

         // A missing type becomes "", which matches no branch below, so the button and status keep
         // their layout state.
         val status = (viewModel.doubtClearanceLiveData.value as SessionsModel?)?.type.orEmpty()

         when (status) {
            "past" -> {

                binding.btnJoinNow.show()
                binding.btnJoinNow.text = getString(R.string.watch_now)
                binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_4
                        )
                    )
                // Capitalises the first character for the badge, for example "past" becomes
                // "Past". The upcoming branch does the same, giving "Upcoming".
                binding.tvStatus.text = status.replaceFirstChar { char -> char.uppercase()  }
            }

            "upcoming" -> {
                binding.btnJoinNow.hide()
                binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.day_night_gray2_white8
                        )
                    )
                binding.tvStatus.text = status.replaceFirstChar { char -> char.uppercase()  }
            }

            "live" -> {
                binding.btnJoinNow.show()

                // For live sessions the label depends on the kind: tutoring and webinars get
                // join/live-now, and doubt clearance gets watch/available. Each branch sets both
                // the button text and the status text.
                if(viewModel.webinarLiveData.value == Session.LIVE_TUTORING || viewModel.webinarLiveData.value == Session.WEBINARS){
                    binding.btnJoinNow.text = requireContext().resources.getString(R.string.join_now)
                    binding.tvStatus.text = requireContext().resources.getString(R.string.live_now)

                }

                if(viewModel.webinarLiveData.value == Session.DOUBT_CLEARANCE_SESSIONS){
                    binding.btnJoinNow.text = requireContext().resources.getString(R.string.watch_now)
                    binding.tvStatus.text = requireContext().resources.getString(R.string.available)

                }
                // Every live session gets the red_4 badge, the same tint as past sessions.
                binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_4
                        )
                    )
            }
        }
        // A past session (and any doubt clearance session) opens its recording; a live one is
        // joined once the meeting permissions are granted.
        binding.btnJoinNow.setOnClickListener(SessionDetailsClickListener(this, 3))

        // Both "view all" links get the same text through the shared extension.
        binding.tvViewAllUpcomingSessions.setViewAllText(requireContext().getString(R.string.view_all))

        binding.tvViewAllPreviousSessions.setViewAllText(requireContext().getString(R.string.view_all))

        binding.tvAboutTopic.text = when (arg.comeFrom) {
            Session.LIVE_TUTORING -> getString(R.string.about_live_tutoring)
            Session.DOUBT_CLEARANCE_SESSIONS -> getString(R.string.about_doubt_clearance_sessions)
            Session.WEBINARS -> getString(R.string.about_webinar)
        }

        // The meeting token starts the meeting flow, once per fetch (the callback takes each value
        // once): the SDK is initialised with it, or the server's refusal is shown.
        viewModel.detailsMappedLiveData.observe(viewLifecycleOwner, SessionDetailsViewCallback(this, 0).observer)

        // Each kind feeds the two adapters from its own pair of view model streams; each new list
        // replaces the adapter's contents through submitList.
        when (arg.comeFrom) {
            Session.LIVE_TUTORING -> {
                viewModel.subjectPageDetails.observe(viewLifecycleOwner) {
                    upComingSessionsAdapter.submitList(it)
                }
                viewModel.statusMappedLiveData.observe(viewLifecycleOwner) {
                    previousSessionsAdapter.submitList(it)
                }
            }

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                viewModel.timeMappedLiveData.observe(viewLifecycleOwner) {
                    upComingSessionsAdapter.submitList(it)
                }
                viewModel.topicMappedLiveData.observe(viewLifecycleOwner) {
                    previousSessionsAdapter.submitList(it)
                }
            }

            Session.WEBINARS -> {
                viewModel.mentorsMappedLiveData.observe(viewLifecycleOwner) {
                    upComingSessionsAdapter.submitList(it)
                }
                viewModel.objectivesMappedLiveData.observe(viewLifecycleOwner) {
                    previousSessionsAdapter.submitList(it)
                }
            }
        }

         binding.tvViewAllPreviousSessions.setOnClickListener { viewAllPreviousSessions() }
         binding.tvViewAllUpcomingSessions.setOnClickListener { viewAllUpcomingSessions() }


        // An empty listener makes the calendar card clickable, so taps land on it and do nothing.
        val view: View = binding.includeCalendar.calendarCard
        view.setOnClickListener {
        }

        // Each kind asks for its own upcoming and past lists, built with the UPCOMING and PAST tab
        // keys; the results reach the streams observed above.
        when(arg.comeFrom){
            Session.LIVE_TUTORING -> {
                // upcoming (Live Tutoring)
                viewModel.getUpcomingSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.UPCOMING.key)
                )
                // past (Live Tutoring)
                viewModel.getPastSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.PAST.key)
                )

            }

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                // upcoming (Doubt clearance)
                viewModel.getUpcomingDoubtClearanceSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.UPCOMING.key)
                )

                // past (Doubt clearance)
                viewModel.getPastDoubtClearanceSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.PAST.key)
                )

            }
            Session.WEBINARS -> {

                // upcoming (Webinars)
                viewModel.getUpcomingWebinarSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.UPCOMING.key)
                )
                // past (Webinars)
                viewModel.getPastWebinarSessionsData(
                    viewAllRequest = createViewAllRequest(tab = ViewAllFilterTab.PAST.key)
                )

            }
        }
    }

    override fun onFragmentResumed() {
        // Only live tutoring gets its own screen name; any other kind, webinars included, is
        // logged under the second name.
        viewModel.logScreen(if(viewModel.webinarLiveData.value == Session.LIVE_TUTORING) "Live_Tutoring_Details" else "Doubt_Clearance_Details")
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Builds a request for the current session id and tab, with 0 and the view model's limit as
     * the second and third arguments.
     */
    fun createViewAllRequest(tab: String): ViewAllRequest =
        ViewAllRequest(arg.sessionId, 0, viewModel.limit, tab)

    /**
     * Ignores a null item; otherwise it passes the item, 0, the position and the item's confRef to
     * the view model.
     */
    fun sendSessionData(position: Int, item: SessionsModel?) {
        if (item != null) {
            val confRef = item.confRef
            viewModel.sendSessionData(item, 0, position, confRef)
        }
    }

    /**
     * Sends the tap to the view model method for the current kind; each of the three kinds has its
     * own upcoming method.
     */
    private fun viewAllUpcomingSessions() {
        when(arg.comeFrom){

            Session.DOUBT_CLEARANCE_SESSIONS -> {

                viewModel.viewAllUpcomingDoubtClearanceSessions()

            }

            Session.LIVE_TUTORING -> {
                viewModel.viewAllUpcomingSessions()
            }
            Session.WEBINARS -> {
                viewModel.viewAllUpcomingWebinarSessions()

            }
        }
    }

    /**
     * Mirrors viewAllUpcomingSessions for the past lists.
     */
    private fun viewAllPreviousSessions() {
        when(arg.comeFrom){

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                viewModel.viewAllPastDoubtClearanceSessions()
            }

            Session.LIVE_TUTORING -> {

                viewModel.viewAllPastSessions()
            }

            Session.WEBINARS -> {
                viewModel.viewAllPastWebinarSessions()
            }
        }

    }


    companion object {
        const val defaultFlag = 0

        /** Session kinds as the server names them. */
        val types = arrayOf("past", "live", "upcoming")

        /** What joining a live session needs: camera and microphone. */
        val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }


    /**
     * Shows the progress bar before initialising; onZoomSDKInitializeResult hides it again.
     */
    private fun startNewMeeting() {
        showProgressbar()
        initSDK()
    }

    private fun initSDK() {

        // The app holds no SDK secret, so the SDK refuses this call; the join initializes it with
        // the server's meeting token (SessionDetailsViewCallback).
        ZoomSDK.getInstance().initialize(requireContext(), BuildConfig.ZOOM_APP_KEY, null, sdkInitializeListener)

    }

    /**
     * The listener is added only after a successful initialisation, so removal is attempted only
     * when the SDK reports itself initialised.
     */
    override fun onDestroy() {
        val zoomSDK = ZoomSDK.getInstance()
        if (zoomSDK.isInitialized) {
            zoomSDK.meetingService.removeListener(listener)
        }
        super.onDestroy()
    }

    override fun onMeetingParameterNotification(parameter: MeetingParameter?) {}

    /**
     * Only logs the status; the screen state does not change.
     */
    override fun onMeetingStatusChanged(status: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        if (status == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4) {
            AppLog.logger.e(logTag(), "onMeetingStatusChanged: Version of ZoomSDK is too low!")
        }
        if (status == MeetingStatus.MEETING_STATUS_IDLE || status == MeetingStatus.MEETING_STATUS_FAILED) {
            AppLog.logger.e(logTag(), "onMeetingStatusChanged: Idle or Meeting is failed.")
        }
    }

        override fun onZoomAuthIdentityExpired() {
        AppLog.logger.d("${logTag()} : ZoomAuthExpired")
    }

        override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        // If the fragment is no longer attached when the SDK reports back, there is nothing to
        // join from, so the callback returns.
        val activity = this.activity ?: return

        // Reads the meeting id stored by the permission launcher as text; a null value becomes the
        // text "null".
        val confNumber = viewModel.detailsLiveData.value.toString()
        // The profile name comes from preferences under "PROFILE_NAME", with "" as the default.
        val displayName = viewModel.prefs.getString("PROFILE_NAME","")

        // Hidden before the error check, so the bar goes away on both success and failure.
        hideProgressbar()

        // A non-zero code is only logged, so a failed initialisation ends the flow with no message
        // to the user.
        if (errorCode != 0) {
            AppLog.logger.d(ZoomMeetingHelper.logTag(), "onZoomSDKInitializeResult, errorCode=$errorCode, internalErrorCode=$internalErrorCode")
        } else {
            AppLog.logger.d(ZoomMeetingHelper.logTag(), "onZoomSDKInitializeResult: success")
            // Adds this fragment as the meeting listener before joining, so the status changes of
            // the join reach onMeetingStatusChanged.
            ZoomSDK.getInstance().meetingService?.addListener(listener)

            // Makes the SDK show its meeting in MyNewMeetingActivity instead of its default
            // screen.
            ZoomSDK.getInstance().zoomUIService.setNewMeetingUI(MyNewMeetingActivity::class.java)

            // An idle service starts a new join; any other status brings back the meeting already
            // in progress instead of joining twice.
            ZoomSDK.getInstance().meetingService?.let { meetingService ->
                if (meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                    // A null profile name is passed as "".
                    startMeeting(activity = activity, displayName = displayName ?: "", meetingNo =  confNumber)
                } else {
                    meetingService.returnToMeeting(activity)
                }
            }
        }
    }

    private fun showProgressbar() {
        getProgressBar()?.show()
    }

    private fun hideProgressbar() {
        getProgressBar()?.hide()
    }


    private fun startMeeting(activity: android.content.Context, meetingNo: String, displayName: String) {
        val zoomSDK: ZoomSDK = ZoomSDK.getInstance()

        // Check if the Zoom SDK is initialized
        if (!zoomSDK.isInitialized) {
            // Checks again here, so a call while the SDK is not initialised ends with only a log
            // line.
            Log.i("ZOOM_SDK", "startMeeting: ZoomSDK has not been initialized successfully")
            return
        }

        val meetingService: MeetingService = zoomSDK.meetingService

        // Create JoinMeeting Options Object
        val opts = JoinMeetingOptions()

        // Each flag set to true switches off one default of the SDK meeting screen or audio/video
        // behaviour for this join.
        opts.no_driving_mode = true
        opts.no_invite = true
        opts.no_meeting_end_message = true
        opts.no_titlebar = true
        opts.no_bottom_toolbar = true
        opts.no_dial_in_via_phone = true
        opts.no_dial_out_to_phone = true
        opts.no_disconnect_audio = true
        opts.no_share = true
        opts.no_audio = true
        opts.no_video = true
        opts.meeting_views_options = 4
        opts.no_meeting_error_message = true

        // Create JoinMeetingParam object
        val params = JoinMeetingParams()

        // Joins under the display name and meeting number only; the params carry no password.
        params.displayName = displayName
        params.meetingNo = meetingNo

        // Join the meeting with the options built above
        meetingService.joinMeetingWithParams(activity, params, opts)
    }

    /**
     * Sets up the toolbar and two things that depend on the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        setupToolbar()

        // launchWhenStarted suspends the collector while the view is below STARTED, and the scope
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            SessionDetailsCollector(this@SessionDetailsFragment).collect()
        }

        // A "web_view_update" result sent to this destination makes the view model refresh its
        // data.
        setResultListener(R.id.sessionDetailsFragment, "web_view_update") {
            viewModel.doOnRefresh()
        }

    }
}
