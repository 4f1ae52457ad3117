package app.topic;

/**
 * Entry point of the fragment component for TopicDetailsFragment. HiltTopicDetailsFragmentBase
 * casts the fragment's generated component to it on first attach; no member is injected.
 */
public interface StaticPageNavAction {
}
