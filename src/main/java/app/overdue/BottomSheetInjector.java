package app.overdue;

/**
 * Empty type that HiltBottomSheetBase casts its generated component to; the fragment component implements it.
 */
public interface BottomSheetInjector {
}
