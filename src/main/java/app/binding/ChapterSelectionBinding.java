package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zentatra.medace.R;

import app.customtest.ChapterSelectionBindingInflater;

/**
 * Binding of bottom_sheet_ct_chapter_selection (custom-test chapter sheet), built by
 * ChapterSelectionBindingInflater. The sheet reads btnClose (the back icon), btnDone (the done
 * text), cbSelectAll (the "all chapters" radio button) and rvChapters (the chapter list).
 */
public final class ChapterSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialRadioButton rbAllChapter;

  @NonNull
  public final MaterialRadioButton rbChooseChapter;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /** Looked up by id in the constructor: tv_subject_name. */
  @NonNull
  public final TextView tvSubjectName;

  /** The same object as {@link #ivBack}, under the name other callers use. */
  @NonNull
  public final ImageView btnClose;

  /** The same object as {@link #tvDone}, under the name other callers use. */
  @NonNull
  public final TextView btnDone;

  /** The same object as {@link #rbAllChapter}, under the name other callers use. */
  @NonNull
  public final MaterialRadioButton cbSelectAll;

  /** The same object as {@link #rvChapter}, under the name other callers use. */
  @NonNull
  public final RecyclerView rvChapters;

  public ChapterSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MaterialRadioButton rbAllChapter, @NonNull MaterialRadioButton rbChooseChapter,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbAllChapter = rbAllChapter;
    this.rbChooseChapter = rbChooseChapter;
    this.rvChapter = rvChapter;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvSubjectName = rootView.findViewById(R.id.tv_subject_name);
    this.btnClose = ivBack;
    this.btnDone = tvDone;
    this.cbSelectAll = rbAllChapter;
    this.rvChapters = rvChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ChapterSelectionBindingInflater}, which looks up every view. */
  @NonNull
  public static ChapterSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ChapterSelectionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
