package app.studyplan;

/**
 * Empty type that ViewCurrentStudyPlanFragmentHiltBase casts its generated component to; the fragment component implements it.
 */
public interface ViewCurrentStudyPlanFragmentGeneratedInjector {
}
