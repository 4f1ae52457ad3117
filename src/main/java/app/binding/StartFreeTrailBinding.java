/*
 * Inflates or binds the free-trial form and holds typed references to its name, email, mobile,
 * program and plan texts, the college and year dropdowns and the reserve button. Both inflate
 * overloads end in bind. bind finds every child by id below a ScrollView root and fails on the
 * first id it cannot find, so callers read the public fields instead of searching the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_start_free_trail: the free-trial form (program, plan, college, year) and the reserve button.
 */
public final class StartFreeTrailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final AutoCompleteTextView collegeDropdown;

  @NonNull
  public final AutoCompleteTextView yearDropdown;

  @NonNull
  public final MedAceButton btnReserveTrial;

  /**
   * This constructor is public, so a caller that already holds the views can build the binding
   * without bind. Nothing here checks that the views come from one layout.
   */
  public StartFreeTrailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvEmail,
      @NonNull TextView tvMobile,
      @NonNull TextView tvProgram,
      @NonNull TextView tvPlan,
      @NonNull AutoCompleteTextView collegeDropdown,
      @NonNull AutoCompleteTextView yearDropdown,
      @NonNull MedAceButton btnReserveTrial) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvProgram = tvProgram;
    this.tvPlan = tvPlan;
    this.collegeDropdown = collegeDropdown;
    this.yearDropdown = yearDropdown;
    this.btnReserveTrial = btnReserveTrial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartFreeTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartFreeTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asked to attach, so the
    // view returned is the layout root and not the parent; it is then added by hand. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_start_free_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartFreeTrailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with id still
    // holding the resource id that was searched. For example, a missing collegeDropdown makes the
    // message name that id.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.collegeDropdown;
      AutoCompleteTextView collegeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (collegeDropdown == null) {
        break missingId;
      }

      id = R.id.yearDropdown;
      AutoCompleteTextView yearDropdown = ViewBindings.findChildViewById(rootView, id);
      if (yearDropdown == null) {
        break missingId;
      }

      id = R.id.btnReserveTrial;
      MedAceButton btnReserveTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveTrial == null) {
        break missingId;
      }

      // This line is reached only when all eight children exist. The cast throws
      // ClassCastException if the layout root is not a ScrollView.
      return new StartFreeTrailBinding((ScrollView) rootView, tvName, tvEmail, tvMobile, tvProgram, tvPlan, collegeDropdown, yearDropdown, btnReserveTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
