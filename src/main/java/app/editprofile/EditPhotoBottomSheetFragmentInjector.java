package app.editprofile;

/**
 * Injector of EditPhotoBottomSheetFragment. The Hilt base casts its fragment component to this type before injecting;
 * EditPhotoBottomSheetFragment has no field injection of its own, so no member is needed.
 */
public interface EditPhotoBottomSheetFragmentInjector {
}
