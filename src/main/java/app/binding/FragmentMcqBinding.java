/*
 * Holds the views of the MCQ of the day screen under a nested scroll view root: the question text
 * and image, the options list, an explanation toggle with its web view and group, an included
 * reference block and a progress bar. Each view is stored once under its layout name and again
 * under the name the fragment and its click handlers use. All these fields are assigned from the
 * nine constructor arguments, so no alias is ever a different object. inflate forwards to
 * FragmentMcqBindingInflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.mcq.FragmentMcqBindingInflater;

import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView;

/**
 * Binds fragment_mcq (the MCQ of the day: question, options, explanation and reference);
 * FragmentMcqBindingInflater builds it. The second group of fields are the names MCQFragment and
 * its click handlers use for the same views.
 */
public final class FragmentMcqBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SharedViewBinding referenceBinding;

  @NonNull
  public final ImageView ivMcqTitleImage;

  @NonNull
  public final Group mcqExplanationGroup;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvMcqOptions;

  @NonNull
  public final TextView tvMcqTitle;

  @NonNull
  public final TextView tvViewExplanation;

  @NonNull
  public final MedAceSimpleWebView webViewExplanation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBarBinding layoutProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * The "view explanation" toggle.
   */
  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final MedAceSimpleWebView explanationWebView;

  /**
   * The reference block shown with the explanation.
   */
  @NonNull
  public final SharedViewBinding content;

  public FragmentMcqBinding(@NonNull NestedScrollView rootView,
      @NonNull SharedViewBinding referenceBinding, @NonNull ImageView ivMcqTitleImage,
      @NonNull Group mcqExplanationGroup, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvMcqOptions, @NonNull TextView tvMcqTitle,
      @NonNull TextView tvViewExplanation, @NonNull MedAceSimpleWebView webViewExplanation) {
    this.rootView = rootView;
    this.referenceBinding = referenceBinding;
    this.ivMcqTitleImage = ivMcqTitleImage;
    this.mcqExplanationGroup = mcqExplanationGroup;
    this.progressBar = progressBar;
    this.rvMcqOptions = rvMcqOptions;
    this.tvMcqTitle = tvMcqTitle;
    this.tvViewExplanation = tvViewExplanation;
    this.webViewExplanation = webViewExplanation;
    // scrollView is the root itself, so scrolling it scrolls the whole screen that getRoot
    // returns.
    this.scrollView = rootView;
    this.layoutProgress = progressBar;
    this.tvQuestion = tvMcqTitle;
    this.rvOptions = rvMcqOptions;
    // tvViewExplanation gets two extra names, btnHelp and explanationTitle, and all three fields
    // are one TextView. Text set through explanationTitle changes the toggle's label, and a click
    // listener set through btnHelp fires for taps on that same text.
    this.btnHelp = tvViewExplanation;
    this.explanationTitle = tvViewExplanation;
    this.explanationWebView = webViewExplanation;
    // content and referenceBinding are the same included binding, so the reference views read
    // through either name are the same views.
    this.content = referenceBinding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return FragmentMcqBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
