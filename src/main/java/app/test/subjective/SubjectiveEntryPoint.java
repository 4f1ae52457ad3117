package app.test.subjective;

/**
 * Empty type that HiltTimesUpDialogBase casts its G3 component to.
 */
public interface SubjectiveEntryPoint {
}
