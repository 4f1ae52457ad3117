package app.ui.hilt;

/**
 * Injector of GetStartedFragment. The Hilt base casts its fragment component to this type before injecting;
 * GetStartedFragment has no field injection of its own, so no member is needed.
 */
public interface GetStartedFragmentComponent {
}
