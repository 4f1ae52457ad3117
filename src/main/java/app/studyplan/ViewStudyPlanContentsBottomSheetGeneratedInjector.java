package app.studyplan;

/**
 * Empty type that ViewStudyPlanContentsBottomSheetHiltBase casts its generated component to; the fragment component implements it.
 */
public interface ViewStudyPlanContentsBottomSheetGeneratedInjector {
}
