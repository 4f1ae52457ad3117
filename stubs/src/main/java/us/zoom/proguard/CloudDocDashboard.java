package us.zoom.proguard;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's CloudDocDashboard (us.zoom.proguard, not served): the dashboard
 * of the meeting's cloud documents. The stand-in meeting holds no documents, so it says so.
 */
public final class CloudDocDashboard {
    private CloudDocDashboard() {
    }

    public static void show(@NonNull Activity activity, boolean fromShare) {
        Toast.makeText(activity, R.string.zm_conf_no_documents, Toast.LENGTH_SHORT).show();
    }
}
