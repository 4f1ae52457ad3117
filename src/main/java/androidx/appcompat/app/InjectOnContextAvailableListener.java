package androidx.appcompat.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.callbacks.HiltAppCompatActivity;
import app.callbacks.HiltNewMeetingActivity;

/**
 * A context-available listener chosen by kind (own code R8 placed in this package). Kind 1 is the
 * Hilt activity bases' injection step: it runs once, when the activity first gets a context, and
 * marks the activity as injected (nothing else is injected into these activities).
 */
public final class InjectOnContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public InjectOnContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind != 1) {
            return;
        }
        if (target instanceof HiltAppCompatActivity) {
            HiltAppCompatActivity activity = (HiltAppCompatActivity) target;
            if (!activity.injected) {
                activity.injected = true;
            }
        } else if (target instanceof HiltNewMeetingActivity) {
            HiltNewMeetingActivity activity = (HiltNewMeetingActivity) target;
            if (!activity.injected) {
                activity.injected = true;
            }
        }
    }
}
