/*
 * Holds the views of one of four layouts in a single type. The constructor that runs fixes variant
 * to 0, 1, 2 or 3 and decides what the untyped content fields hold. bindSubTopicView builds
 * variant 1 and bindGroupView builds variant 2 from an already inflated root; each checks its
 * children in order and throws on the first missing id. Variants 0 and 3 are built only through
 * their constructors. Typed getters cast content fields back to the types variant 2 stores, and
 * getRoot picks the root type by variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiVariantBinding implements ViewBinding {
  /**
   * A CardView in variant 0 and a ConstraintLayout in variants 1 to 3; getRoot and getRootLayout
   * cast it back accordingly.
   */
  public final ViewGroup rootView;

  /**
   * Typed as Object because each variant stores a different kind here: a SharedViewBinding2 in
   * variant 0, an ImageView in 1, a ConstraintLayout in 2 (the root itself when built by
   * bindGroupView) and a BrightcoveExoPlayerVideoView in 3.
   */
  public final Object content1;

  public final Object content2;

  public final Object content3;

  public final Object content4;

  public final Object content5;

  public final Object content6;

  public final Object content7;

  /**
   * The only typed slot shared by all variants, but its position in each constructor's parameter
   * list differs.
   */
  public final TextView label;

  /**
   * Set to 0 to 3 by the constructor that ran and never changed afterwards; getRoot and
   * getRootLayout branch on it.
   */
  public final int variant;

  public MultiVariantBinding(CardView rootView, SharedViewBinding2 content1,
      SharedViewBinding2 content2, SharedViewBinding2 content3, SharedViewBinding2 content4,
      SharedViewBinding2 content5, SharedViewBinding2 content6, SharedViewBinding2 content7,
      TextView label) {
    this.variant = 0;
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.label = label;
  }

  /**
   * Variant 1, used by bindSubTopicView; label sits third in the parameter list, between content2
   * and content3.
   */
  public MultiVariantBinding(ConstraintLayout rootView, ImageView content1,
      ImageView content2, TextView label, ImageView content3,
      TextView content4, TextView content5, ImageView content6,
      ImageView content7) {
    this.variant = 1;
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.label = label;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
  }

  /**
   * Variant 2, used by bindGroupView; label sits sixth, after content4.
   */
  public MultiVariantBinding(ConstraintLayout rootView, ConstraintLayout content1,
      Group content2, ImageView content3, ImageView content4,
      TextView label, TextView content5, TextView content6,
      TextView content7) {
    this.variant = 2;
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.label = label;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
  }

  /**
   * Variant 3; label sits eighth, and content4 here is a nested SharedViewBinding2 rather than a
   * view.
   */
  public MultiVariantBinding(ConstraintLayout rootView, BrightcoveExoPlayerVideoView content1,
      ConstraintLayout content2, ImageView content3, SharedViewBinding2 content4,
      ImageView content5, RecyclerView content6, TextView label,
      ConstraintLayout content7) {
    this.variant = 3;
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.label = label;
    this.content7 = content7;
  }

  /** The image group of a flash card side (variant 2, bindGroupView). */
  public Group getGroupView2() {
    // The cast is valid only in variant 2; in variants 1 and 3 content2 is an ImageView or
    // ConstraintLayout, and the cast throws ClassCastException.
    return (Group) content2;
  }

  /** The bookmark icon of a flash card side (variant 2). */
  public ImageView getIvBookMark() {
    // Variants 1 and 3 also store an ImageView in content3, so the cast succeeds there and returns
    // that variant's image rather than a bookmark icon.
    return (ImageView) content3;
  }

  /** The picture of a flash card side (variant 2). */
  public ImageView getIvQuestion() {
    // In variant 1, content4 is a TextView, so this cast throws ClassCastException there.
    return (ImageView) content4;
  }

  /** The text of a flash card side without picture (variant 2). */
  public TextView getTvQuestionType1() {
    // Variant 1 also keeps a TextView in content5, so in that variant this returns that text view
    // without error.
    return (TextView) content5;
  }

  /** The text of a flash card side beside its picture (variant 2). */
  public TextView getTvQuestionType2() {
    // content6 is an ImageView in variant 1 and a RecyclerView in variant 3, so the cast throws in
    // both.
    return (TextView) content6;
  }

  /** The "tap to flip" hint of a flash card side (variant 2). */
  public TextView getTvTapToFlip() {
    // Throws ClassCastException in variants 1 and 3, where content7 is an ImageView or a
    // ConstraintLayout.
    return (TextView) content7;
  }

  /** The chapter panel's title (variant 3, the video player). */
  public TextView getTvSubTopicsTitle() {
    // Returns label with no cast in every variant, for example tvQuestionAnswer when built by
    // bindGroupView.
    return label;
  }

  @Override
  public View getRoot() {
    // Only variant 0 returns the root as a CardView; every other value goes through getRootLayout.
    switch (variant) {
      case 0: return (CardView) rootView;
      case 1: return getRootLayout();
      case 2: return getRootLayout();
      default: return getRootLayout();
    }
  }

  public ConstraintLayout getRootLayout() {
    // All branches perform the same cast; calling this in variant 0 throws ClassCastException
    // because the root there is a CardView.
    switch (variant) {
      case 1: return (ConstraintLayout) rootView;
      case 2: return (ConstraintLayout) rootView;
      default: return (ConstraintLayout) rootView;
    }
  }

  /**
   * Expects a root already inflated by the caller and binds it as variant 1; nothing is inflated
   * here.
   */
  public static MultiVariantBinding bindSubTopicView(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_select_sub_topic;
      ImageView ivSelectSubTopic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubTopic == null) {
        break missingId;
      }

      id = R.id.iv_select_sub_topic_label;
      TextView ivSelectSubTopicLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubTopicLabel == null) {
        break missingId;
      }

      id = R.id.iv_test_settings;
      ImageView ivTestSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTestSettings == null) {
        break missingId;
      }

      id = R.id.iv_test_settings_label;
      TextView ivTestSettingsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTestSettingsLabel == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.view_select_sub_topic_preview_devider;
      ImageView viewSelectSubTopicPreviewDevider =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSelectSubTopicPreviewDevider == null) {
        break missingId;
      }

      id = R.id.view_test_settings_topic_devider;
      ImageView viewTestSettingsTopicDevider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTestSettingsTopicDevider == null) {
        break missingId;
      }

      // ivPreview and ivSelectSubTopic fill content1 and content2, ivSelectSubTopicLabel fills
      // label, and the remaining five views, in lookup order, fill content3 to content7.
      return new MultiVariantBinding((ConstraintLayout) rootView, ivPreview, ivSelectSubTopic,
          ivSelectSubTopicLabel, ivTestSettings, ivTestSettingsLabel, tvPreview,
          viewSelectSubTopicPreviewDevider, viewTestSettingsTopicDevider);
    }
    // For example, if tv_preview is missing, six lookups run and the message names
    // R.id.tv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiVariantBinding bindGroupView(View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.groupView2;
      Group groupView2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupView2 == null) {
        break missingId;
      }

      id = R.id.ivBookMark;
      ImageView ivBookMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswer;
      TextView tvQuestionAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionType1;
      TextView tvQuestionType1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType1 == null) {
        break missingId;
      }

      id = R.id.tvQuestionType2;
      TextView tvQuestionType2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType2 == null) {
        break missingId;
      }

      id = R.id.tvTapToFlip;
      TextView tvTapToFlip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapToFlip == null) {
        break missingId;
      }

      // root fills both rootView and content1; the seven children map in lookup order onto
      // content2 to content4, then label, then content5 to content7.
      return new MultiVariantBinding(root, root, groupView2, ivBookMark, ivQuestion,
          tvQuestionAnswer, tvQuestionType1, tvQuestionType2, tvTapToFlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
