package app.studyplan;

/**
 * Empty type that HiltEditStudyHoursSheetBase casts its generated component to; the fragment component implements it.
 */
public interface EditStudyHoursInjector {
}
