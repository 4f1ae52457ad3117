package com.belrozo.videobox;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.component.ZmConfShareComponentInVideobox;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ConfActivity (not served): the base of the
 * meeting screens, which the meeting's sheets and views ask for the meeting's parameters and the
 * height of the visible toolbar. Its share component follows its lifecycle.
 */
public class ConfActivity extends ZMActivity {
    private final ConfParams confParams = new ConfParams();
    @Nullable
    private ZmConfShareComponentInVideobox shareComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareComponent = new ZmConfShareComponentInVideobox(this);
        shareComponent.onActivityCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shareComponent.onActivityResume();
    }

    @Override
    protected void onPause() {
        shareComponent.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        shareComponent.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        shareComponent.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        shareComponent.onActivityDestroy();
        super.onDestroy();
    }

    /** The meeting screen's share part. */
    @Nullable
    public ZmConfShareComponentInVideobox getShareComponent() {
        return shareComponent;
    }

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
