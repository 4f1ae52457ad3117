package app.feedback2;

/**
 * Empty type that HiltFeedbackFragmentBase casts its generated component to; the fragment component implements it.
 */
public interface FeedbackFragmentInjector {
}
