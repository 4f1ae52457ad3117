package app.studyplan;

/**
 * Empty type that StudyPlansFragmentHiltBase casts its generated component to; the fragment component implements it.
 */
public interface StudyPlansFragmentGeneratedInjector {
}
