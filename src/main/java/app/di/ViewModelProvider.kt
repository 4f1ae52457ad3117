/*
 * Builds one view model per call, choosing the concrete class by the integer id fixed when this
 * provider is created. get() switches on id across 72 cases, 0 through 71. Each case gathers
 * constructor arguments, mostly from singletonComponent bindings through their get() calls, builds
 * the object, and then fills in further fields before returning it. Cases 0 to 49 assign prefs,
 * generalUseCase and analyticHelper directly inside apply. Cases 50 to 71 instead pass the new
 * instance, together with activityComponent, to a matching ViewModelComponentImpl inject function.
 * Any id outside 0..71 ends in an AssertionError.
 */
package app.di

import com.zentatra.medace.ui.PaymentViewModel
import com.zentatra.medace.ui.account.AccountViewModel
import com.zentatra.medace.ui.account.accountverification.AccountVerificationViewModel
import com.zentatra.medace.ui.account.appshare.AppShareViewModel
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel
import com.zentatra.medace.ui.account.deleteaccount.DeleteAccountViewModel
import com.zentatra.medace.ui.account.faculty.FacultyViewModel
import com.zentatra.medace.ui.account.torvalin.TorvaLinViewModel
import com.zentatra.medace.ui.account.subscription.SubscriptionsListViewModel
import com.zentatra.medace.ui.bookmark.BookMarkBottomSheetViewModel
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardViewModel
import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixViewModel
import com.zentatra.medace.ui.dissection.BSDissectionListViewModel
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel
import com.zentatra.medace.ui.editprofile.EditPhotoViewModel
import com.zentatra.medace.ui.feedback.FeedbackViewModel
import com.zentatra.medace.ui.getstarted.GetStartedViewModel
import com.zentatra.medace.ui.landing.LandingViewModel
import com.zentatra.medace.ui.learn.LearnViewModel
import com.zentatra.medace.ui.lms.LMSViewModel
import com.zentatra.medace.ui.login.LoginViewModel
import com.zentatra.medace.ui.mcq.MCQViewModel
import com.zentatra.medace.ui.peltetix.VideoDownloadViewModel
import com.zentatra.medace.ui.peltetix.basicscience.BookMarkViewModel
import com.zentatra.medace.ui.peltetix.basicscience.PelteTixViewModel
import com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPFlashcardListViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookmarkViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPSubjectLandingViewModel
import com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel
import com.zentatra.medace.ui.notes.NotesDialogViewModel
import com.zentatra.medace.ui.notification.NotificationsViewModel
import com.zentatra.medace.ui.parentdashboard.ParentDashboardViewModel
import com.zentatra.medace.ui.policy.PolicyViewModel
import com.zentatra.medace.ui.pyqs.TestModeViewModel
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel
import com.zentatra.medace.ui.session.SessionDetailsViewModel
import com.zentatra.medace.ui.session.SessionListViewModel
import com.zentatra.medace.ui.studyplan.CreateStudyPlanViewModel
import com.zentatra.medace.ui.studyplan.StudyPlanViewModel
import com.zentatra.medace.ui.studyplan.StudyPlannerFilterViewModel
import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskViewModel
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsViewModel
import com.zentatra.medace.ui.subscription.freeTrail.FreeTrailViewModel
import com.zentatra.medace.ui.subscription.paymentStatus.PaymentStatusViewModel
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsViewModel
import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionViewModel
import com.zentatra.medace.ui.test.TestViewModel
import com.zentatra.medace.ui.test.customtest.CTCreateTestViewModel
import com.zentatra.medace.ui.test.customtest.CTReviewViewModel
import com.zentatra.medace.ui.test.gt.GTInstructionsViewModel
import com.zentatra.medace.ui.test.mcqs.PelviRenViewModel
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroViewModel
import com.zentatra.medace.ui.test.summary.TestSummaryViewModel
import com.zentatra.medace.ui.topic.TopicDetailsViewModel
import com.zentatra.medace.ui.topic.TopicListViewModel
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel
import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel
import com.zentatra.medace.ui.velrefen.VelreFenViewModel
import com.zentatra.medace.ui.tpsearch.SearchViewModel
import com.zentatra.medace.ui.prinovex.ChapterAndTopicFilterViewModel
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel
import com.zentatra.medace.ui.belrito.BelriToViewModel
import com.zentatra.medace.ui.webview.WebViewModel

import app.testsummary2.ViewModelFactory
import app.util.FlowBuilder
import javax.inject.Provider

/**
 * Implements javax.inject.Provider<Any>, so a caller gets back an untyped Any and must cast it to
 * the class its id maps to. The two components and the id are read-only vals set once, so a given
 * instance always selects the same branch. Every branch except 50, 55 and 67 calls a constructor
 * directly, so those branches produce a new object on each get() call.
 */
