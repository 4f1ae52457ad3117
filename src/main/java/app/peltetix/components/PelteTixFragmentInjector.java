package app.peltetix.components;

/**
 * Entry point of the fragment component for PelteTixFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface PelteTixFragmentInjector {
}
