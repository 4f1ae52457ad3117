package app.flashcard;

/**
 * Entry point of the fragment component for FlashCardFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface FlashCardEntryPoint {
}
