package app.studyplan;

/**
 * Empty type that HiltGenericDeleteSheetBase casts its generated component to; the fragment component implements it.
 */
public interface GenericDeleteInjector {
}
