package app.belrito.fragments;

/**
 * Injector of RecentUpdatesBottomSheetFragment. The Hilt base casts its fragment component to this type before injecting;
 * RecentUpdatesBottomSheetFragment has no field injection of its own, so no member is needed.
 */
public interface RecentUpdatesBottomSheetFragmentInjector {
}
