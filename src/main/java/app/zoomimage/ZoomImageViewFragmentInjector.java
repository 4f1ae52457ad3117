package app.zoomimage;

/**
 * Entry point of the fragment component for ZoomImageViewFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface ZoomImageViewFragmentInjector {
}
