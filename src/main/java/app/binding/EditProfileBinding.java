/*
 * Holds typed references to the edit-profile screen's root, two buttons, camera view, name field
 * and image. The static inflate passes its arguments unchanged to
 * EditProfileBindingInflater.INSTANCE and returns whatever that builds. Three fields are second
 * names for objects already held, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.editprofile.EditProfileBindingInflater;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_edit_profile; EditProfileBindingInflater builds it. etName, tilName and view are
 * the names EditProfileFragment uses for nameEditText, nameInputLayout and viewImage.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * Public and typed as ScrollView, matching the type getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View bgEditProfile;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnSave;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivCamera;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ShapeableImageView viewImage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final ShapeableImageView view;

  /**
   * The constructor takes eight views but sets eleven fields. etName, tilName and view get the
   * same objects as nameEditText, nameInputLayout and viewImage, so a change made through one name
   * shows through the other.
   */
  public EditProfileBinding(@NonNull ScrollView rootView, @NonNull View bgEditProfile,
      @NonNull MedAceButton btnCancel, @NonNull MedAceButton btnSave, @NonNull View ivCamera,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull ShapeableImageView viewImage) {
    this.rootView = rootView;
    this.bgEditProfile = bgEditProfile;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivCamera = ivCamera;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.viewImage = viewImage;
    this.etName = nameEditText;
    this.tilName = nameInputLayout;
    this.view = viewImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Apart from the constructor, this is the only way this class offers to build an instance.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return EditProfileBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
