package app.navigation;

/**
 * Entry point of the fragment component for SessionListFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface SessionListComponent {
}
