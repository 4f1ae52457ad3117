package app.customtest;

/**
 * Empty type that HiltCTSubjectTopicFragment casts its generated component to; the fragment component implements it.
 */
public interface CTSubjectTopicEntryPoint {
}
