package app.studyplan;

/**
 * Empty type that ViewStudyPlanFragmentHiltBase casts its generated component to; the fragment component implements it.
 */
public interface ViewStudyPlanFragmentGeneratedInjector {
}
