package app.torvalin;

/**
 * Injector of TorvaLinFragment. The Hilt base casts its fragment component to this type before injecting;
 * TorvaLinFragment has no field injection of its own, so no member is needed.
 */
public interface TorvaLinFragmentInjector {
}
