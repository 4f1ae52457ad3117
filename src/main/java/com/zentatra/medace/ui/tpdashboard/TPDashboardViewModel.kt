package com.zentatra.medace.ui.tpdashboard

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import api.OnceValue
import com.zentatra.medace.api.belrito.Post
import androidx.lifecycle.viewModelScope
import announcements.AnnouncementDataSource
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.MCQResponse
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.model.UserShortCuts
import dashboard.DashboardLoader
import enums.ShortcutType
import home.TopicLiveData
import kotlinx.coroutines.launch
import livedata.LiveDataExtensions
import app.mcq.api.PelviRenApi
import openedex.OpenEdexContract
import api2.PreferenceStore
import studyplan.StudyPlanDataSource
import app.subscription.SubscriptionRepository

class TPDashboardViewModel(
    val announcementsUC: AnnouncementDataSource,
    val mcqUC: PelviRenApi,
    val preference: PreferenceStore,
    val openEdexUC: OpenEdexContract,
    val homeUC: TopicLiveData,
    val studyPlanUC: StudyPlanDataSource,
    val subscriptionUC: SubscriptionRepository,
) : BaseViewModel() {

    var mcqResponse: MCQResponse? = null

    /**
     * Set elsewhere; read and cleared by the fragment when its view is created.
     */
    var shouldRefresh: Boolean = false

    val shortcutsLiveData: MutableLiveData<ArrayList<UserShortCuts>> = MutableLiveData()

    /**
     * Kept here rather than in the adapter so the feed survives view recreation; refreshFeed
     * empties it.
     */
    val feedItems: ArrayList<Post> = arrayListOf<Post>()

    /**
     * The fragment shows the banner section only when this list is non-empty.
     */
    val feelingBookmarks: ArrayList<Any> = arrayListOf<Any>()

    val announcementsLiveData: MutableLiveData<Any> = MutableLiveData()

    val mcqLiveData: MutableLiveData<Any> = MutableLiveData()

    val updatesLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The fragment observes these derived states, not the source LiveData they are built from.
     */
    val announcementsState: MediatorLiveData<Any> = LiveDataExtensions.transform(announcementsLiveData, DashboardLoader(this, 0))

    val mcqState: MediatorLiveData<Any> = LiveDataExtensions.transform(mcqLiveData, DashboardLoader(this, 2))

    val homeLiveData: MutableLiveData<Any> = MutableLiveData()

    val homeState: MediatorLiveData<Any> = LiveDataExtensions.transform(homeLiveData, DashboardLoader(this, 1))

    val openEdexLiveData: MutableLiveData<Any> = MutableLiveData()

    val openEdexState: MediatorLiveData<Any> = LiveDataExtensions.transform(openEdexLiveData, DashboardLoader(this, 3))

    val studyPlanLiveData: MutableLiveData<Any> = MutableLiveData()

    val studyPlanState: MediatorLiveData<Any> = LiveDataExtensions.transform(studyPlanLiveData, DashboardLoader(this, 4))

    val searchQuery: MutableLiveData<String> = MutableLiveData()

    val searchState: MediatorLiveData<Any> = LiveDataExtensions.transform(searchQuery, DashboardLoader(this, 5))

    val subscriptionLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * A null profile yields only the three fixed entries. For example, a profile with a recent
     * course and two shortcuts yields 1 + 2 + 3 = 6 entries, in that order.
     */
    fun buildShortcuts(context: Context, profileData: ProfileResponse?): Unit {
        val shortcutsArrayList = arrayListOf<UserShortCuts>()

        // Build data
        profileData?.let {
            // The recent course, when present, is always the first entry.
            it.recentCourse?.let {
               shortcutsArrayList.add(UserShortCuts(it.courseId, it.name, ShortcutType.RECENT_COURSE))
            }

            it.shortcutsList?.let { shortcuts ->
                if (shortcuts.isNotEmpty()) {
                    // General shortcuts keep the order of the profile's list.
                    shortcuts.map { shortcut ->
                        shortcutsArrayList.add(UserShortCuts(shortcut.courseId, shortcut.name, ShortcutType.GENERAL))
                    }
                }
            }
        }

        // Faculty Connect
        shortcutsArrayList.add(
            UserShortCuts("", context.getString(R.string.faculty_connect), ShortcutType.FACULTY_CONNECT, R.drawable.ic_faculty_connect)
        )

        // Recent Updates
        shortcutsArrayList.add(
            UserShortCuts("", context.getString(R.string.recent_updates), ShortcutType.RECENT_UPDATES, R.drawable.ic_recent_update)
        )

        // Create Shortcut
        shortcutsArrayList.add(
            UserShortCuts("", context.getString(R.string.create_shortcut), ShortcutType.CREATE_SHORTCUT, R.drawable.ic_create_shortcut)
        )

        // Setting value must happen on the main thread, and it replaces the whole list in one
        // step.
        shortcutsLiveData.value = shortcutsArrayList
    }

    fun loadTodayMcq(): Unit {
        // Nothing is emitted when this finishes; readers see the response only once the coroutine
        // has assigned it. The call is cancelled if the view model is cleared first.
        viewModelScope.launch { mcqResponse = mcqUC.getTodayMcq() }
    }

    /** The preferences under the names the dashboard's handlers read. */
    @get:JvmName("preferenceHelperStore")
    val preferenceHelper: PreferenceStore
        get() = preference
    val appPreferences: PreferenceStore
        get() = preference
    @get:JvmName("preferencesStore")
    val preferences: PreferenceStore
        get() = preference

    /** A shortcut to create or delete; its result comes through homeState. */
    val shortCutRequest: MutableLiveData<Any>
        get() = homeLiveData

    /** The result of the app-version check (the update dialog). */
    val errorLiveData: LiveData<*>
        get() = stateFlow

    /** The dashboard cards (announcements) loaded so far. */
    val dashboardItems: ArrayList<Any?> = arrayListOf()

    /** The fixed flashcard/workbook cards. */
    val flashWorkBookItems: MutableLiveData<OnceValue<*>> = MutableLiveData()

    val headerTitle: MutableLiveData<String> = MutableLiveData()

    /** Flags the dashboard's coroutine bodies set (app.dashboard.*Coroutine): a shown message is
     * cleared, the dashboard marked loaded. */
    @JvmField
    val completedMessage: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val dashboardFlag: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val dashboardState: MutableLiveData<Int> = MutableLiveData()

    /** The recent-update posts loaded so far, page after page. */
    val posts: ArrayList<Post> = arrayListOf()

    /** The feed's posts so far, shown by the fragment's observer of subscriptionLiveData (kind 11). */
    val postsResult: MutableLiveData<Any>
        get() = subscriptionLiveData

    /** Reloads the profile, whose answer rebuilds the shortcuts. */
    fun loadShortcuts() {
        openEdexLiveData.value = Unit
    }

    /** Loads the dashboard cards (announcements). */
    suspend fun fetchDashboardItems() {
        announcementsLiveData.value = Unit
    }

    /** Loads the MCQ of the day. */
    suspend fun fetchTodayMcq() {
        mcqLiveData.value = Unit
    }

    /** Loads the dashboard again: profile and shortcuts (then cards), today's MCQ and the study plan. */
    fun refreshData() {
        dashboardItems.clear()
        mcqResponse = null
        openEdexLiveData.value = Unit
        mcqLiveData.value = Unit
        studyPlanLiveData.value = Unit
    }
}
