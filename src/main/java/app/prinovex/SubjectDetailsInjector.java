package app.prinovex;

/**
 * Entry point of the fragment component for TPSubjectDetailsFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface SubjectDetailsInjector {
}
