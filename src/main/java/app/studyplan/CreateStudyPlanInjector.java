package app.studyplan;

/**
 * Empty type that HiltCreateStudyPlanFragmentBase casts its generated component to; the fragment component implements it.
 */
public interface CreateStudyPlanInjector {
}
