/*
 * Gives typed access to a policy tab's card root and its title view. Both inflate overloads reach
 * the three-argument one, which inflates item_policy and hands the root to bind. There, the single
 * child lookup decides between a binding and an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds item_policy: one policy tab of the policies screen (its title; the selected one is
 * highlighted).
 */
public final class PolicyItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvPolicyTitle;

  public PolicyItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvPolicyTitle) {
    this.rootView = rootView;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the card root, not parent, and bind must receive that
    // root. The optional addView does the attaching.
    View root = inflater.inflate(R.layout.item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_policy_title is not found, the break skips the return, and the exception text ends
    // with that id's resource name, of the form package:id/tv_policy_title.
    missingId: {
      id = R.id.tv_policy_title;
      TextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      return new PolicyItemBinding((CardView) rootView, tvPolicyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
