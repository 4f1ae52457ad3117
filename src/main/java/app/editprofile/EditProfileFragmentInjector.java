package app.editprofile;

/**
 * Injector of EditProfileFragment. The Hilt base casts its fragment component to this type before injecting;
 * EditProfileFragment has no field injection of its own, so no member is needed.
 */
public interface EditProfileFragmentInjector {
}
