/*
 * Inflates a topic row layout and binds its lock icon, nested content list and topic name. The
 * inflate overloads funnel into the two-argument form. It inflates detached, checks three child
 * IDs in order, and builds the binding from the root and all three. A missing ID throws with that
 * ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a topics list item.
 */
public final class TopicsListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView lockIcon;

    /**
     * A RecyclerView nested inside a list item; it needs its own adapter and layout manager set by
     * whoever binds the row.
     */
    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView topicName;

    public TopicsListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView lockIcon,
            @NonNull RecyclerView contentList, @NonNull TextView topicName) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.contentList = contentList;
        this.topicName = topicName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicsListItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes are not applied until it is placed in a
      // container.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static TopicsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflate detached, then add to parent only when asked and parent is non-null.
      TopicsListItemBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static TopicsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so rootView is the ConstraintLayout root, as the cast at
        // construction expects.
        View rootView = inflater.inflate(R.layout.item_topics_list, parent, false);
        int id;
        // The first failing lookup breaks out here, leaving id set to that ID.
        missingId: {
            id = R.id.ivLock;
            ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.rvContentChild;
            // The cast requires the view with this ID to be a RecyclerView or subclass.
            RecyclerView rvContentChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContentChild == null) {
                break missingId;
            }

            id = R.id.tvTopicName;
            TextView tvTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // Every looked-up view is kept. rvContentChild becomes contentList and tvTopicName
            // becomes topicName.
            return new TopicsListItemBinding((ConstraintLayout) rootView, ivLock, rvContentChild,
                    tvTopicName);
        }
        // For example, a layout lacking tvTopicName leaves id at R.id.tvTopicName and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
