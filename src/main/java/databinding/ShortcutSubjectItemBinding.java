/*
 * Gives typed access to a shortcut course card: its card root, the course image, the name text and
 * the selection image. The one- and two-argument inflate calls both delegate with attach false to
 * the three-argument one, which inflates item_shortcut_subject and hands the root to bind. bind
 * finds the three children in order and builds the binding only when all of them exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds item_shortcut_subject: one course of the create-shortcut grid (icon, name and the
 * selection check).
 */
public final class ShortcutSubjectItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final ImageView ivSelected;

  public ShortcutSubjectItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSubject,
      @NonNull TextView tvSubjectName,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivSubject = ivSubject;
    this.tvSubjectName = tvSubjectName;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ShortcutSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the card root with parent's layout
    // params. Attaching happens afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_shortcut_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_subject and tv_subject_name are found but
    // iv_selected is not, id still holds R.id.iv_selected and the thrown message names it.
    missingId: {
      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ShortcutSubjectItemBinding((CardView) rootView, ivSubject, tvSubjectName, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
