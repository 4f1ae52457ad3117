package app.test.subjective;

/**
 * Empty type that HiltSubjectiveFragmentBase casts its generated component to; the fragment component implements it.
 */
public interface SubjectiveFragmentEntryPoint {
}
