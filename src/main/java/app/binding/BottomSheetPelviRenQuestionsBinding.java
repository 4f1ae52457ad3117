/*
 * Builds a typed holder for the question bottom sheet by inflating its layout and resolving every
 * required view by id, and it fails fast if any of them is absent. The static inflate method
 * inflates the layout, optionally attaches it to the parent, then walks a fixed chain of lookups.
 * Top-level views are searched under the inflated root, while the text views of the two status
 * panels are searched only under their own panel. The results are wrapped into
 * ProgressLayoutBinding, VariantItemBinding and ItemMultiBinding objects and handed to the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Bottom Sheet Test MCQ
 * Questions Fragment layout and UI elements.
 */
public final class BottomSheetPelviRenQuestionsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final RelativeLayout rootView;

  /**
   * A ImageView to represent back button.
   */
  public final ImageView ivBack;

  /**
   * A AppCompatImageView for the grid icon.
   */
  public final AppCompatImageView ivGrid;

  /**
   * A AppCompatImageView for the list icon.
   */
  public final AppCompatImageView ivList;

  /**
   * A <code>ProgressLayoutBinding</code> object used to
   * show progress indication.
   */
  public final ProgressLayoutBinding progressBar;

  /**
   * A RecyclerView to show Questions.
   */
  public final RecyclerView rvQuestions;

  /**
   * A <code>VariantItemBinding</code> object used to
   * show Question status.
   */
  public final VariantItemBinding testQuesStatus;

  /**
   * A <code>ItemMultiBinding</code> object used to
   * show subjective Question status.
   */
  public final ItemMultiBinding testSubjectiveQuesStatus;

  /**
   * A TextView to show title.
   */
  public final TextView tvTitle;

  /**
   * Only stores the references it is given and performs no lookups or checks. In this file inflate
   * is its sole caller, and it calls it only after every required view has been found, so each
   * field is non-null when built that way.
   */
  public BottomSheetPelviRenQuestionsBinding(final RelativeLayout rootView,
      final ImageView ivBack,
      final AppCompatImageView ivGrid, final AppCompatImageView ivList,
      final ProgressLayoutBinding progressBar, final RecyclerView rvQuestions,
      final VariantItemBinding testQuesStatus,
      final ItemMultiBinding testSubjectiveQuesStatus,
      final TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.progressBar = progressBar;
    this.rvQuestions = rvQuestions;
    this.testQuesStatus = testQuesStatus;
    this.testSubjectiveQuesStatus = testSubjectiveQuesStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    // Returns the inflated RelativeLayout, the single view a caller places in its container to
    // show the whole sheet.
    return rootView;
  }

  /**
   * Has the same three-argument shape as the other bindings but no null guard. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  public static BottomSheetPelviRenQuestionsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root's layout parameters can be generated from
    // parent while attaching stays under the explicit check below.
    final View root = inflater.inflate(R.layout.fragment_bottom_sheet_pelviren_questions,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // viewId is overwritten before every lookup, so when the chain stops it still holds the id
    // that was not found. For example, if rv_questions is absent, viewId ends as R.id.rv_questions
    // and the message names that entry, such as "<package>:id/rv_questions".
    int viewId;
    viewId = R.id.constraintLayoutTop;
    // The top bar container must exist for inflation to succeed, though it is only checked here
    // and not kept in a field. The same holds for imageView and layoutQuestions below.
    ConstraintLayout constraintLayoutTop = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
    if (constraintLayoutTop != null) {
      viewId = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (imageView != null) {
        viewId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (ivBack != null) {
          viewId = R.id.ivGrid;
          AppCompatImageView ivGrid = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
          if (ivGrid != null) {
            viewId = R.id.ivList;
            AppCompatImageView ivList = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
            if (ivList != null) {
              viewId = R.id.layoutQuestions;
              ConstraintLayout layoutQuestions = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
              if (layoutQuestions != null) {
                viewId = R.id.progress_bar;
                // Taken as a plain View because it is handed to ProgressLayoutBinding.bind, which
                // builds the nested binding. bind runs before the remaining lookups, so it has
                // already been called if a later view turns out to be missing.
                View progressBar = ViewBindings.findChildViewById(root, viewId);
                if (progressBar != null) {
                  final ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);
                  viewId = R.id.rv_questions;
                  RecyclerView rvQuestions = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                  if (rvQuestions != null) {
                    viewId = R.id.test_ques_status;
                    // The status panel is found under root, and its fourteen text views are then
                    // searched under this panel only.
                    View testQuesStatus = ViewBindings.findChildViewById(root, viewId);
                    if (testQuesStatus != null) {
                      viewId = R.id.txt_answered_h;
                      // Searching within testQuesStatus rather than root matters because the
                      // subjective panel reuses the same ids, such as txt_answered_h. A search
                      // from root would find only one of the two same-id views, and that need not
                      // be the one in this panel.
                      AppCompatTextView txtAnsweredH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                      if (txtAnsweredH != null) {
                        viewId = R.id.txt_answered_v;
                        AppCompatTextView txtAnsweredV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                        if (txtAnsweredV != null) {
                          viewId = R.id.txt_bookmarked_h;
                          AppCompatTextView txtBookmarkedH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                          if (txtBookmarkedH != null) {
                            viewId = R.id.txt_bookmarked_v;
                            AppCompatTextView txtBookmarkedV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                            if (txtBookmarkedV != null) {
                              viewId = R.id.txt_guess_marked_h;
                              AppCompatTextView txtGuessMarkedH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                              if (txtGuessMarkedH != null) {
                                viewId = R.id.txt_guess_marked_v;
                                AppCompatTextView txtGuessMarkedV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                if (txtGuessMarkedV != null) {
                                  viewId = R.id.txt_marked_review_h;
                                  AppCompatTextView txtMarkedReviewH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                  if (txtMarkedReviewH != null) {
                                    viewId = R.id.txt_marked_review_v;
                                    AppCompatTextView txtMarkedReviewV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                    if (txtMarkedReviewV != null) {
                                      viewId = R.id.txt_not_visited_h;
                                      AppCompatTextView txtNotVisitedH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                      if (txtNotVisitedH != null) {
                                        viewId = R.id.txt_not_visited_v;
                                        AppCompatTextView txtNotVisitedV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                        if (txtNotVisitedV != null) {
                                          viewId = R.id.txt_notes_h;
                                          AppCompatTextView txtNotesH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                          if (txtNotesH != null) {
                                            viewId = R.id.txt_notes_v;
                                            AppCompatTextView txtNotesV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                            if (txtNotesV != null) {
                                              viewId = R.id.txt_skipped_h;
                                              AppCompatTextView txtSkippedH = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                              if (txtSkippedH != null) {
                                                viewId = R.id.txt_skipped_v;
                                                AppCompatTextView txtSkippedV = (AppCompatTextView) ViewBindings.findChildViewById(testQuesStatus, viewId);
                                                if (txtSkippedV != null) {
                                                  // The panel root is cast to ConstraintLayout, so a
                                                  // panel with a different root type fails here with
                                                  // ClassCastException rather than the
                                                  // NullPointerException used for missing ids. Its
                                                  // fourteen text views go in as seven pairs, each an
                                                  // _h view followed by its _v view.
                                                  final VariantItemBinding binding_testQuesStatus = new VariantItemBinding(
                                                      (ConstraintLayout) testQuesStatus, txtAnsweredH, txtAnsweredV, txtBookmarkedH, txtBookmarkedV, txtGuessMarkedH, txtGuessMarkedV, txtMarkedReviewH, txtMarkedReviewV, txtNotVisitedH, txtNotVisitedV, txtNotesH, txtNotesV, txtSkippedH, txtSkippedV, 0);
                                                  viewId = R.id.test_subjective_ques_status;
                                                  // Resolved after the first panel is fully built.
                                                  // This second panel needs only six of the same ids
                                                  // (answered, marked review, not visited), each
                                                  // looked up under this panel, so txtAnsweredH2 and
                                                  // txtAnsweredH are different views despite sharing
                                                  // R.id.txt_answered_h.
                                                  View testSubjectiveQuesStatus = ViewBindings.findChildViewById(root, viewId);
                                                  if (testSubjectiveQuesStatus != null) {
                                                    viewId = R.id.txt_answered_h;
                                                    AppCompatTextView txtAnsweredH2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                    if (txtAnsweredH2 != null) {
                                                      viewId = R.id.txt_answered_v;
                                                      AppCompatTextView txtAnsweredV2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                      if (txtAnsweredV2 != null) {
                                                        viewId = R.id.txt_marked_review_h;
                                                        AppCompatTextView txtMarkedReviewH2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                        if (txtMarkedReviewH2 != null) {
                                                          viewId = R.id.txt_marked_review_v;
                                                          AppCompatTextView txtMarkedReviewV2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                          if (txtMarkedReviewV2 != null) {
                                                            viewId = R.id.txt_not_visited_h;
                                                            AppCompatTextView txtNotVisitedH2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                            if (txtNotVisitedH2 != null) {
                                                              viewId = R.id.txt_not_visited_v;
                                                              AppCompatTextView txtNotVisitedV2 = (AppCompatTextView) ViewBindings.findChildViewById(testSubjectiveQuesStatus, viewId);
                                                              if (txtNotVisitedV2 != null) {
                                                                // The same cast rule applies as for the first panel;
                                                                // the six views go in as three _h/_v pairs.
                                                                final ItemMultiBinding binding_testSubjectiveQuesStatus = new ItemMultiBinding(
                                                                    (ConstraintLayout) testSubjectiveQuesStatus, txtAnsweredH2, txtAnsweredV2, txtMarkedReviewH2, txtMarkedReviewV2, txtNotVisitedH2, txtNotVisitedV2, 4);
                                                                viewId = R.id.tv_title;
                                                                // tv_title is looked up last, so a layout missing
                                                                // both a status view and the title reports only the
                                                                // status view's id.
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
                                                                if (tvTitle != null) {
                                                                  // The RelativeLayout cast means the layout's root
                                                                  // element must be a RelativeLayout; the layout-only
                                                                  // views checked above are not passed on.
                                                                  return new BottomSheetPelviRenQuestionsBinding((RelativeLayout) root, ivBack, ivGrid, ivList, binding_progressBar, rvQuestions, binding_testQuesStatus, binding_testSubjectiveQuesStatus, tvTitle);
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached by falling out of any nesting level whose view was null; only the success path
    // returns before this line.
    final String resourceName = root.getResources().getResourceName(viewId);
    // Throwing instead of returning null means a caller of inflate gets either a binding with
    // every field set or an exception naming the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
