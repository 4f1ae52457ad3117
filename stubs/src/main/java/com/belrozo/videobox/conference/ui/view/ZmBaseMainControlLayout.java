package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.ui.container.control.scrollable.ZmScrollableMeetingBottomContainer;

import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.PaddingInfo;
import us.zoom.proguard.ZmConfUIStatus;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.ui.view.ZmBaseMainControlLayout
 * (not served): the controls part of the meeting screen: its toolbar and the scrollable bottom
 * container. Showing or hiding the toolbar tells the meeting's screens (TOOLBAR_VISIBILITY_CHANGED).
 */
public abstract class ZmBaseMainControlLayout extends FrameLayout {
    @Nullable
    protected View toolbar;
    @Nullable
    protected ZmScrollableMeetingBottomContainer bottomContainer;
    private final MeetingControlContainer meetingControlContainer = new MeetingControlContainer();

    public ZmBaseMainControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showToolbar(boolean show) {
        if (toolbar == null || isToolbarShowing() == show) {
            return;
        }
        toolbar.setVisibility(show ? VISIBLE : GONE);
        ConfUIRegistry.dispatch(new ConfInnerMsg<>(ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED, show));
    }

    public boolean isToolbarShowing() {
        return toolbar != null && toolbar.getVisibility() == VISIBLE;
    }

    /** Shows the toolbar as the status says, unless the toolbar is to keep its state. */
    public void updateUIStatus(@NonNull ZMActivity activity, @NonNull ZmConfUIStatus status, boolean keepToolbarStatus) {
        if (!keepToolbarStatus) {
            showToolbar(status.isShowToolbar());
        }
    }

    public void setPaddings(@NonNull PaddingInfo paddings) {
        setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);
    }

    public void onActivityStart() {
    }

    public void onActivityStop() {
    }

    /** A result for the meeting screen; true when this part used it. */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        return false;
    }

    public boolean handleRequestPermissionResult(int requestCode, @NonNull String permission, int grantResult) {
        return false;
    }

    @NonNull
    public MeetingControlContainer getMeetingControlContainer() {
        return meetingControlContainer;
    }

    /** The toolbar and the bottom container as one. */
    public class MeetingControlContainer {
        private final ToolbarController toolbarController = new ToolbarController();

        @NonNull
        public ToolbarController getToolbarController() {
            return toolbarController;
        }

        public void hideBottomContainer() {
            if (bottomContainer != null) {
                bottomContainer.collapse();
            }
        }

        /** Portrait gives the bottom container its default height; landscape all of it. */
        public void resetBottomContainer2Zapp(boolean isPortrait) {
            if (bottomContainer == null) {
                return;
            }
            if (isPortrait) {
                bottomContainer.expandToDefault();
            } else {
                bottomContainer.expandFully();
            }
        }
    }

    public class ToolbarController {
        /** Back to the toolbar's first state: shown. */
        public void reset() {
            showToolbar(true);
        }
    }
}
