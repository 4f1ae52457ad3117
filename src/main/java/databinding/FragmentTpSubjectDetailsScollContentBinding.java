package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.SharedViewBinding2;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds fragment_tp_subject_details_scoll_content, the scrolling part of the TP subject details: chapter filter icon, topic-state filters and the chapter list. Built by ScrollContentBindingInflater.
 */
public final class FragmentTpSubjectDetailsScollContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivFilter;

  @NonNull
  public final SharedViewBinding2 layoutNoContent;

  @NonNull
  public final RecyclerView rvTopicTypeFiltersSubjectDetailsList;

  @NonNull
  public final RecyclerView rvTopicContainer;

  public FragmentTpSubjectDetailsScollContentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivFilter, @NonNull SharedViewBinding2 layoutNoContent, @NonNull RecyclerView rvTopicTypeFiltersSubjectDetailsList, @NonNull RecyclerView rvTopicContainer) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutNoContent = layoutNoContent;
    this.rvTopicTypeFiltersSubjectDetailsList = rvTopicTypeFiltersSubjectDetailsList;
    this.rvTopicContainer = rvTopicContainer;
  }

  /** The filter icon, under the name the subject screen sets its click listener by. */
  @NonNull
  public View getBtnResumeCourseItemList() {
    return ivFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The chapter / topic list. */
  @NonNull
  public RecyclerView getRvContents() {
    return rvTopicContainer;
  }
}
