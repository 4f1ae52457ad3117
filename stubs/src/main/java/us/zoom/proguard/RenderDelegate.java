package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent;
import com.belrozo.videobox.view.video.VideoRenderer;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.List;

/**
 * Stands in for the meeting SDK's RenderDelegate (us.zoom.proguard, not served): carries the
 * meeting's video events to the video view it is attached to. The stand-in renderer draws a user's
 * tile (name, video on or off): video events for the view's user set its video state, removal of
 * its user stops it, every event redraws it.
 */
public class RenderDelegate<V extends ZmBaseThumbnailRenderView> {
    @NonNull
    private final String name;
    @NonNull
    private final VideoRenderer.Type type;
    @Nullable
    private V view;
    private final RenderListener delegate = new Listener();

    public RenderDelegate(@NonNull String name, @NonNull VideoRenderer.Type type) {
        this.name = name;
        this.type = type;
    }

    public void attach(@NonNull V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    @NonNull
    public RenderListener getDelegate() {
        return delegate;
    }

    private final class Listener implements RenderListener {
        private void redraw() {
            if (view != null) {
                view.refreshRender();
            }
        }

        private void setVideo(long userId, boolean on) {
            if (view != null && view.getUserId() == userId) {
                view.setVideoOn(on);
            }
        }

        private boolean hasViewUser(List<Long> userIds) {
            return view != null && userIds.contains(view.getUserId());
        }

        @Override
        public void onSpotlightStatusChanged() {
            redraw();
        }

        @Override
        public void onPinStatusChanged() {
            redraw();
        }

        @Override
        public void onRenderModeChanged() {
            redraw();
        }

        @Override
        public void onVideoFocusModeWhitelistChanged() {
            redraw();
        }

        @Override
        public void onLayoutChanged() {
            redraw();
        }

        @Override
        public void onShareStatusChanged() {
            redraw();
        }

        @Override
        public void onConfStatusChanged() {
            redraw();
        }

        @Override
        public void onRenderEventChanged(@NonNull ZmRenderChangeEvent event) {
            redraw();
        }

        @Override
        public void onVideoRefresh() {
            redraw();
        }

        @Override
        public void onVideoStarted(@NonNull ActiveVideoInfo videoInfo) {
            setVideo(videoInfo.getUserId(), true);
        }

        @Override
        public void onVideoOff() {
            if (view != null) {
                view.setVideoOn(false);
            }
        }

        @Override
        public void onUsersStarted(@NonNull ConfCmdInfo cmdInfo) {
            redraw();
        }

        @Override
        public void onUsersAdded(@NonNull ConfCmdInfo cmdInfo) {
            redraw();
        }

        @Override
        public void onUsersRemoved(@NonNull ConfCmdInfo cmdInfo) {
            if (hasViewUser(cmdInfo.getUserIds())) {
                view.stopRunning();
            }
        }

        @Override
        public void onUsersStatusUpdated(@NonNull ConfCmdInfo cmdInfo) {
            if (hasViewUser(cmdInfo.getUserIds())) {
                redraw();
            }
        }

        @Override
        public void onUsersUpdated(@NonNull ConfCmdInfo cmdInfo) {
            if (hasViewUser(cmdInfo.getUserIds())) {
                redraw();
            }
        }

        @Override
        public void onVideoUpdated(@NonNull ActiveVideoInfo videoInfo) {
            setVideo(videoInfo.getUserId(), true);
        }

        @Override
        public void onVideoStopped(@NonNull ActiveVideoInfo videoInfo) {
            setVideo(videoInfo.getUserId(), false);
        }

        @Override
        public void onSwitchCamera(boolean stopVideo) {
            redraw();
        }
    }
}
