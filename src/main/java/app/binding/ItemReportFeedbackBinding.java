/*
 * Inflates a feedback layout whose root is a LinearLayoutCompat and resolves the report text view
 * inside it, exposing the root as both rootView and topicFeedbackLayout. Only one child is
 * required. If it is absent, the two-argument inflate throws a NullPointerException naming its
 * resource, and the other overloads, which delegate there, pass that exception on.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemReportFeedbackBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final LinearLayoutCompat topicFeedbackLayout;

    public final TextView topicFeedbackReport;

    public ItemReportFeedbackBinding(LinearLayoutCompat rootView,
            LinearLayoutCompat topicFeedbackLayout,
            TextView topicFeedbackReport) {
        this.rootView = rootView;
        this.topicFeedbackLayout = topicFeedbackLayout;
        this.topicFeedbackReport = topicFeedbackReport;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemReportFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemReportFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflation and lookups finish before any attach, so a missing view throws without the
      // parent being changed.
      ItemReportFeedbackBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemReportFeedbackBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_report_feedback, parent, false);

        int id;
        missingId: {
            // The cast sits inside the labelled block but before id is assigned; a wrong root type
            // throws ClassCastException rather than the missing-view error.
            LinearLayoutCompat topicFeedbackLayout = (LinearLayoutCompat) root;

            id = R.id.tv_feedback_report;
            TextView tvFeedbackReport = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvFeedbackReport == null) {
                break missingId;
            }

            return new ItemReportFeedbackBinding(topicFeedbackLayout, topicFeedbackLayout,
                    tvFeedbackReport);
        }
        // id is always R.id.tv_feedback_report here, since that is the only lookup that can break.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
