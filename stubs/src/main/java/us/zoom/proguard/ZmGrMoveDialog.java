package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.gr.GRMgr;

/**
 * Stands in for the meeting SDK's ZmGrMoveDialog (us.zoom.proguard, not served): moves the user
 * into the webinar backstage (GR) or back out of it; the stand-in meeting moves at once.
 */
public final class ZmGrMoveDialog {
    private ZmGrMoveDialog() {
    }

    public static void show(@NonNull FragmentManager fragmentManager) {
        GRMgr.getInstance().setInGR(!GRMgr.getInstance().isInGR());
    }
}
