package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

import app.customtest.ReviewFragmentBindingInflater;

/**
 * Binding of fragment_ct_review (custom-test review), built by ReviewFragmentBindingInflater. The
 * review screen reads headerLayout (the step header), bottomLayout (the footer), detailsLayout (the
 * test-settings card) and tvCreatedOn (the created date); these are the same objects as header,
 * footer, testSetting and tvCreatedDateTime.
 */
public final class ReviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView addInfoCard;

  @NonNull
  public final CustomTestHeaderBinding header;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final ReviewDetailsBinding testSetting;

  @NonNull
  public final TextView tvCreatedDateTime;

  @NonNull
  public final MedAceTextView tvInfoSubText;

  @NonNull
  public final MedAceTextView tvInfoText;

  /** Looked up by id in the constructor: tv_today_count. */
  @NonNull
  public final TextView tvTodayCount;

  /** Looked up by id in the constructor: tv_month_count. */
  @NonNull
  public final TextView tvMonthCount;

  /** The same object as {@link #header}, under the name other callers use. */
  @NonNull
  public final CustomTestHeaderBinding headerLayout;

  /** The same object as {@link #footer}, under the name other callers use. */
  @NonNull
  public final FooterBinding bottomLayout;

  /** The same object as {@link #testSetting}, under the name other callers use. */
  @NonNull
  public final ReviewDetailsBinding detailsLayout;

  /** The same object as {@link #tvCreatedDateTime}, under the name other callers use. */
  @NonNull
  public final TextView tvCreatedOn;

  public ReviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView addInfoCard,
      @NonNull CustomTestHeaderBinding header, @NonNull FooterBinding footer,
      @NonNull ReviewDetailsBinding testSetting, @NonNull TextView tvCreatedDateTime,
      @NonNull MedAceTextView tvInfoSubText, @NonNull MedAceTextView tvInfoText) {
    this.rootView = rootView;
    this.addInfoCard = addInfoCard;
    this.header = header;
    this.footer = footer;
    this.testSetting = testSetting;
    this.tvCreatedDateTime = tvCreatedDateTime;
    this.tvInfoSubText = tvInfoSubText;
    this.tvInfoText = tvInfoText;
    this.tvTodayCount = rootView.findViewById(R.id.tv_today_count);
    this.tvMonthCount = rootView.findViewById(R.id.tv_month_count);
    this.headerLayout = header;
    this.bottomLayout = footer;
    this.detailsLayout = testSetting;
    this.tvCreatedOn = tvCreatedDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ReviewFragmentBindingInflater}, which looks up every view. */
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ReviewFragmentBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
