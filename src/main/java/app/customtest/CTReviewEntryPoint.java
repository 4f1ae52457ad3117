package app.customtest;

/**
 * Empty type that HiltCTReviewFragment casts its generated component to; the fragment component implements it.
 */
public interface CTReviewEntryPoint {
}
