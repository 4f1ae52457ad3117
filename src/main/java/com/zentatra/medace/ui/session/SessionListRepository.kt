package com.zentatra.medace.ui.session

import androidx.lifecycle.LiveData
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.ViewAllRequest
import viewall.ViewAllFetcher

/**
 * The session lists by kind for the view-all request function: live tutoring (all), doubt
 * clearance (previous) and webinars (upcoming), each a page of sessions.
 */
class SessionListRepository(private val fetcher: ViewAllFetcher) {
    fun getAllSessions(request: ViewAllRequest): LiveData<List<SessionsModel>> = fetcher.requestViewAll(request)

    fun getPreviousSessions(request: ViewAllRequest): LiveData<List<SessionsModel>> = fetcher.fetchViewAll(request)

    fun getUpcomingSessions(request: ViewAllRequest): LiveData<List<SessionsModel>> = fetcher.loadViewAll(request)
}
