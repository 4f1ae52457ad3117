package app.test.subjectivereview;

/**
 * Empty type that HiltSubjectiveReviewFragmentBase casts its generated component to; the fragment component implements it.
 */
public interface SubjectiveReviewInjector {
}
