package app.studyplan;

/**
 * Empty type that SubjectsBottomSheetHiltBase casts its generated component to; the fragment component implements it.
 */
public interface SubjectsBottomSheetGeneratedInjector {
}
