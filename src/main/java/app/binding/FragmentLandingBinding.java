package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_landing (the splash screen): the animated background and the logo. Built by
 * app.landing.LandingBindingInflater.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * The logo again (the same view as imgLogo), under the name the splash animation uses.
   */
  @NonNull
  public final AppCompatImageView logo;

  public FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgLogo) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgLogo = imgLogo;
    this.logo = imgLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
