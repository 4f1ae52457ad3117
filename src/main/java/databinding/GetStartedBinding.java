/*
 * Holds the views of the onboarding tutorial layout: the auto-scrolling pager, its dots indicator
 * and the get-started and login buttons. inflate builds the layout, adds the root to the parent
 * when asked, and passes it to bind. bind looks up the pager, dots and two buttons in that order
 * and throws, naming the first one absent. The constructor is private, so instances come only from
 * bind, directly or through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;

/**
 * Binding of fragment_get_started (the onboarding tutorial): the auto-turning tutorial pages with
 * their dots, the get-started button and the login button.
 */
public final class GetStartedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final MedAceButton btnGetStarted;

  @NonNull
  public final MedAceButton btnLogin;

  private GetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollViewPager viewPager, @NonNull DotsIndicator indicator,
      @NonNull MedAceButton btnGetStarted, @NonNull MedAceButton btnLogin) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.btnGetStarted = btnGetStarted;
    this.btnLogin = btnLogin;
  }

  /**
   * Returns the root typed as View, while the public rootView field keeps it typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, while the parent
    // is still used for inflating.
    View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetStartedBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break leaves id on the first missing view; e.g.
    // with the pager and dots present but btnGetStarted absent, id stays R.id.btnGetStarted and
    // btnLogin is not looked up.
    missingId: {
      id = R.id.viewPager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MedAceButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MedAceButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new GetStartedBinding((ConstraintLayout) rootView, viewPager, indicator,
          btnGetStarted, btnLogin);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
