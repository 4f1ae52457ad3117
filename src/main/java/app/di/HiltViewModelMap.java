/*
 * Activity-level component, created by ActivityRetainedComponent's builder with the singleton and
 * retained components. getViewModels assembles 72 view-model class names into a key set and pairs
 * them with a new ViewModelFactory. Both view-model entry methods are built on that result. The
 * fragment builder creates ViewModelComponents that hold this instance and forward their
 * view-model calls back here, so fragments use the activity's names. The view builder creates
 * FragmentComponents that hold only the singleton component.
 */
package app.di;

import kd.p0_2;

import holders.ViewModelMap;

/**
 * Activity-level component that supplies the names of the injectable view models together with
 * their factory.
 */
public final class HiltViewModelMap implements
        app.callbacks.MainActivityInjector,
        app.callbacks.NewMeetingActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        app.viewmodel.factory.ViewModelEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

  /**
   * This instance is handed to every fragment component built below, which is how the fragments
   * reach getViewModels.
   */
  public final HiltViewModelMap selfComponent = this;

  /**
   * The same singleton instance is passed to every fragment, view and view-model component created
   * under this activity.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Passed on together with the singleton component to each ViewModelFactory and fragment
   * component, so all of them share one retained scope.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  public HiltViewModelMap(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Returns the fully qualified names of the view models together with the factory that creates
   * them.
   */
  public final xa.f_2 getViewModels() {
    // Holds 66 names; together with the six names set directly below they fill the 72-slot key
    // array.
    String[] viewModelNames = {
        "com.zentatra.medace.ui.peltetix.basicscience.BookMarkViewModel",
        "com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel",
        "com.zentatra.medace.ui.test.customtest.CTCreateTestViewModel",
        "com.zentatra.medace.ui.test.customtest.CTReviewViewModel",
        "com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel",
        "com.zentatra.medace.ui.prinovex.ChapterAndTopicFilterViewModel",
        "com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsViewModel",
        "com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListViewModel",
        "com.zentatra.medace.ui.studyplan.CreateStudyPlanViewModel",
        "com.zentatra.medace.ui.account.deleteaccount.DeleteAccountViewModel",
        "com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel",
        "com.zentatra.medace.ui.editprofile.EditPhotoViewModel",
        "com.zentatra.medace.ui.account.faculty.FacultyViewModel",
        "com.zentatra.medace.ui.feedback.FeedbackViewModel",
        "com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardViewModel",
        "com.zentatra.medace.ui.subscription.freeTrail.FreeTrailViewModel",
        "com.zentatra.medace.ui.test.gt.GTInstructionsViewModel",
        "com.zentatra.medace.ui.getstarted.GetStartedViewModel",
        "com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionViewModel",
        "com.zentatra.medace.ui.lms.LMSViewModel",
        "com.zentatra.medace.ui.landing.LandingViewModel",
        "com.zentatra.medace.ui.learn.LearnViewModel",
        "com.zentatra.medace.ui.login.LoginViewModel",
        "com.zentatra.medace.ui.mcq.MCQViewModel",
        "com.zentatra.medace.ui.peltetix.basicscience.PelteTixViewModel",
        "com.zentatra.medace.ui.notes.NotesDialogViewModel",
        "com.zentatra.medace.ui.notification.NotificationsViewModel",
        "com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskViewModel",
        "com.zentatra.medace.ui.parentdashboard.ParentDashboardViewModel",
        "com.zentatra.medace.ui.subscription.paymentStatus.PaymentStatusViewModel",
        "com.zentatra.medace.ui.PaymentViewModel",
        "com.zentatra.medace.ui.policy.PolicyViewModel",
        "com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel",
        "com.zentatra.medace.ui.tpsearch.SearchViewModel",
        "com.zentatra.medace.ui.session.SessionDetailsViewModel",
        "com.zentatra.medace.ui.session.SessionListViewModel",
        "com.zentatra.medace.ui.account.torvalin.TorvaLinViewModel",
        "com.zentatra.medace.ui.studyplan.StudyPlanViewModel",
        "com.zentatra.medace.ui.studyplan.StudyPlannerFilterViewModel",
        "com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel",
        "com.zentatra.medace.ui.test.subjective.dordetro.DordeTroViewModel",
        "com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel",
        "com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsViewModel",
        "com.zentatra.medace.ui.account.subscription.SubscriptionsListViewModel",
        "com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel",
        "com.zentatra.medace.ui.peltetix.testprep.TPFlashcardListViewModel",
        "com.zentatra.medace.ui.peltetix.testprep.TPMyBookmarkViewModel",
        "com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel",
        "com.zentatra.medace.ui.peltetix.testprep.TPSubjectLandingViewModel",
        "com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel",
        "com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel",
        "com.zentatra.medace.ui.test.mcqs.PelviRenViewModel",
        "com.zentatra.medace.ui.pyqs.TestModeViewModel",
        "com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel",
        "com.zentatra.medace.ui.test.summary.TestSummaryViewModel",
        "com.zentatra.medace.ui.test.TestViewModel",
        "com.zentatra.medace.ui.topic.TopicDetailsViewModel",
        "com.zentatra.medace.ui.topic.TopicListViewModel",
        "com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel",
        "com.zentatra.medace.ui.velrefen.VelreFenViewModel",
        "com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel",
        "com.zentatra.medace.ui.belrito.BelriToViewModel",
        "com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel",
        "com.zentatra.medace.ui.peltetix.VideoDownloadViewModel",
        "com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixViewModel",
        "com.zentatra.medace.ui.webview.WebViewModel"};
    int ignored = p0_2.t;
    // The size is 6 names set by hand plus 66 copied. Copying 66 entries from index 6 fills
    // indexes 6 through 71, the last slot. If a name is added, this size, the copy length and the
    // count given to p0_2.n must all grow together; otherwise arraycopy throws
    // IndexOutOfBoundsException or a name is left out.
    Object[] keys = new Object[72];
    // The first six slots are filled by hand. The copied block starts at index 6, so none of these
    // six is overwritten.
    keys[0] = "com.zentatra.medace.ui.account.accountverification.AccountVerificationViewModel";
    keys[1] = "com.zentatra.medace.ui.account.AccountViewModel";
    keys[2] = "com.zentatra.medace.ui.account.appshare.AppShareViewModel";
    keys[3] = "com.zentatra.medace.ui.dissection.BSDissectionListViewModel";
    keys[4] = "com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel";
    keys[5] = "com.zentatra.medace.ui.bookmark.BookMarkBottomSheetViewModel";
    // Copies every entry of viewModelNames, from index 0, into slots 6 to 71.
    System.arraycopy(viewModelNames, 0, keys, 6, 66);
    // The count passed here matches the array length of 72.
    p0_2 viewModelKeys = p0_2.n(72, keys);
    // A new factory is made on each call, bound to this activity's two parent components. Nothing
    // is cached, so each caller gets its own builder state.
    ViewModelFactory factory = new ViewModelFactory(singletonComponent, activityRetainedComponent);
    return new xa.f_2(viewModelKeys, factory, 23);
  }

  /**
   * Hilt's own view-model factory route: the same names, with the view-model component builder.
   */
  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call rebuilds the key set and the factory through getViewModels, then asks that result
    // for Hilt's factory-factory.
    return getViewModels().a();
  }

  /**
   * The injectable view-model classes (each mapped to true) with the view-model component
   * builder, for Hilt's HiltViewModelFactory in the activity bases.
   */
  @Override
  public final ViewModelMap createViewModelMap() {
    // One getViewModels result feeds both arguments, so the class keys and the builder handed to
    // ViewModelMap come from the same call.
    xa.f_2 viewModels = getViewModels();
    return new ViewModelMap(viewModels.classKeys(), viewModels.b);
  }

  /**
   * Builds the fragment component of one fragment on this activity component.
   */
  @Override
  public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // The fragment argument is ignored and the builder returns itself, so build() yields the same
    // kind of component for any fragment.
    return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        // A new fragment component per build() call. It receives both parent components and this
        // activity component, but keeps only this one.
        return new ViewModelComponent(singletonComponent, activityRetainedComponent, selfComponent);
      }
    };
  }

  /**
   * Builds the view component of one view (the web view) on this activity component.
   */
  @Override
  public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
    // Like the fragment builder, this ignores the view it is given and returns itself.
    return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewComponent build() {
        // A new view component per build() call, holding only the singleton component; the
        // activity and retained components are not passed on.
        return new FragmentComponent(singletonComponent);
      }
    };
  }
}
