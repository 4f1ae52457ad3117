package app.feedback;

/**
 * Empty type that HiltReportFeedbackFragmentBase casts its generated component to; the fragment component implements it.
 */
public interface ReportFeedbackFragmentInjector {
}
