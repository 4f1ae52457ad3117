/*
 * Inflates layout_all_caught_up and hands back typed references to its root LinearLayout and its
 * description TextView. The one- and three-argument inflate forms both lead into the two-argument
 * form. That form inflates without attaching, checks three required child views in order, and
 * throws if any is absent. The three-argument form then adds the root to parent itself when asked.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class AllCaughtUpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllCaughtDesc;

  public AllCaughtUpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllCaughtDesc) {
    this.rootView = rootView;
    this.tvAllCaughtDesc = tvAllCaughtDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCaughtUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static AllCaughtUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    AllCaughtUpBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static AllCaughtUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.layout_all_caught_up, parent, false);
    int id;
    // Each lookup stores its resource id in id before searching, so a break out of this block
    // leaves id naming the first missing view for the exception below.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The image and the title must exist or binding fails, but only the description is kept in
      // the binding.
      id = R.id.iv_all_caught;
      ImageView ivAllCaught = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllCaught == null) {
        break missingId;
      }

      id = R.id.tv_all_caught;
      TextView tvAllCaught = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllCaught == null) {
        break missingId;
      }

      id = R.id.tv_all_caught_desc;
      TextView tvAllCaughtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllCaughtDesc == null) {
        break missingId;
      }

      return new AllCaughtUpBinding(rootLayout, tvAllCaughtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
