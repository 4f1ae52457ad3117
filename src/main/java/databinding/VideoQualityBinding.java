/*
 * Gives typed access to one quality row: its constraint-layout root, kept private and reached
 * through getRoot, plus the selection image and the quality and size texts. Every inflate overload
 * ends in the three-argument one, which inflates learn_item_video_quality and passes the root to
 * bind. bind resolves the three children in order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds learn_item_video_quality, one quality row of the video download sheet: the choice mark, the quality and the download size.
 */
public final class VideoQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSize;

  public VideoQualityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected, @NonNull TextView tvQuality, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvQuality = tvQuality;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that the inflater returns the row root itself, with parent's layout
    // params, which is the view bind expects.
    View root = inflater.inflate(R.layout.learn_item_video_quality, parent, false);
    // Attaching needs both the flag and a parent. With a null parent and attachToParent true, the
    // row is simply returned detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQualityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the absent view. For example, a
    // row lacking tv_size reaches the throw with id equal to R.id.tv_size.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }
      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new VideoQualityBinding((ConstraintLayout) rootView, ivSelected, tvQuality, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
