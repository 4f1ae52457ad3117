package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

import app.test.navigation.TestBindingInflater;

/**
 * Binding of fragment_test (test list), built by TestBindingInflater. The test screen reads
 * testTypeList (the test-type tabs), scheduleButton and customButton (the two offering titles),
 * header (the progress overlay) and emptyState (the no-data view, typed).
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SharedViewBinding2 layoutNoDataFound;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvCustomTest;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final RecyclerView rvTestTypes;

  @NonNull
  public final AppCompatTextView tvCustomTests;

  @NonNull
  public final AppCompatTextView tvScheduledTests;

  /** The same object as {@link #rvTestTypes}, under the name other callers use. */
  @NonNull
  public final RecyclerView testTypeList;

  /** The same object as {@link #tvScheduledTests}, under the name other callers use. */
  @NonNull
  public final AppCompatTextView scheduleButton;

  /** The same object as {@link #tvCustomTests}, under the name other callers use. */
  @NonNull
  public final AppCompatTextView customButton;

  /** The same object as {@link #progressBar}, under the name other callers use. */
  @NonNull
  public final ProgressBarBinding header;

  /** The no-data view: root and its message text. */
  @NonNull
  public final EmptyState emptyState;

  public FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull SharedViewBinding2 layoutNoDataFound, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvCustomTest, @NonNull RecyclerView rvTest,
      @NonNull RecyclerView rvTestTypes, @NonNull AppCompatTextView tvCustomTests,
      @NonNull AppCompatTextView tvScheduledTests) {
    this.rootView = rootView;
    this.layoutNoDataFound = layoutNoDataFound;
    this.progressBar = progressBar;
    this.rvCustomTest = rvCustomTest;
    this.rvTest = rvTest;
    this.rvTestTypes = rvTestTypes;
    this.tvCustomTests = tvCustomTests;
    this.tvScheduledTests = tvScheduledTests;
    this.testTypeList = rvTestTypes;
    this.scheduleButton = tvScheduledTests;
    this.customButton = tvCustomTests;
    this.header = progressBar;
    this.emptyState = new EmptyState(layoutNoDataFound.getRoot(), layoutNoDataFound.tertiaryView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link TestBindingInflater}, which looks up every view. */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return TestBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  /** The no-data view of the list: its root and the message text view. */
  public static final class EmptyState {
    @NonNull
    public final View root;

    @NonNull
    public final View message;

    EmptyState(@NonNull View root, @NonNull View message) {
      this.root = root;
      this.message = message;
    }
  }
}