class ViewModelProvider(
  val singletonComponent: SingletonComponentImpl,
  val activityComponent: ViewModelComponentImpl,
  val id: Int
) : Provider<Any> {
  /**
   * The when expression is the function's result. apply and also both return their receiver, so
   * each branch yields the constructed view model after its setup runs, not the value of the last
   * assignment or inject call. For example, id 9 builds CTReviewViewModel(preferenceStore), runs
   * the three assignments on it, and returns that same CTReviewViewModel.
   */
  override fun get(): Any = when (id) {
    // Constructor arguments are read through the singletonComponent parameter, while the fields
    // below are read through activityComponent.singletonComponent. This code reads the two paths
    // separately and never checks that they are the same component. The binding get() calls in the
    // argument list run before the constructor, in argument order.
    0 -> AccountVerificationViewModel(singletonComponent.userDeleteOtpRequester.get(), singletonComponent.subjectLiveData.get()).apply {
    // These assignments run only after the constructor returns, so code in the view model's
    // constructor or init blocks cannot yet rely on prefs, generalUseCase or analyticHelper. The
    // same three assignments repeat unchanged in every branch from 0 to 49, so any field added to
    // that set has to be added to each of those branches by hand.
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // Ids 1, 2, 4, 5, 8, 9, 22, 39, 42 and 47 pass preferenceStore to the constructor and then
    // assign prefs from it again, so preferenceStore.get() is called twice for them. Whether the
    // two calls return the same object depends on how that binding is scoped.
    1 -> AccountViewModel(singletonComponent.userDeleteOtpRequester.get(), singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    2 -> AppShareViewModel(singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // The repository comes from the static provideDissectionRepository on ViewModelComponentImpl,
    // called with activityComponent, rather than from a singletonComponent binding. Ids 3 and 16
    // are the only branches that obtain it this way.
    3 -> BSDissectionListViewModel(ViewModelComponentImpl.provideDissectionRepository(activityComponent)).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    4 -> BasicScienceDashboardViewModel(singletonComponent.subjectLiveData.get(), singletonComponent.preferenceStore.get(), singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    5 -> BookMarkBottomSheetViewModel(singletonComponent.bookmarkService.get(), singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    6 -> BookMarkViewModel(singletonComponent.bookmarkService.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    7 -> BuySubscriptionViewModel(singletonComponent.subscriptionRepository.get(), singletonComponent.brileRelUserEventUseCase.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // context!! throws NullPointerException inside get() when applicationContextModule.context is
    // null, before the view model is constructed. Ids 8, 17, 18, 23, 24, 44, 48, 52 and 67 use
    // this form and fail the same way.
    8 -> CTCreateTestViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    9 -> CTReviewViewModel(singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // Ids 0 and 10 take identical constructor arguments, userDeleteOtpRequester then
    // subjectLiveData, yet build different classes. Only the id decides which one a caller
    // receives, so renumbering a branch silently changes the type handed out for that number.
    10 -> CancelDeleteRequestViewModel(singletonComponent.userDeleteOtpRequester.get(), singletonComponent.subjectLiveData.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // No-argument constructors, as for ids 11, 12, 13, 15, 20, 26, 27, 32, 35, 36 and 37, get
    // every dependency from the three assignments that follow.
    11 -> ChapterAndTopicFilterViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    12 -> CheckOutOptionsViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    13 -> CreatePlayListViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    14 -> CreateStudyPlanViewModel(singletonComponent.studyPlanDataSource.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    15 -> DeleteAccountViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // Mixes sources. The repository comes from the activity-level component through
    // provideDissectionRepository, while bookmarkService and videoRepository come from singleton
    // bindings.
    16 -> DissectionVideoDetailsViewModel(ViewModelComponentImpl.provideDissectionRepository(activityComponent), singletonComponent.bookmarkService.get(), singletonComponent.videoRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    17 -> EditPhotoViewModel(singletonComponent.applicationContextModule.context!!).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    18 -> FacultyViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.shortcutViewModel.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    19 -> FeedbackViewModel(singletonComponent.pelviRenApi.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    20 -> FlashCardViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    21 -> FreeTrailViewModel(singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    22 -> GTInstructionsViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    23 -> GetStartedViewModel(singletonComponent.applicationContextModule.context!!).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    24 -> GetStartedWithSubscriptionViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    25 -> LMSViewModel(singletonComponent.brileRelUserEventUseCase.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    26 -> LandingViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    27 -> LearnViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // This is the longest argument list among the directly constructed branches. The user DAO
    // comes from the static constructorInjectBindingForTestPrepUserDao on SingletonComponentImpl,
    // called with singletonComponent, rather than from a provider field's get(). Only ids 28 and
    // 67 obtain it this way.
    28 -> LoginViewModel(singletonComponent.userDeleteOtpRequester.get(), singletonComponent.subjectLiveData.get(), singletonComponent.shortcutViewModel.get(), singletonComponent.videoRepository.get(), SingletonComponentImpl.constructorInjectBindingForTestPrepUserDao(singletonComponent), singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
    // accountData is assigned only in this branch, after the three common fields. No other branch
    // in 0..49 sets it here.
    this.accountData = activityComponent.singletonComponent.accountData.get()
  }

    29 -> MCQViewModel(singletonComponent.pelviRenApi.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    30 -> PelteTixViewModel(singletonComponent.bookmarkService.get(), singletonComponent.videoRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // The second argument passes context through FlowBuilder.asApplication and asserts the result
    // with !!, so get() throws NullPointerException if that call returns null. Here the !! applies
    // to the converted value, not to context itself.
    31 -> NotesDialogViewModel(singletonComponent.repositoryHolder.get(), FlowBuilder.asApplication(singletonComponent.applicationContextModule.context)!!).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    32 -> NotificationsViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    33 -> OverdueTaskViewModel(singletonComponent.studyPlanDataSource.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    34 -> ParentDashboardViewModel(singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    35 -> PaymentStatusViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    36 -> PaymentViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    37 -> PolicyViewModel().apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    38 -> ReportFeedbackViewModel(singletonComponent.pelviRenApi.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // recentSearchDao() is called on the object the database binding returns and is asserted with
    // !!. A null DAO therefore makes get() throw before SearchViewModel is constructed.
    39 -> SearchViewModel(singletonComponent.searchRepository.get(), singletonComponent.preferenceStore.get(), singletonComponent.database.get().recentSearchDao()!!).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    40 -> SessionDetailsViewModel(singletonComponent.subjectLiveData.get(), singletonComponent.viewAllFetcher.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    41 -> SessionListViewModel(singletonComponent.viewAllFetcher.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    42 -> TorvaLinViewModel(singletonComponent.preferenceStore.get(), singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    43 -> StudyPlanViewModel(singletonComponent.studyPlanDataSource.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    44 -> StudyPlannerFilterViewModel(singletonComponent.applicationContextModule.context!!).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    45 -> SubjectiveReviewViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.bookmarkService.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    46 -> DordeTroViewModel(singletonComponent.pelviRenApi.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    47 -> SubmitTestViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.preferenceStore.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    48 -> SubscriptionDetailsViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.subscriptionRepository.get(), singletonComponent.shortcutViewModel.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    49 -> SubscriptionsListViewModel(singletonComponent.subscriptionRepository.get()).apply {
    this.prefs = activityComponent.singletonComponent.preferenceStore.get()
    this.generalUseCase = activityComponent.singletonComponent.generalUseCase.get()
    this.analyticHelper = activityComponent.singletonComponent.analyticHelper.get()
  }

    // From id 50 onward, branches no longer assign fields inline. Instead, also passes the new
    // instance to a ViewModelComponentImpl inject function along with activityComponent. This
    // branch also gets its object from ViewModelFactory.newDashboardViewModel rather than a
    // constructor, passing seven singleton bindings in order, and the result goes to
    // injectTPDashboardViewModel.
    50 -> ViewModelFactory.newDashboardViewModel(singletonComponent.sessionsDependencies.get(), singletonComponent.pelviRenApi.get(), singletonComponent.preferenceStore.get(), singletonComponent.shortcutViewModel.get(), singletonComponent.subjectLiveData.get(), singletonComponent.studyPlanDataSource.get(), singletonComponent.subscriptionRepository.get()).also { ViewModelComponentImpl.injectTPDashboardViewModel(activityComponent, it) }

    // As with apply above, also runs only after construction, so the constructor cannot see
    // anything the inject call sets. The returned value is the TPFlashcardListViewModel itself,
    // not the inject call's result. Ids 51, 63, 68 and 70 construct with no arguments, so
    // everything beyond construction comes from their inject functions.
    51 -> TPFlashcardListViewModel().also { ViewModelComponentImpl.injectTPFlashcardListViewModel(activityComponent, it) }

    52 -> TPMyBookmarkViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.bookmarkService.get()).also { ViewModelComponentImpl.injectTPMyBookmarkViewModel(activityComponent, it) }

    53 -> TPSubjectDetailsViewModel(singletonComponent.shortcutViewModel.get(), singletonComponent.repoLiveDataLoader.get()).also { ViewModelComponentImpl.injectTPSubjectDetailsViewModel(activityComponent, it) }

    54 -> TPSubjectLandingViewModel(singletonComponent.bookmarkService.get()).also { ViewModelComponentImpl.injectTPSubjectLandingViewModel(activityComponent, it) }

    // The factory function here is newTopicDetailsViewModel, and its result is handed to
    // injectPrinoVexDetailsViewModel. Ids 55 and 67 are the only branches that pass
    // activityComponent.savedStateHandle, here as the fourth argument.
    55 -> ViewModelFactory.newTopicDetailsViewModel(singletonComponent.shortCutDependencies.get(), singletonComponent.bookmarkService.get(), singletonComponent.videoRepository.get(), activityComponent.savedStateHandle, singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectPrinoVexDetailsViewModel(activityComponent, it) }

    // Ids 56 and 57 take the same three arguments in the same order, pelviRenApi, bookmarkService
    // and preferenceStore, but go through different constructors and different inject functions. A
    // change to one branch does not carry over to the other.
    56 -> PelviRenReviewViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.bookmarkService.get(), singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectPelviRenReviewViewModel(activityComponent, it) }

    57 -> PelviRenViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.bookmarkService.get(), singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectPelviRenViewModel(activityComponent, it) }

    58 -> TestModeViewModel(singletonComponent.pelviRenApi.get()).also { ViewModelComponentImpl.injectTestModeViewModel(activityComponent, it) }

    59 -> TestSubjectiveViewModel(singletonComponent.pelviRenApi.get(), singletonComponent.bookmarkService.get(), singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectTestSubjectiveViewModel(activityComponent, it) }

    60 -> TestSummaryViewModel(singletonComponent.pelviRenApi.get()).also { ViewModelComponentImpl.injectTestSummaryViewModel(activityComponent, it) }

    // TestViewModel takes four bindings, including testRepositoryHolder, which no other branch
    // uses. Both repoLiveDataLoader and pelviRenApi are shared with several other branches.
    61 -> TestViewModel(singletonComponent.testRepositoryHolder.get(), singletonComponent.repoLiveDataLoader.get(), singletonComponent.pelviRenApi.get(), singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectTestViewModel(activityComponent, it) }

    62 -> TopicDetailsViewModel(singletonComponent.repoLiveDataLoader.get()).also { ViewModelComponentImpl.injectTopicDetailsViewModel(activityComponent, it) }

    63 -> TopicListViewModel().also { ViewModelComponentImpl.injectTopicListViewModel(activityComponent, it) }

    64 -> TpCreateShortcutViewModel(singletonComponent.repoLiveDataLoader.get(), singletonComponent.shortcutViewModel.get(), singletonComponent.subjectLiveData.get()).also { ViewModelComponentImpl.injectTpCreateShortcutViewModel(activityComponent, it) }

    65 -> VelreFenViewModel(singletonComponent.repoLiveDataLoader.get()).also { ViewModelComponentImpl.injectVelreFenViewModel(activityComponent, it) }

    66 -> AlvaTroViewModel(singletonComponent.bookmarkService.get(), singletonComponent.videoRepository.get()).also { ViewModelComponentImpl.injectAlvaTroViewModel(activityComponent, it) }

    // Like ids 50 and 55, this branch gets its object from a ViewModelFactory function rather than
    // a constructor, and it passes newUpdatesViewModel's result to injectBelriToViewModel. It
    // combines the asserted context, the repoHolder binding, savedStateHandle from
    // activityComponent and the DAO from constructorInjectBindingForTestPrepUserDao. Like id 8, it
    // throws NullPointerException when context is null.
    67 -> ViewModelFactory.newUpdatesViewModel(singletonComponent.applicationContextModule.context!!, singletonComponent.repoHolder.get(), singletonComponent.shortcutViewModel.get(), singletonComponent.repoLiveDataLoader.get(), activityComponent.savedStateHandle, singletonComponent.preferenceStore.get(), SingletonComponentImpl.constructorInjectBindingForTestPrepUserDao(singletonComponent)).also { ViewModelComponentImpl.injectBelriToViewModel(activityComponent, it) }

    68 -> VideoDownloadBottomSheetViewModel().also { ViewModelComponentImpl.injectVideoDownloadBottomSheetViewModel(activityComponent, it) }

    69 -> VideoDownloadViewModel(singletonComponent.videoRepository.get()).also { ViewModelComponentImpl.injectVideoDownloadViewModel(activityComponent, it) }

    70 -> QuavaTixViewModel().also { ViewModelComponentImpl.injectQuavaTixViewModel(activityComponent, it) }

    // Id 71 is the highest value handled. Any other id, such as 72 or -1, falls to else and throws
    // AssertionError carrying that id. A provider built with an unmapped id is therefore created
    // without complaint and fails only on its first get() call.
    71 -> WebViewModel(singletonComponent.bookmarkService.get(), singletonComponent.preferenceStore.get()).also { ViewModelComponentImpl.injectWebViewModel(activityComponent, it) }

    else -> throw AssertionError(id)
  }
}
