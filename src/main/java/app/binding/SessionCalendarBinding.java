/*
 * Inflates a session item layout whose root is a FrameLayout and binds the single calendar card
 * inside it. Every inflate overload ends in the two-argument form, which inflates detached, checks
 * for the calendar card, and throws with the ID's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.CalendarCard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionCalendarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CalendarCard calendarCard;

    public SessionCalendarBinding(@NonNull FrameLayout rootView,
            @NonNull CalendarCard calendarCard) {
        this.rootView = rootView;
        this.calendarCard = calendarCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the FrameLayout root's layout_ attributes are not applied until a
      // container assigns params.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static SessionCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflate first, then attach only when requested and a parent is given, so a null parent
      // never causes addView.
      SessionCalendarBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static SessionCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so rootView is the FrameLayout root. The cast at construction
        // depends on that.
        View rootView = inflater.inflate(R.layout.item_session, parent, false);
        int id;
        missingId: {
            id = R.id.calendar_card;
            // The cast requires the view carrying this ID to be the CalendarCard type or a
            // subclass.
            CalendarCard calendarCard = (CalendarCard) ViewBindings.findChildViewById(rootView, id);
            if (calendarCard == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // FrameLayout, separately from the missing-ID path.
            return new SessionCalendarBinding((FrameLayout) rootView, calendarCard);
        }
        // With only one lookup, reaching this line always means calendar_card was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
