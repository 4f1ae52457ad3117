/*
 * Receives server replies for the session details screen, and type decides how each reply is read.
 * Type 0 expects a ZoomTokenResponse and starts the Zoom SDK with its access token. Type 1 fills
 * the previous-sessions list from a ViewAllResponse, and every other value fills the
 * upcoming-sessions list. Both success and error call the matching ErrorHandlingCallback method
 * first, then update the fragment's views, adapters and error display.
 */
package app.navigation

import api.ErrorHandlingCallback
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.home.ViewAllResponse
import com.zentatra.medace.api.home.ZoomTokenResponse
import com.zentatra.medace.ui.session.SessionDetailsFragment
import filters.hide
import filters.logEvent
import filters.show
import logging.AppLoggerHolder
import us.zoom.sdk.MeetingService
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

class SessionDetailsViewCallback(val fragment: SessionDetailsFragment, val type: Int) : ErrorHandlingCallback<Any?>(
    null,
    handler = fragment
) {
    /**
     * The response is cast to the class its type expects, so a reply of any other class throws
     * ClassCastException here.
     */
    override fun onSuccess(response: Any?) {
        when (type) {
            0 -> {
                val detailsResponse = response as ZoomTokenResponse?
                super.onSuccess(detailsResponse)
                // A null response, or a null or empty token, fails this test. For example, an
                // accessToken of "" goes to the logging branch and the SDK is never touched.
                if(!detailsResponse?.accessToken.isNullOrEmpty()){
                    if (detailsResponse != null) {
                        detailsResponse.accessToken?.let {
                            val view = fragment.getProgressBar()
                            val context = fragment.requireContext()
                            val listener = fragment.listener
                            val selfRef = fragment.selfRef
                            view?.show()

                            val sdk: ZoomSDK = ZoomSDK.getInstance()

                            // The SDK is set to the zoom.us domain with its log off and the
                            // server's token as the JWT, and selfRef goes in as the second
                            // argument to initialize.
                            val params = ZoomSDKInitParams()
                            params.domain = "zoom.us"
                            params.enableLog = false
                            params.jwtToken = it
                            sdk.initialize(
                                context,
                                selfRef,
                                params
                            )
                            // Cache settings and the meeting listener are applied only if the SDK
                            // reports itself initialised at this point, right after initialize
                            // returns. Otherwise nothing more happens in this call.
                            if (sdk.isInitialized) {
                                val openValue = true
                                val meetingSettingsHelper = sdk.meetingSettingsHelper

                                meetingSettingsHelper.disableClearWebKitCache(openValue)


                                val meetingService: MeetingService? = ZoomSDK.getInstance().meetingService


                                meetingService?.addListener(listener)

                            }
                        }
                    }
                }else{
                    val log = AppLoggerHolder.logger
                    // Without a token the callback only records an event and leaves the screen
                    // unchanged.
                    logEvent(this)
                }

            }
            1 -> {
                showViewAllResult(response as ViewAllResponse?)
            }
            else -> {
                showViewAllResult(response as ViewAllResponse?)
            }
        }
    }

    /**
     * Type 0 errors go to the base handler and the fragment's error display. Every other type also
     * swaps its list for the no-sessions layout through showListError.
     */
    override fun onError(e: ServerError?, response: Any?, requestType: Int?, t: Throwable?) {
        when (type) {
            1 -> {
                showListError(e, response as ViewAllResponse?, requestType, t)
            }
            0 -> {
                super.onError(e, response as ZoomTokenResponse?, requestType, t)
                fragment.showError(e, t?.message)
            }
            else -> {
                showListError(e, response as ViewAllResponse?, requestType, t)
            }
        }
    }

    /**
     * Type 1 writes to the previous-sessions views, and any other type to the upcoming ones. In
     * both cases a null response, empty data, or data that toSessionsModels turns into an empty
     * list ends the same way: the list is hidden and the no-sessions layout is shown.
     */
    fun showViewAllResult(response: ViewAllResponse?) {
        when (type) {
            1 -> {
                super.onSuccess(response)
                if (response != null && response.data.isNotEmpty()) {
                    // The raw data is converted using the id of the selected session from the
                    // fragment's args.
                    val dataList =
                        fragment.viewModel.toSessionsModels(fragment.args.selectedItem.id, response.data)
                    if (dataList.isNotEmpty()) {
                        fragment.binding.clPreviousSession.show()
                        fragment.previousSessionsAdapter.submitList(dataList.toList())
                    } else {
                        fragment.binding.rvPreviousSessions.hide()
                        fragment.binding.layoutNoPreviousSessions.root.show()
                    }
                } else {
                    fragment.binding.rvPreviousSessions.hide()
                    fragment.binding.layoutNoPreviousSessions.root.show()
                }
            }
            else -> {
                super.onSuccess(response)
                if (response != null && response.data.isNotEmpty()) {
                    val dataList =
                        fragment.viewModel.toSessionsModels(fragment.args.selectedItem.id, response.data)
                    if (dataList.isNotEmpty()) {
                        fragment.binding.clUpcomingSession.show()
                        fragment.upComingSessionsAdapter.submitList(dataList.toList())
                    } else {
                        fragment.binding.rvUpcomingSessions.hide()
                        fragment.binding.layoutNoUpcomingSessions.root.show()
                    }
                } else {
                    fragment.binding.rvUpcomingSessions.hide()
                    fragment.binding.layoutNoUpcomingSessions.root.show()
                }
            }
        }

    }

    /**
     * Uses the same type split as showViewAllResult. After the base error handling, the chosen
     * list is hidden and its no-sessions layout shown. The server error and the throwable's
     * message, null when there is no throwable, then go to the fragment.
     */
    fun showListError(
        e: ServerError?,
        response: ViewAllResponse?,
        requestType: Int?,
        t: Throwable?
    ) {
        if (type == 1) {
            super.onError(e, response, requestType, t)
            fragment.binding.rvPreviousSessions.hide()
            fragment.binding.layoutNoPreviousSessions.root.show()
            fragment.showError(e, t?.message)
        } else {
            super.onError(e, response, requestType, t)
            fragment.binding.rvUpcomingSessions.hide()
            fragment.binding.layoutNoUpcomingSessions.root.show()
            fragment.showError(e, t?.message)
        }
    }
}
