package app.test.subjective;

/**
 * Empty type that HiltTimesUpDialogBase casts its generated component to.
 */
public interface SubjectiveEntryPoint {
}
