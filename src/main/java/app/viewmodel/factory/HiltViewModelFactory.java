/*
 * Builds each requested view model from a newly constructed view model component. create stores
 * the saved-state handle and a new CloseableRegistry on the shared component builder. It then
 * constructs a ViewModelComponentImpl from the builder's singleton and activity-retained
 * components plus that handle, and maps every known view model class name to that component's
 * provider. The provider found under modelClass.getName() produces the view model, which gets the
 * registry's closeAll attached as a closeable. Because the component and the map are rebuilt on
 * every call, nothing from one call's lookup table is reused by the next.
 */
package app.viewmodel.factory;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import collect.MapBuilder;

import com.google.android.gms.internal.measurement.l3_2;

import components.ViewModelComponentBuilder;

import app.chart.pie.ViewModelComponentBuilderImpl;
import app.di.ViewModelComponentImpl;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

import java.util.Objects;

import filters.ViewUtils;

/**
 * Creates a {@link ViewModel} from the provider registered under its class name in the view
 * model component, and closes a fresh {@link CloseableRegistry} when that view model is cleared.
 */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

  /**
   * Supplied at construction and reused for every create call; create casts it to
   * ViewModelComponentBuilderImpl, so a builder of another type fails with ClassCastException on
   * the first call.
   */
  public final ViewModelComponentBuilder holderBuilder;

  public HiltViewModelFactory(ViewModelComponentBuilder viewModelComponentBuilder) {
    super();
    holderBuilder = viewModelComponentBuilder;
  }

  /**
   * Called by the AbstractSavedStateViewModelFactory base class with a handle for this view model;
   * key is not used in this method.
   */
  @Override
  public final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
    // One registry per created view model, tied to that view model only through the closeable
    // added at the end.
    CloseableRegistry registry = new CloseableRegistry();
    // The cast ties this factory to the generated builder implementation, whose fields are written
    // directly below.
    ViewModelComponentBuilderImpl builder = (ViewModelComponentBuilderImpl) holderBuilder;
    // A null handle throws NullPointerException here, before the shared builder is changed.
    Objects.requireNonNull(savedStateHandle);
    // These assignments overwrite the values left by the previous call, so the builder always
    // holds the handle and registry of the latest view model created.
    builder.savedStateHandle = savedStateHandle;
    builder.closeableRegistry = registry;
    // The component is built straight from the builder's singleton and activity-retained
    // components and the handle; the registry is not passed in. The result of
    // ViewUtils.getEntryPoint is cast back to ViewModelComponentImpl, so it must be of that type.
    ViewModelComponentImpl component =
        (ViewModelComponentImpl) (ViewModelFactoriesEntryPoint) ViewUtils.getEntryPoint(
            ViewModelFactoriesEntryPoint.class,
            new ViewModelComponentImpl(builder.singletonComponent, builder.activityRetainedComponent, savedStateHandle));

    l3_2.j(72, "expectedSize");
    // Sized for the 72 puts that follow; the same 72 is passed on the line above.
    MapBuilder viewModelMap = new MapBuilder(72);
    // Keys are fully qualified class names compared against modelClass.getName(), and each value
    // is the matching provider field of the component just built, so the map only serves this
    // call.
    viewModelMap.put("com.zentatra.medace.ui.account.accountverification.AccountVerificationViewModel", component.accountVerificationViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.AccountViewModel", component.accountViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.appshare.AppShareViewModel", component.appShareViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.dissection.BSDissectionListViewModel", component.bsDissectionListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel", component.basicScienceDashboardViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.bookmark.BookMarkBottomSheetViewModel", component.bookMarkBottomSheetViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.basicscience.BookMarkViewModel", component.bookMarkViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel", component.buySubscriptionViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.customtest.CTCreateTestViewModel", component.ctCreateTestViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.customtest.CTReviewViewModel", component.ctReviewViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel", component.cancelDeleteRequestViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.prinovex.ChapterAndTopicFilterViewModel", component.chapterAndTopicFilterViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsViewModel", component.checkOutOptionsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListViewModel", component.createPlayListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.studyplan.CreateStudyPlanViewModel", component.createStudyPlanViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.deleteaccount.DeleteAccountViewModel", component.deleteAccountViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel", component.dissectionVideoDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.editprofile.EditPhotoViewModel", component.editPhotoViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.faculty.FacultyViewModel", component.facultyViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.feedback.FeedbackViewModel", component.feedbackViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardViewModel", component.flashCardViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.freeTrail.FreeTrailViewModel", component.freeTrailViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.gt.GTInstructionsViewModel", component.gtInstructionsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.getstarted.GetStartedViewModel", component.getStartedViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionViewModel", component.getStartedWithSubscriptionViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.lms.LMSViewModel", component.lmsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.landing.LandingViewModel", component.landingViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.learn.LearnViewModel", component.learnViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.login.LoginViewModel", component.loginViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.mcq.MCQViewModel", component.mcqViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.basicscience.PelteTixViewModel", component.pelteTixViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.notes.NotesDialogViewModel", component.notesDialogViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.notification.NotificationsViewModel", component.notificationsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskViewModel", component.overdueTaskViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.parentdashboard.ParentDashboardViewModel", component.parentDashboardViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.paymentStatus.PaymentStatusViewModel", component.paymentStatusViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.PaymentViewModel", component.paymentViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.policy.PolicyViewModel", component.policyViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel", component.reportFeedbackViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.tpsearch.SearchViewModel", component.searchViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.session.SessionDetailsViewModel", component.sessionDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.session.SessionListViewModel", component.sessionListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.torvalin.TorvaLinViewModel", component.torvaLinViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.studyplan.StudyPlanViewModel", component.studyPlanViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.studyplan.StudyPlannerFilterViewModel", component.studyPlannerFilterViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel", component.subjectiveReviewViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.subjective.dordetro.DordeTroViewModel", component.dordeTroViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel", component.submitTestViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsViewModel", component.subscriptionDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.account.subscription.SubscriptionsListViewModel", component.subscriptionsListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel", component.tpDashboardViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.testprep.TPFlashcardListViewModel", component.tpFlashcardListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.testprep.TPMyBookmarkViewModel", component.tpMyBookmarkViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel", component.tpSubjectDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.testprep.TPSubjectLandingViewModel", component.tpSubjectLandingViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel", component.prinoVexDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel", component.pelviRenReviewViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.mcqs.PelviRenViewModel", component.pelviRenViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.pyqs.TestModeViewModel", component.testModeViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel", component.testSubjectiveViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.summary.TestSummaryViewModel", component.testSummaryViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.test.TestViewModel", component.testViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.topic.TopicDetailsViewModel", component.topicDetailsViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.topic.TopicListViewModel", component.topicListViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel", component.tpCreateShortcutViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.velrefen.VelreFenViewModel", component.velreFenViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel", component.alvaTroViewModelProvider);
    // Example: a request for BelriToViewModel is looked up under this key and served by
    // belriToViewModelProvider.
    viewModelMap.put("com.zentatra.medace.ui.belrito.BelriToViewModel", component.belriToViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel", component.videoDownloadBottomSheetViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.peltetix.VideoDownloadViewModel", component.videoDownloadViewModelProvider);
    viewModelMap.put("com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixViewModel", component.quavaTixViewModelProvider);
    // Last entry; the order of the puts does not matter, because lookup is by exact key.
    viewModelMap.put("com.zentatra.medace.ui.webview.WebViewModel", component.webViewModelProvider);

    // build() turns the builder into the lookup map; get returns null for a class with no put
    // above, and the next check turns that into an error.
    Provider creatorProvider = (Provider) viewModelMap.build().get(modelClass.getName());
    // Example: a view model class whose name is not among the 72 keys reaches this branch, and
    // create throws IllegalStateException naming that class.
    if (creatorProvider == null) {
      throw new IllegalStateException(
          "Expected the @HiltViewModel-annotated class '"
              + modelClass.getName()
              + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }

    // The raw Provider returns Object, so the result is cast to ViewModel; a provider of any other
    // type would fail here.
    ViewModel viewModel = (ViewModel) creatorProvider.get();
    // Registered as a closeable so the lifecycle library calls registry.closeAll when this view
    // model is cleared; closeAll throws IllegalStateException unless it runs on the main thread.
    viewModel.addCloseable(registry::closeAll);
    return viewModel;
  }
}
