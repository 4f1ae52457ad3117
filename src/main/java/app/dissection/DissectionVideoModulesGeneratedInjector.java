package app.dissection;

/**
 * Entry point of the fragment component for DissectionVideoModulesFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface DissectionVideoModulesGeneratedInjector {
}
