/*
 * Wraps a container view and its next button, with an int that picks the class getRoot casts the
 * container to. bind works on a view that is already inflated instead of inflating one. It
 * requires a btn_next child and records type 2.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

public final class NavButtonBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ViewGroup container;
  /**
   * Declared as Object, so callers must cast it; bind stores a MedAceButton here.
   */
  @NonNull
  public final Object btnNext;

  /**
   * 0 and 2 select ConstraintLayout, 1 selects CardView, and any other value selects WebView.
   */
  public final int type;

  public NavButtonBinding(@NonNull ViewGroup container, int type, @NonNull Object obj) {
    this.type = type;
    this.container = container;
    this.btnNext = obj;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root's concrete class depends on the layout this binding was created for.
    switch (type) {
      case 0:
        return (ConstraintLayout) this.container;

      case 1:
        return (CardView) this.container;

      case 2:
        return (ConstraintLayout) this.container;

      // Each cast throws ClassCastException if container is not of the class its type implies.
      // bind's type 2 matches the ConstraintLayout cast it makes at construction.
      default:
        return (WebView) this.container;
    }
  }


  /**
   * Bind nav button binding.
   *
   * @param rootView the root view
   * @return the nav button binding
   */
  @NonNull
  public static NavButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      MedAceButton btnNext = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after the button
      // was found.
      return new NavButtonBinding((ConstraintLayout) rootView, 2, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
