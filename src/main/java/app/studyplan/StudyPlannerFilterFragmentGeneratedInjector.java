package app.studyplan;

/**
 * Empty type that StudyPlannerFilterFragmentHiltBase casts its generated component to; the fragment component implements it.
 */
public interface StudyPlannerFilterFragmentGeneratedInjector {
}
