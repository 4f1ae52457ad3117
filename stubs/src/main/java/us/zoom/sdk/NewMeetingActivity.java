package us.zoom.sdk;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.NewMeetingActivity (not served): the meeting
 * screen. Subclasses give the layouts for phones and tablets (600dp and wider); the stand-in shows
 * that layout as it is, since there is no video engine to fill it. Finishing the screen leaves
 * the meeting.
 */
public class NewMeetingActivity extends ZMActivity {

    /** The phone layout; 0 shows no content view. */
    @LayoutRes
    public int getLayout() {
        return 0;
    }

    /** The tablet layout; 0 falls back to getLayout(). */
    @LayoutRes
    public int getLayoutForTablet() {
        return 0;
    }

    /** Whether the screen follows the device's rotation sensor. */
    public boolean isSensorOrientationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(isSensorOrientationEnabled()
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        boolean tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        int layout = tablet && getLayoutForTablet() != 0 ? getLayoutForTablet() : getLayout();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(false);
        }
        super.onDestroy();
    }
}
