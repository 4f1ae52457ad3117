/*
 * Builds the view-model level graph for one view-model scope: 72 ViewModelBindingProvider objects,
 * ids 0 to 71, each holding the singleton component, this component and its id, are aliased under
 * view-model names and handed to Hilt through getHiltViewModelMap. That map pairs the providers,
 * by list position, with class names from viewModelNames and loads each class by name, so the two
 * orders must agree. The companion's 22 injectors set prefs, generalUseCase and analyticHelper on
 * an already built model from singleton providers 0, 14 and 15. provideDissectionRepository
 * assembles an ApiServices from singleton providers 4 and 11.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Provider
import com.zentatra.medace.api.endpoints.DissectionService
import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixViewModel
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel
import com.zentatra.medace.ui.peltetix.VideoDownloadViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPFlashcardListViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookmarkViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPSubjectLandingViewModel
import com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel
import com.zentatra.medace.ui.pyqs.TestModeViewModel
import com.zentatra.medace.ui.test.TestViewModel
import com.zentatra.medace.ui.test.mcqs.PelviRenViewModel
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import com.zentatra.medace.ui.test.summary.TestSummaryViewModel
import com.zentatra.medace.ui.topic.TopicDetailsViewModel
import com.zentatra.medace.ui.topic.TopicListViewModel
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel
import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel
import com.zentatra.medace.ui.velrefen.VelreFenViewModel
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel
import com.zentatra.medace.ui.belrito.BelriToViewModel
import com.zentatra.medace.ui.webview.WebViewModel
import api2.FirebaseAnalyticsHelper
import api2.PreferenceStore
import api2.RequestHeadersProvider
import app.adapter.util.ServiceHolder
import app.api.ApiServices
import app.dissection3.DissectionServiceHolder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import retrofit2.Retrofit

/**
 * Implements ViewModelFactoriesEntryPoint, whose two map methods below are what Hilt's view-model
 * factory reads; in this class activityRetainedComponent is read only by viewModelNames.
 */
class ViewModelComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle
) : ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {

    /**
     * Each provider is built during construction with this component passed in, while the fields
     * declared after it are still unassigned.
     */
    val viewModelProvider0 = ViewModelBindingProvider(singletonComponent, this, 0)
    val viewModelProvider1 = ViewModelBindingProvider(singletonComponent, this, 1)
    val viewModelProvider2 = ViewModelBindingProvider(singletonComponent, this, 2)
    val viewModelProvider3 = ViewModelBindingProvider(singletonComponent, this, 3)
    val viewModelProvider4 = ViewModelBindingProvider(singletonComponent, this, 4)
    val viewModelProvider5 = ViewModelBindingProvider(singletonComponent, this, 5)
    val viewModelProvider6 = ViewModelBindingProvider(singletonComponent, this, 6)
    val viewModelProvider7 = ViewModelBindingProvider(singletonComponent, this, 7)
    val viewModelProvider8 = ViewModelBindingProvider(singletonComponent, this, 8)
    val viewModelProvider9 = ViewModelBindingProvider(singletonComponent, this, 9)
    val viewModelProvider10 = ViewModelBindingProvider(singletonComponent, this, 10)
    val viewModelProvider11 = ViewModelBindingProvider(singletonComponent, this, 11)
    val viewModelProvider12 = ViewModelBindingProvider(singletonComponent, this, 12)
    val viewModelProvider13 = ViewModelBindingProvider(singletonComponent, this, 13)
    val viewModelProvider14 = ViewModelBindingProvider(singletonComponent, this, 14)
    val viewModelProvider15 = ViewModelBindingProvider(singletonComponent, this, 15)
    val viewModelProvider16 = ViewModelBindingProvider(singletonComponent, this, 16)
    val viewModelProvider17 = ViewModelBindingProvider(singletonComponent, this, 17)
    val viewModelProvider18 = ViewModelBindingProvider(singletonComponent, this, 18)
    val viewModelProvider19 = ViewModelBindingProvider(singletonComponent, this, 19)
    val viewModelProvider20 = ViewModelBindingProvider(singletonComponent, this, 20)
    val viewModelProvider21 = ViewModelBindingProvider(singletonComponent, this, 21)
    val viewModelProvider22 = ViewModelBindingProvider(singletonComponent, this, 22)
    val viewModelProvider23 = ViewModelBindingProvider(singletonComponent, this, 23)
    val viewModelProvider24 = ViewModelBindingProvider(singletonComponent, this, 24)
    val viewModelProvider25 = ViewModelBindingProvider(singletonComponent, this, 25)
    val viewModelProvider26 = ViewModelBindingProvider(singletonComponent, this, 26)
    val viewModelProvider27 = ViewModelBindingProvider(singletonComponent, this, 27)
    val viewModelProvider28 = ViewModelBindingProvider(singletonComponent, this, 28)
    val viewModelProvider29 = ViewModelBindingProvider(singletonComponent, this, 29)
    val viewModelProvider30 = ViewModelBindingProvider(singletonComponent, this, 30)
    val viewModelProvider31 = ViewModelBindingProvider(singletonComponent, this, 31)
    val viewModelProvider32 = ViewModelBindingProvider(singletonComponent, this, 32)
    val viewModelProvider33 = ViewModelBindingProvider(singletonComponent, this, 33)
    val viewModelProvider34 = ViewModelBindingProvider(singletonComponent, this, 34)
    val viewModelProvider35 = ViewModelBindingProvider(singletonComponent, this, 35)
    /**
     * Ids are consecutive, so the declaration named viewModelProvidern always carries id n.
     */
    val viewModelProvider36 = ViewModelBindingProvider(singletonComponent, this, 36)
    val viewModelProvider37 = ViewModelBindingProvider(singletonComponent, this, 37)
    val viewModelProvider38 = ViewModelBindingProvider(singletonComponent, this, 38)
    val viewModelProvider39 = ViewModelBindingProvider(singletonComponent, this, 39)
    val viewModelProvider40 = ViewModelBindingProvider(singletonComponent, this, 40)
    val viewModelProvider41 = ViewModelBindingProvider(singletonComponent, this, 41)
    val viewModelProvider42 = ViewModelBindingProvider(singletonComponent, this, 42)
    val viewModelProvider43 = ViewModelBindingProvider(singletonComponent, this, 43)
    val viewModelProvider44 = ViewModelBindingProvider(singletonComponent, this, 44)
    val viewModelProvider45 = ViewModelBindingProvider(singletonComponent, this, 45)
    val viewModelProvider46 = ViewModelBindingProvider(singletonComponent, this, 46)
    val viewModelProvider47 = ViewModelBindingProvider(singletonComponent, this, 47)
    val viewModelProvider48 = ViewModelBindingProvider(singletonComponent, this, 48)
    val viewModelProvider49 = ViewModelBindingProvider(singletonComponent, this, 49)
    val viewModelProvider50 = ViewModelBindingProvider(singletonComponent, this, 50)
    val viewModelProvider51 = ViewModelBindingProvider(singletonComponent, this, 51)
    val viewModelProvider52 = ViewModelBindingProvider(singletonComponent, this, 52)
    val viewModelProvider53 = ViewModelBindingProvider(singletonComponent, this, 53)
    val viewModelProvider54 = ViewModelBindingProvider(singletonComponent, this, 54)
    val viewModelProvider55 = ViewModelBindingProvider(singletonComponent, this, 55)
    val viewModelProvider56 = ViewModelBindingProvider(singletonComponent, this, 56)
    val viewModelProvider57 = ViewModelBindingProvider(singletonComponent, this, 57)
    val viewModelProvider58 = ViewModelBindingProvider(singletonComponent, this, 58)
    val viewModelProvider59 = ViewModelBindingProvider(singletonComponent, this, 59)
    val viewModelProvider60 = ViewModelBindingProvider(singletonComponent, this, 60)
    val viewModelProvider61 = ViewModelBindingProvider(singletonComponent, this, 61)
    val viewModelProvider62 = ViewModelBindingProvider(singletonComponent, this, 62)
    val viewModelProvider63 = ViewModelBindingProvider(singletonComponent, this, 63)
    val viewModelProvider64 = ViewModelBindingProvider(singletonComponent, this, 64)
    val viewModelProvider65 = ViewModelBindingProvider(singletonComponent, this, 65)
    val viewModelProvider66 = ViewModelBindingProvider(singletonComponent, this, 66)
    val viewModelProvider67 = ViewModelBindingProvider(singletonComponent, this, 67)
    val viewModelProvider68 = ViewModelBindingProvider(singletonComponent, this, 68)
    val viewModelProvider69 = ViewModelBindingProvider(singletonComponent, this, 69)
    val viewModelProvider70 = ViewModelBindingProvider(singletonComponent, this, 70)
    /**
     * Id 71 is the last, giving 72 providers, so viewModelNames must list exactly 72 names. With
     * 73 names, providers[72] throws IndexOutOfBoundsException; with 71, webViewModelProvider gets
     * no map entry.
     */
    val viewModelProvider71 = ViewModelBindingProvider(singletonComponent, this, 71)

    // The same providers under the names HiltViewModelFactory (app.viewmodel.factory) maps them by,
    // in id order.
    @JvmField val accountVerificationViewModelProvider: Provider<Any> = viewModelProvider0
    /**
     * Each alias is the numbered provider itself, typed as Provider<Any>; getHiltViewModelMap
     * casts it to Provider<ViewModel> later.
     */
    @JvmField val accountViewModelProvider: Provider<Any> = viewModelProvider1
    @JvmField val appShareViewModelProvider: Provider<Any> = viewModelProvider2
    @JvmField val bsDissectionListViewModelProvider: Provider<Any> = viewModelProvider3
    @JvmField val basicScienceDashboardViewModelProvider: Provider<Any> = viewModelProvider4
    @JvmField val bookMarkBottomSheetViewModelProvider: Provider<Any> = viewModelProvider5
    @JvmField val bookMarkViewModelProvider: Provider<Any> = viewModelProvider6
    @JvmField val buySubscriptionViewModelProvider: Provider<Any> = viewModelProvider7
    @JvmField val ctCreateTestViewModelProvider: Provider<Any> = viewModelProvider8
    @JvmField val ctReviewViewModelProvider: Provider<Any> = viewModelProvider9
    @JvmField val cancelDeleteRequestViewModelProvider: Provider<Any> = viewModelProvider10
    @JvmField val chapterAndTopicFilterViewModelProvider: Provider<Any> = viewModelProvider11
    @JvmField val checkOutOptionsViewModelProvider: Provider<Any> = viewModelProvider12
    @JvmField val createPlayListViewModelProvider: Provider<Any> = viewModelProvider13
    @JvmField val createStudyPlanViewModelProvider: Provider<Any> = viewModelProvider14
    @JvmField val deleteAccountViewModelProvider: Provider<Any> = viewModelProvider15
    @JvmField val dissectionVideoDetailsViewModelProvider: Provider<Any> = viewModelProvider16
    @JvmField val editPhotoViewModelProvider: Provider<Any> = viewModelProvider17
    @JvmField val facultyViewModelProvider: Provider<Any> = viewModelProvider18
    @JvmField val feedbackViewModelProvider: Provider<Any> = viewModelProvider19
    @JvmField val flashCardViewModelProvider: Provider<Any> = viewModelProvider20
    @JvmField val freeTrailViewModelProvider: Provider<Any> = viewModelProvider21
    @JvmField val gtInstructionsViewModelProvider: Provider<Any> = viewModelProvider22
    @JvmField val getStartedViewModelProvider: Provider<Any> = viewModelProvider23
    @JvmField val getStartedWithSubscriptionViewModelProvider: Provider<Any> = viewModelProvider24
    @JvmField val lmsViewModelProvider: Provider<Any> = viewModelProvider25
    @JvmField val landingViewModelProvider: Provider<Any> = viewModelProvider26
    @JvmField val learnViewModelProvider: Provider<Any> = viewModelProvider27
    /**
     * loginViewModelProvider is id 28, so it pairs with viewModelNames[28], the 29th name.
     */
    @JvmField val loginViewModelProvider: Provider<Any> = viewModelProvider28
    @JvmField val mcqViewModelProvider: Provider<Any> = viewModelProvider29
    @JvmField val pelteTixViewModelProvider: Provider<Any> = viewModelProvider30
    @JvmField val notesDialogViewModelProvider: Provider<Any> = viewModelProvider31
    @JvmField val notificationsViewModelProvider: Provider<Any> = viewModelProvider32
    @JvmField val overdueTaskViewModelProvider: Provider<Any> = viewModelProvider33
    @JvmField val parentDashboardViewModelProvider: Provider<Any> = viewModelProvider34
    @JvmField val paymentStatusViewModelProvider: Provider<Any> = viewModelProvider35
    @JvmField val paymentViewModelProvider: Provider<Any> = viewModelProvider36
    @JvmField val policyViewModelProvider: Provider<Any> = viewModelProvider37
    @JvmField val reportFeedbackViewModelProvider: Provider<Any> = viewModelProvider38
    @JvmField val searchViewModelProvider: Provider<Any> = viewModelProvider39
    @JvmField val sessionDetailsViewModelProvider: Provider<Any> = viewModelProvider40
    @JvmField val sessionListViewModelProvider: Provider<Any> = viewModelProvider41
    /**
     * The alias name plays no part in pairing, which goes only by position in the list built in
     * getHiltViewModelMap.
     */
    @JvmField val torvaLinViewModelProvider: Provider<Any> = viewModelProvider42
    @JvmField val studyPlanViewModelProvider: Provider<Any> = viewModelProvider43
    @JvmField val studyPlannerFilterViewModelProvider: Provider<Any> = viewModelProvider44
    @JvmField val subjectiveReviewViewModelProvider: Provider<Any> = viewModelProvider45
    @JvmField val dordeTroViewModelProvider: Provider<Any> = viewModelProvider46
    @JvmField val submitTestViewModelProvider: Provider<Any> = viewModelProvider47
    @JvmField val subscriptionDetailsViewModelProvider: Provider<Any> = viewModelProvider48
    @JvmField val subscriptionsListViewModelProvider: Provider<Any> = viewModelProvider49
    @JvmField val tpDashboardViewModelProvider: Provider<Any> = viewModelProvider50
    @JvmField val tpFlashcardListViewModelProvider: Provider<Any> = viewModelProvider51
    @JvmField val tpMyBookmarkViewModelProvider: Provider<Any> = viewModelProvider52
    @JvmField val tpSubjectDetailsViewModelProvider: Provider<Any> = viewModelProvider53
    @JvmField val tpSubjectLandingViewModelProvider: Provider<Any> = viewModelProvider54
    @JvmField val prinoVexDetailsViewModelProvider: Provider<Any> = viewModelProvider55
    @JvmField val pelviRenReviewViewModelProvider: Provider<Any> = viewModelProvider56
    @JvmField val pelviRenViewModelProvider: Provider<Any> = viewModelProvider57
    @JvmField val testModeViewModelProvider: Provider<Any> = viewModelProvider58
    @JvmField val testSubjectiveViewModelProvider: Provider<Any> = viewModelProvider59
    @JvmField val testSummaryViewModelProvider: Provider<Any> = viewModelProvider60
    @JvmField val testViewModelProvider: Provider<Any> = viewModelProvider61
    @JvmField val topicDetailsViewModelProvider: Provider<Any> = viewModelProvider62
    @JvmField val topicListViewModelProvider: Provider<Any> = viewModelProvider63
    @JvmField val tpCreateShortcutViewModelProvider: Provider<Any> = viewModelProvider64
    @JvmField val velreFenViewModelProvider: Provider<Any> = viewModelProvider65
    @JvmField val alvaTroViewModelProvider: Provider<Any> = viewModelProvider66
    @JvmField val belriToViewModelProvider: Provider<Any> = viewModelProvider67
    @JvmField val videoDownloadBottomSheetViewModelProvider: Provider<Any> = viewModelProvider68
    @JvmField val videoDownloadViewModelProvider: Provider<Any> = viewModelProvider69
    @JvmField val quavaTixViewModelProvider: Provider<Any> = viewModelProvider70
    /**
     * Last alias and last list entry. Adding a view model takes a new numbered provider, an alias,
     * a list entry at the matching position and a name at the same index.
     */
    @JvmField val webViewModelProvider: Provider<Any> = viewModelProvider71

    /**
     * Hilt's view-model map: each injectable view-model class with its provider. The classes are
     * the activity component's view-model names, in id order, so the n-th name goes with
     * viewModelProvidern.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // List position equals id: index 0 is accountVerificationViewModelProvider and index 71 is
        // webViewModelProvider. Swapping two entries silently pairs each class with the other's
        // provider.
        val providers = listOf(accountVerificationViewModelProvider, accountViewModelProvider, appShareViewModelProvider, bsDissectionListViewModelProvider, basicScienceDashboardViewModelProvider, bookMarkBottomSheetViewModelProvider, bookMarkViewModelProvider, buySubscriptionViewModelProvider, ctCreateTestViewModelProvider, ctReviewViewModelProvider, cancelDeleteRequestViewModelProvider, chapterAndTopicFilterViewModelProvider, checkOutOptionsViewModelProvider, createPlayListViewModelProvider, createStudyPlanViewModelProvider, deleteAccountViewModelProvider, dissectionVideoDetailsViewModelProvider, editPhotoViewModelProvider, facultyViewModelProvider, feedbackViewModelProvider, flashCardViewModelProvider, freeTrailViewModelProvider, gtInstructionsViewModelProvider, getStartedViewModelProvider, getStartedWithSubscriptionViewModelProvider, lmsViewModelProvider, landingViewModelProvider, learnViewModelProvider, loginViewModelProvider, mcqViewModelProvider, pelteTixViewModelProvider, notesDialogViewModelProvider, notificationsViewModelProvider, overdueTaskViewModelProvider, parentDashboardViewModelProvider, paymentStatusViewModelProvider, paymentViewModelProvider, policyViewModelProvider, reportFeedbackViewModelProvider, searchViewModelProvider, sessionDetailsViewModelProvider, sessionListViewModelProvider, torvaLinViewModelProvider, studyPlanViewModelProvider, studyPlannerFilterViewModelProvider, subjectiveReviewViewModelProvider, dordeTroViewModelProvider, submitTestViewModelProvider, subscriptionDetailsViewModelProvider, subscriptionsListViewModelProvider, tpDashboardViewModelProvider, tpFlashcardListViewModelProvider, tpMyBookmarkViewModelProvider, tpSubjectDetailsViewModelProvider, tpSubjectLandingViewModelProvider, prinoVexDetailsViewModelProvider, pelviRenReviewViewModelProvider, pelviRenViewModelProvider, testModeViewModelProvider, testSubjectiveViewModelProvider, testSummaryViewModelProvider, testViewModelProvider, topicDetailsViewModelProvider, topicListViewModelProvider, tpCreateShortcutViewModelProvider, velreFenViewModelProvider, alvaTroViewModelProvider, belriToViewModelProvider, videoDownloadBottomSheetViewModelProvider, videoDownloadViewModelProvider, quavaTixViewModelProvider, webViewModelProvider)
        // Names are resolved through the loader that loaded this class.
        val loader = ViewModelComponentImpl::class.java.classLoader
        // LinkedHashMap keeps entries in id order. If two names are equal, the later provider
        // replaces the earlier one and the map ends up with fewer than 72 entries.
        val map = LinkedHashMap<Class<*>, Provider<ViewModel>>()
        // viewModelNames builds a new HiltViewModelMap on each read, and forEachIndexed reads it
        // once here. Class.forName with initialize set to false loads a class without running its
        // static initializers and throws ClassNotFoundException for a name the loader can't find.
        viewModelNames.forEachIndexed { index, name ->
            map[Class.forName(name, false, loader)] = providers[index] as Provider<ViewModel>
        }
        // A new map is built on every call, so callers never share one instance.
        return map
    }

    /**
     * No view model here takes assisted arguments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The injectable view-model names in id order, as the activity component lists them.
     */
    val viewModelNames: List<String>
        get() = HiltViewModelMap(singletonComponent, activityRetainedComponent).getViewModels().a.toList()

    /**
     * The injectors run on a model that already exists and overwrite its fields. Each of the 22
     * sets prefs, generalUseCase and analyticHelper, in that order, from singleton ids 0, 14 and
     * 15.
     */
    companion object {

        // ── ViewModel field injectors ──

        @JvmStatic
        fun injectTestViewModel(instance: ViewModelComponentImpl, model: TestViewModel) {
            // with() makes serviceProvider0, 14 and 15 resolve to the singleton component's
            // fields, not to members of this view-model component.
            with(instance.singletonComponent) {
                // get() is called on every injection, so whether two models share one
                // PreferenceStore depends on provider 0. A value of another type throws
                // ClassCastException before the field is set.
                model.prefs = serviceProvider0.get() as PreferenceStore
                // If this get() or its cast throws, prefs is already assigned and analyticHelper
                // is not.
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                // Id 15 is the same provider object the singleton also exposes through its
                // analyticHelper getter.
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // The values come only from instance.singletonComponent; nothing is read from the
        // view-model component passed in apart from that reference.
        @JvmStatic
        fun injectTopicDetailsViewModel(instance: ViewModelComponentImpl, model: TopicDetailsViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Called from Java with a null model, Kotlin's parameter check throws NullPointerException
        // before any provider is read.
        @JvmStatic
        fun injectTopicListViewModel(instance: ViewModelComponentImpl, model: TopicListViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Each call reads all three providers again, so injecting one model twice overwrites its
        // fields with whatever the providers yield the second time.
        @JvmStatic
        fun injectTpCreateShortcutViewModel(instance: ViewModelComponentImpl, model: TpCreateShortcutViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Runs after VelreFenViewModel is built, so these assignments replace whatever values its
        // fields held at that point.
        @JvmStatic
        fun injectVelreFenViewModel(instance: ViewModelComponentImpl, model: VelreFenViewModel) {
            // The model. prefix is required: inside with(), a bare generalUseCase or
            // analyticHelper would name the singleton's Provider getters of the same name.
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // @JvmStatic also gives Java callers a static method on ViewModelComponentImpl, alongside
        // the companion method.
        @JvmStatic
        fun injectAlvaTroViewModel(instance: ViewModelComponentImpl, model: AlvaTroViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectBelriToViewModel(instance: ViewModelComponentImpl, model: BelriToViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // It is kept separate from injectVideoDownloadViewModel only because the parameter type
        // differs; both set the same three fields.
        @JvmStatic
        fun injectVideoDownloadBottomSheetViewModel(instance: ViewModelComponentImpl, model: VideoDownloadBottomSheetViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectVideoDownloadViewModel(instance: ViewModelComponentImpl, model: VideoDownloadViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectQuavaTixViewModel(instance: ViewModelComponentImpl, model: QuavaTixViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Last injector before provideDissectionRepository; its body matches injectTestViewModel.
        @JvmStatic
        fun injectWebViewModel(instance: ViewModelComponentImpl, model: WebViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // ── ViewModel @Provides ──

        @JvmStatic
        fun provideDissectionRepository(instance: ViewModelComponentImpl): ApiServices {
            // Reads provider 4 through the same build().create(...) steps as the singleton's
            // service providers, then pairs the result with provider 11. A new ApiServices is
            // built on every call.
            val sc = instance.singletonComponent
            // Reads singleton id 4 as a Retrofit.Builder; build() makes a Retrofit separate from
            // the ones provideAuthService and provideTpHomeService create.
            val retrofit = sc.retrofitProvider.get() as Retrofit.Builder
            // create() returns a proxy implementing DissectionService, which
            // DissectionServiceHolder wraps before it goes into ApiServices.
            val service = retrofit.build().create(DissectionService::class.java) as DissectionService
            return ApiServices(
                DissectionServiceHolder(service),
                sc.serviceProvider11.get() as RequestHeadersProvider
            )
        }

        // ── più ViewModel field injectors ──

        @JvmStatic
        fun injectTPDashboardViewModel(instance: ViewModelComponentImpl, model: TPDashboardViewModel) {
            // The injectors from here down keep the same order. Reordering the three lines changes
            // which fields are left set when a later get() throws.
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectTPFlashcardListViewModel(instance: ViewModelComponentImpl, model: TPFlashcardListViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectTPMyBookmarkViewModel(instance: ViewModelComponentImpl, model: TPMyBookmarkViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Identical to injectPrinoVexDetailsViewModel below apart from the model type.
        @JvmStatic
        fun injectTPSubjectDetailsViewModel(instance: ViewModelComponentImpl, model: TPSubjectDetailsViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Like every injector it returns nothing; the caller keeps its own reference to the model.
        @JvmStatic
        fun injectTPSubjectLandingViewModel(instance: ViewModelComponentImpl, model: TPSubjectLandingViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectPrinoVexDetailsViewModel(instance: ViewModelComponentImpl, model: PrinoVexDetailsViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // The review model gets the same three bindings as injectPelviRenViewModel, with no extra
        // fields.
        @JvmStatic
        fun injectPelviRenReviewViewModel(instance: ViewModelComponentImpl, model: PelviRenReviewViewModel) {
            // prefs comes from id 0, the provider injectPelviRenViewModel also uses, so a review
            // model and the model it reviews share a PreferenceStore when that provider yields one
            // instance.
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectPelviRenViewModel(instance: ViewModelComponentImpl, model: PelviRenViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // A model class lacking prefs, generalUseCase or analyticHelper would fail to compile here
        // rather than at run time.
        @JvmStatic
        fun injectTestModeViewModel(instance: ViewModelComponentImpl, model: TestModeViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        @JvmStatic
        fun injectTestSubjectiveViewModel(instance: ViewModelComponentImpl, model: TestSubjectiveViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }

        // Last injector; the fields keep these values until something assigns them again.
        @JvmStatic
        fun injectTestSummaryViewModel(instance: ViewModelComponentImpl, model: TestSummaryViewModel) {
            with(instance.singletonComponent) {
                model.prefs = serviceProvider0.get() as PreferenceStore
                model.generalUseCase = serviceProvider14.get() as ServiceHolder
                model.analyticHelper = serviceProvider15.get() as FirebaseAnalyticsHelper
            }
        }
    }
}
