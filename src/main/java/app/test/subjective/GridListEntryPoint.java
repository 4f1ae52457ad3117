package app.test.subjective;

/**
 * Empty type that HiltGridBottomSheetBase casts its generated component to; the fragment component implements it.
 */
public interface GridListEntryPoint {
}
