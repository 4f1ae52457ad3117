/*
 * Each function here is a plain constructor call that passes its parameters on in the same order.
 * Nothing is cached or scoped here, so every call returns a new view model instance, and keeping
 * one instance is left to the caller. @JvmStatic lets Java callers use these as static methods on
 * ViewModelFactory instead of going through INSTANCE.
 */
package app.testsummary2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import api2.PreferenceStore
import app.data.live.RepoLiveDataLoader
import app.home.data.SessionsDependencies
import app.mcq.api.PelviRenApi
import app.repo.RepoHolder
import app.repository.ShortCutDependencies
import app.shortcut.ShortcutViewModel
import app.subscription.SubscriptionRepository
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import com.zentatra.medace.ui.belrito.BelriToViewModel
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel
import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel
import data.bookmark.repo.BookmarkRepository
import offline.OfflineVideoRepository
import studyplan.StudyPlanDataSource
import subjectrepo.SubjectLiveData

/**
 * Constructs the view models whose bindings the view-model provider reaches through a factory
 * call: the TP dashboard, the TP topic details and the updates feed.
 */
object ViewModelFactory {

    /**
     * All seven parameters have different types, so the compiler rejects a swapped argument.
     * Adding a parameter to TPDashboardViewModel means adding it here too.
     */
    @JvmStatic
    fun newDashboardViewModel(
        announcements: SessionsDependencies,
        mcq: PelviRenApi,
        preference: PreferenceStore,
        openEdex: ShortcutViewModel,
        home: SubjectLiveData,
        studyPlan: StudyPlanDataSource,
        subscription: SubscriptionRepository,
    ): TPDashboardViewModel =
        TPDashboardViewModel(announcements, mcq, preference, openEdex, home, studyPlan, subscription)

    /**
     * The SavedStateHandle is passed on as given, so the view model sees only the state the
     * caller's handle holds.
     */
    @JvmStatic
    fun newTopicDetailsViewModel(
        shortCut: ShortCutDependencies,
        bookmark: BookmarkRepository,
        offlineVideo: OfflineVideoRepository,
        savedStateHandle: SavedStateHandle,
        preference: PreferenceStore,
    ): PrinoVexDetailsViewModel =
        PrinoVexDetailsViewModel(shortCut, bookmark, offlineVideo, savedStateHandle, preference)

    /**
     * The Context is passed on unchanged; this function neither chooses nor wraps it. All seven
     * parameter types differ, so a swapped argument does not compile.
     */
    @JvmStatic
    fun newUpdatesViewModel(
        context: Context,
        repoHolder: RepoHolder,
        shortcut: ShortcutViewModel,
        course: RepoLiveDataLoader,
        savedStateHandle: SavedStateHandle,
        preference: PreferenceStore,
        testPrepUserDao: TestPrepUserDao,
    ): BelriToViewModel =
        BelriToViewModel(context, repoHolder, shortcut, course, savedStateHandle, preference, testPrepUserDao)
}
