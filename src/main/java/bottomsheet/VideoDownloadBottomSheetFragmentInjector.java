package bottomsheet;

/**
 * Entry point of the fragment component for VideoDownloadBottomSheetFragment. The Hilt base casts
 * the fragment's generated component to it on first attach; no member is injected.
 */
public interface VideoDownloadBottomSheetFragmentInjector {
}
