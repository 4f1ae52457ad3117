/*
 * Fragment-level component: HiltViewModelMap's fragment builder creates one for each build() call,
 * and that same object is the injector for every fragment type whose interface it lists. Its only
 * state is the parent activity component. Both view-model methods forward to that component, so a
 * fragment resolves view models from the same 72 names and the same kind of ViewModelFactory as
 * its activity. The one member-injection method written out here, injectIxviNorFilterSheet, has an
 * empty body.
 */
package app.di;

import app.alranix.s_2;

import app.login.i0_2;
import app.login.p_2;

import app.test.subjective.SubjectiveEntryPoint;

/**
 * The long interface list is what lets this single object stand in for the injector of each listed
 * fragment, bottom sheet and dialog type.
 */
public final class ViewModelComponent implements
        app.account.coroutines.AccountFragmentInjector,
        app.account.coroutines.AccountSwitcherBottomSheetFragmentInjector,
        app.accountverification.AccountVerificationInjector,
        app.base.FragmentInjector,
        app.belrito.fragments.BelriToFragmentInjector,
        app.belrito.fragments.RecentUpdatesBottomSheetFragmentInjector,
        app.callbacks.PdfViewFragmentInjector,
        app.customtest.CTReviewEntryPoint,
        app.customtest.CTSubjectTopicEntryPoint,
        app.customtest.CTTestSettingsEntryPoint,
        app.dashboard.TPDashboardFragmentInjector,
        app.dissection.BSDissectionListGeneratedInjector,
        app.dissection.DissectionVideoDetailsGeneratedInjector,
        s_2,
        app.dissection.DissectionVideoModulesGeneratedInjector,
        app.editprofile.EditPhotoBottomSheetFragmentInjector,
        app.editprofile.EditProfileFragmentInjector,
        app.feedback.ReportFeedbackFragmentInjector,
        app.feedback2.FeedbackFragmentInjector,
        app.flashcard.FlashCardEntryPoint,
        app.fragment.checkout.CheckOutOptionsBottomSheetInjector,
        app.fragment.hilt.DeleteAccountFragmentInjector,
        app.fragment.viewmodel.CreatePlayListInjector,
        app.hilt.TpCreateShortCutFragmentInjector,
        app.landing.LandingEntryPoint,
        app.learn.LearnFragmentInjector,
        app.login.LoginBottomSheetFragmentInjector,
        app.login.j_2,
        p_2,
        i0_2,
        app.login.LoginFragmentInjector,
        app.login.OtpBottomSheetFragmentInjector,
        app.navigation.SessionDetailsComponent,
        app.navigation.SessionListComponent,
        app.notification.NotificationFragment_GeneratedInjector,
        app.overdue.BottomSheetInjector,
        app.overdue.OverdueTaskInjector,
        app.payment3.PaymentStatusFragmentInjector,
        app.peltetix.components.AcceptCallback,
        app.peltetix.components.PelteTixFragmentInjector,
        app.peltetix.components.PlayListOverFlowMenuBottomSheetFragmentInjector,
        app.prinovex.FilterSheetInjector,
        app.prinovex.SubjectDetailsInjector,
        app.prinovex.TopicDetailsInjector,
        app.studyplan.CreateStudyPlanInjector,
        app.studyplan.EditStudyHoursInjector,
        app.studyplan.GenericDeleteInjector,
        app.studyplan.StudyPlannerFilterFragmentGeneratedInjector,
        app.studyplan.StudyPlansFragmentGeneratedInjector,
        app.studyplan.SubjectsBottomSheetGeneratedInjector,
        app.studyplan.ViewCurrentStudyPlanFragmentGeneratedInjector,
        app.studyplan.ViewStudyPlanContentsBottomSheetGeneratedInjector,
        app.studyplan.ViewStudyPlanFragmentGeneratedInjector,
        app.submittest.HiltViewBindingDialogFragment_GeneratedInjector,
        app.subscription.callback.BuySubscriptionFragment_GeneratedInjector,
        app.test.navigation.TestFragmentComponent,
        app.test.subjectivereview.SubjectiveReviewInjector,
        app.topic.StaticPageNavAction,
        app.topic.TopicOverviewInjector,
        app.topic.TopicStudyInjector,
        app.torvalin.TorvaLinFragmentInjector,
        app.ui.analysis.PreviousYearAnalysisInjector,
        app.ui.base2.HiltViewBindingFragment_GeneratedInjector,
        app.ui.canceldelete.CancelDeleteRequestFragment_GeneratedInjector,
        app.ui.gt.GTInstructionsFragmentInjector,
        app.ui.hilt.GetStartedFragmentComponent,
        app.ui.workbook.QuavaTixFragmentInjector,
        app.webview2.WebViewGeneratedInjector,
        app.zenlevan.ZenleVan_GeneratedInjector,
        bookmark.BookMarkBottomSheetInjector,
        bottomsheet.VideoDownloadBottomSheetFragmentInjector,
        ixvinor.IxviNorFilterSheet_GeneratedInjector,
        SubjectiveEntryPoint,
        achievements.MyAchievementsFragmentInjector,
        app.freetrail.StartFreeTrailFragmentInjector,
        app.subscription2.SubscriptionDetailsFragment_GeneratedInjector,
        app.test.subjective.GridListEntryPoint,
        app.test.subjective.SubjectiveFragmentEntryPoint,
        app.zoomimage.ZoomImageViewFragmentInjector,
        filters.SubscriptionFragment_GeneratedInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        app.viewmodel.factory.ViewModelEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    // The parent activity component. Every view-model request is forwarded to it, and it is the
    // only reference this component keeps.
    public final HiltViewModelMap viewModelMapFactory;

  // The singleton and activity-retained arguments are not stored. They stay reachable through
  // viewModelMapFactory, whose public fields hold the same two instances that HiltViewModelMap
  // passes in here.
  public ViewModelComponent(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      HiltViewModelMap viewModelMapFactory) {
    this.viewModelMapFactory = viewModelMapFactory;

  }

  /**
   * A fragment's view models come from the same names and builders as its activity's.
   */
  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call runs HiltViewModelMap.getViewModels again, so a new key set and a new
    // ViewModelFactory are built for every call rather than cached.
    return viewModelMapFactory.getHiltInternalFactoryFactory();
  }

  @Override
  public final holders.ViewModelMap createViewModelMap() {
    // The same delegation for the view-model map: its class keys and its builder both come from a
    // single getViewModels result on the activity component.
    return viewModelMapFactory.createViewModelMap();
  }

  /**
   * The filter sheet has no injected fields, so there is nothing to set.
   */
  @Override
  public final void injectIxviNorFilterSheet(com.zentatra.medace.ui.ixvinor.IxviNorFilterSheet ixviNorFilterSheet) {
  }
}
