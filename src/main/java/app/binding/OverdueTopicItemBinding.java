/*
 * Binds one overdue topic row so callers can fill its four text views without repeated lookups.
 * inflate builds item_overdue_topic detached, attaches it only when asked, and passes the root to
 * bind. bind looks the four views up in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException whose message carries that id's resource name.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds one overdue study-plan topic: title, subject line, duration and the reschedule link.
 */
public final class OverdueTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubjectInfo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvReschedule;

  public OverdueTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSubjectInfo, @NonNull TextView tvDuration,
      @NonNull TextView tvReschedule) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubjectInfo = tvSubjectInfo;
    this.tvDuration = tvDuration;
    this.tvReschedule = tvReschedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdueTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdueTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OverdueTopicItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still lets the parent produce layout params from the root's
    // layout_ attributes, and addView then attaches the view with them; attachToParent true needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_overdue_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdueTopicItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and leaving the labelled block keeps it. For example, if
    // tv_duration is absent, tv_title and tv_subject_info are found, id is tv_duration, and the
    // message ends with its resource name in the form package:id/tv_duration.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_info;
      TextView tvSubjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_reschedule;
      TextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      return new OverdueTopicItemBinding((ConstraintLayout) rootView, tvTitle, tvSubjectInfo,
          tvDuration, tvReschedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
