package com.belrozo.videobox;

import android.view.View;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ConfActivity (not served): the base of the
 * meeting screens, which the meeting's sheets and views ask for the meeting's parameters and the
 * height of the visible toolbar.
 */
public class ConfActivity extends ZMActivity {
    private final ConfParams confParams = new ConfParams();

    @NonNull
    public ConfParams getConfParams() {
        return confParams;
    }

    /** The host-key prompt belongs to the SDK's host screens, which this build does not hold. */
    public void enterHostKeyToClaimHost() {
    }

    /** Height of the meeting toolbar while it shows, else 0. */
    public int getToolbarVisibleHeight() {
        View toolbar = findViewById(R.id.confToolbar);
        return toolbar != null && toolbar.isShown() ? toolbar.getHeight() : 0;
    }

    /** The stand-in meeting screens have no top bar. */
    public int getTopBarVisibleHeight() {
        return 0;
    }

    /** How the meeting was joined; audio may be disconnected unless the join said otherwise. */
    public static class ConfParams {
        private boolean disconnectAudioDisabled;

        public boolean isDisconnectAudioDisabled() {
            return disconnectAudioDisabled;
        }

        public void setDisconnectAudioDisabled(boolean disabled) {
            disconnectAudioDisabled = disabled;
        }
    }
}
