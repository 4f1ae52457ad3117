/*
 * Gives typed access to a resume card's root card view, its image and its three text views. The
 * inflate overloads funnel into one that inflates item_resume, adds the root to parent if asked,
 * and passes it to bind. bind resolves the four children in a fixed order and either builds the
 * binding with all of them or throws, naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds item_resume: one "continue where you left off" card of the basic-science home
 * (course, topic, title and image of the last studied unit).
 */
public final class ItemResumeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTitle;

  public ItemResumeBinding(@NonNull CardView rootView,
      @NonNull ImageView ivResume,
      @NonNull TextView tvCourse,
      @NonNull TextView tvTopic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivResume = ivResume;
    this.tvCourse = tvCourse;
    this.tvTopic = tvTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself, with parent's layout params applied.
    // The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the missing view.
    // If tv_course is absent, tv_topic and tv_title are never looked up, and the message ends with
    // the resource name of tv_course.
    missingId: {
      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other root throws ClassCastException.
      return new ItemResumeBinding((CardView) rootView, ivResume, tvCourse, tvTopic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
