package app.freetrail;

/**
 * Injector of StartFreeTrailFragment. The Hilt base casts its fragment component to this type before injecting;
 * StartFreeTrailFragment has no field injection of its own, so no member is needed.
 */
public interface StartFreeTrailFragmentInjector {
}
