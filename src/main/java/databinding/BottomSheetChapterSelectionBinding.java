package databinding;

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

import com.zentatra.medace.R;

import app.studyplan.ChapterSelectionInflater;

/**
 * Binding of bottom_sheet_chapter_selection (study-plan chapter sheet), built by
 * ChapterSelectionInflater. cancelButton, doneButton, recyclerView and titleView are the back icon,
 * the done text, the chapter list and the title under the names the sheet reads.
 */
public final class BottomSheetChapterSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /** The same object as {@link #ivBack}, under the name other callers use. */
  @NonNull
  public final ImageView cancelButton;

  /** The same object as {@link #tvDone}, under the name other callers use. */
  @NonNull
  public final TextView doneButton;

  /** The same object as {@link #rvChapter}, under the name other callers use. */
  @NonNull
  public final RecyclerView recyclerView;

  /** The same object as {@link #tvTitle}, under the name other callers use. */
  @NonNull
  public final TextView titleView;

  public BottomSheetChapterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvChapter, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvChapter = rvChapter;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.cancelButton = ivBack;
    this.doneButton = tvDone;
    this.recyclerView = rvChapter;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ChapterSelectionInflater}, which looks up every view. */
  @NonNull
  public static BottomSheetChapterSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ChapterSelectionInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
