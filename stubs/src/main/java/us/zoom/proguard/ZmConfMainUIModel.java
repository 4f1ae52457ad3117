package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

/**
 * Stands in for the meeting SDK's ZmConfMainUIModel (us.zoom.proguard, not served): the meeting
 * screen's UI status. While MeetingState holds a meeting the screen shows the meeting with its
 * toolbar; without one it shows the check of the meeting. The view mode set last and the paddings
 * are kept.
 */
public class ZmConfMainUIModel {
    private final ZmBaseConfViewModel viewModel;
    @Nullable
    private ZmConfViewMode viewMode;
    @Nullable
    private PaddingInfo paddings;
    private boolean sessionReady;

    public ZmConfMainUIModel(@NonNull ZmBaseConfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public ZmConfUIStatus getUIStatus() {
        boolean inMeeting = MeetingState.getInstance().isInMeeting();
        ZmConfViewMode mode = inMeeting ? ZmConfViewMode.CONF_VIEW : ZmConfViewMode.VERIFYING_MEETING_VIEW;
        return new ZmConfUIStatus(inMeeting, false, 0, 0, mode);
    }

    public void onSessionReady() {
        sessionReady = true;
    }

    public boolean isSessionReady() {
        return sessionReady;
    }

    /** The native meeting follows the screen's orientation; the stand-in meeting has no video to turn. */
    public void updateUIOrientationToNative() {
    }

    public void setViewMode(@NonNull ZmConfViewMode mode) {
        viewMode = mode;
    }

    @Nullable
    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    public void setPaddings(@NonNull PaddingInfo paddings) {
        this.paddings = paddings;
    }

    @Nullable
    public PaddingInfo getPaddings() {
        return paddings;
    }
}
