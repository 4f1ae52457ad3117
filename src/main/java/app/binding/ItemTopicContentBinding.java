/*
 * Inflates the topic content row and gathers its views into one holder. The row is a
 * ConstraintLayout root holding a bookmark icon, a topic image, a learning-status icon, a video
 * time text, a description, a header and a title. The two-argument inflate checks eight child ids
 * in order, throws a NullPointerException naming the first missing id, and only then casts the
 * root, which fills both rootView and clContentItem. The other two overloads route through it, and
 * the three-argument form adds the root to the parent afterwards.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTopicContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout instance as rootView; both come from the single cast root.
     */
    public final ConstraintLayout clContentItem;

    public final ImageView ivBookmark;

    public final ImageView ivTopic;

    public final ImageView ivTopicLearningStatus;

    public final MedAceTextView textviewVideoTime;

    public final TextView tvDesc;

    public final TextView tvTopicHeader;

    public final TextView tvTopicTitle;

    /**
     * clContentItem is the last parameter, not the second as in the field list, so callers pass
     * the root both first and last.
     */
    public ItemTopicContentBinding(ConstraintLayout rootView,
            ImageView ivBookmark, ImageView ivTopic,
            ImageView ivTopicLearningStatus, MedAceTextView textviewVideoTime,
            TextView tvDesc, TextView tvTopicHeader, TextView tvTopicTitle,
            ConstraintLayout clContentItem) {
        this.rootView = rootView;
        this.clContentItem = clContentItem;
        this.ivBookmark = ivBookmark;
        this.ivTopic = ivTopic;
        this.ivTopicLearningStatus = ivTopicLearningStatus;
        this.textviewVideoTime = textviewVideoTime;
        this.tvDesc = tvDesc;
        this.tvTopicHeader = tvTopicHeader;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemTopicContentBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemTopicContentBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        // Inflated detached; a non-null parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_topic_content, parent, false);

        int id;
        missingId: {
            id = R.id.iv_bookmark;
            ImageView ivBookmark = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivBookmark == null) {
                break missingId;
            }

            // ivPlay must exist, so a layout without it fails here, but the binding keeps no field
            // for it.
            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_topic;
            ImageView ivTopic = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.iv_topic_learning_status;
            ImageView ivTopicLearningStatus = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivTopicLearningStatus == null) {
                break missingId;
            }

            id = R.id.textview_video_time;
            // textviewVideoTime is cast to MedAceTextView while the other text views are plain
            // TextView, so a plain TextView with this id would throw ClassCastException.
            MedAceTextView textviewVideoTime = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (textviewVideoTime == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_topic_header;
            TextView tvTopicHeader = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTopicHeader == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a wrong root type shows
            // up as ClassCastException rather than as a missing-view error.
            ConstraintLayout clContentItem = (ConstraintLayout) root;

            return new ItemTopicContentBinding(clContentItem, ivBookmark, ivTopic,
                    ivTopicLearningStatus, textviewVideoTime, tvDesc, tvTopicHeader,
                    tvTopicTitle, clContentItem);
        }
        // Reached only through a break, with id holding the first absent view, such as R.id.ivPlay
        // if that is the only one missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
