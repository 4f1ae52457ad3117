package app.ui.canceldelete;

/**
 * Injector of CancelDeleteRequestFragment. The Hilt base casts its fragment component to this type before injecting;
 * CancelDeleteRequestFragment has no field injection of its own, so no member is needed.
 */
public interface CancelDeleteRequestFragment_GeneratedInjector {
}
