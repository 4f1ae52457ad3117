/*
 * Holds the bookmark sheet's views: three pattern cards, a divider, a progress layout and the
 * question number text. It has no inflate or bind of its own, so a caller builds it with the
 * constructor. getTextTitle exposes the question text under a second name.
 */
package com.zentatra.medace.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.ProgressLayoutBinding;

/**
 * Binds fragment_book_mark_bottom_sheet: the three difficulty cards of the bookmark sheet, the question number and the progress layout (bottomBar). Built by BookMarkBottomSheetBindingInflater.
 */
public final class FragmentBookMarkBottomSheetBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTestPatternBinding cardThree;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemTestPatternBinding cardOne;

  @NonNull
  public final ItemTestPatternBinding cardTwo;

  @NonNull
  public final ProgressLayoutBinding bottomBar;

  @NonNull
  public final TextView tvQuestionNo;

  /**
   * Arguments come in layout order, not card order: cardThree comes before cardOne and cardTwo.
   */
  public FragmentBookMarkBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ItemTestPatternBinding cardThree, @NonNull View divider, @NonNull ItemTestPatternBinding cardOne, @NonNull ItemTestPatternBinding cardTwo, @NonNull ProgressLayoutBinding bottomBar, @NonNull TextView tvQuestionNo) {
    this.rootView = rootView;
    this.cardThree = cardThree;
    this.divider = divider;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.bottomBar = bottomBar;
    this.tvQuestionNo = tvQuestionNo;
  }

  /** The question number line (tvQuestionNo). */
  @NonNull
  public TextView getTextTitle() {
    return tvQuestionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
