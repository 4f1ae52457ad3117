/*
 * Inflates a dashboard announcement layout and binds its dots indicator and auto-scrolling pager,
 * so callers can pair them. The three inflate overloads all funnel into the two-argument form.
 * That form inflates without attaching, checks that every required child exists, and only then
 * builds the binding. If any child is missing, it throws an exception naming the first missing ID.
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

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashBoardAnnouncementsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final AutoScrollViewPager viewPager;

    public DashBoardAnnouncementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull DotsIndicator dotsIndicator, @NonNull AutoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashBoardAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflater has no parent to generate layout params from, so the
      // root's layout_ attributes are not applied until some container assigns params.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static DashBoardAnnouncementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflation always happens detached. Attachment is a separate addView step, so the root is
      // added at most once.
      DashBoardAnnouncementsBinding binding = inflate(inflater, parent);
      // Attaching is skipped when parent is null even if attachToParent is true, so the caller
      // gets a detached view rather than an exception.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static DashBoardAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root rather
        // than the parent. The later cast to ConstraintLayout relies on this.
        View rootView = inflater.inflate(R.layout.item_tp_dash_board_announcements, parent, false);
        // Tracks the ID of the most recent lookup, so after a break it holds exactly the ID that
        // failed.
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // below. Lookups run in order, and the first missing view stops the rest.
        missingId: {
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            // The logo and the two text views are required to exist but are not kept in the
            // binding. A layout without them still fails here.
            id = R.id.iv_med_ace_logo;
            ImageView ivMedAceLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMedAceLogo == null) {
                break missingId;
            }

            id = R.id.tv_announcements;
            TextView tvAnnouncements = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncements == null) {
                break missingId;
            }

            id = R.id.tv_med_ace_team;
            TextView tvMedAceTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMedAceTeam == null) {
                break missingId;
            }

            id = R.id.viewPager;
            AutoScrollViewPager viewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded. Only the root, indicator and pager are
            // passed on.
            return new DashBoardAnnouncementsBinding((ConstraintLayout) rootView, dotsIndicator,
                    viewPager);
        }
        // Turns the failed ID into its full resource name. For example, if tv_announcements is
        // absent, id still holds R.id.tv_announcements at the break, and that name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
