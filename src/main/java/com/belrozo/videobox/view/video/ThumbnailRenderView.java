/*
 * Thumbnail video view that forwards conference events to a render delegate. While attached, it
 * registers an inner-message handler and a UI-command handler in the Main_Thumbnail session for
 * the types held in the static sets. The handlers turn incoming codes into this view's callbacks,
 * which pass them on to renderDelegate.getDelegate(). Most callbacks are dropped once isReleased
 * is set. Detaching detaches the delegate and unregisters both handlers with the same type sets
 * used to register them.
 */
package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import h4.s_2;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.List;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseInnerMsgHandler;
import us.zoom.proguard.BaseUiCommandHandler;
import us.zoom.proguard.RenderDelegate;
import us.zoom.proguard.ConfCmdInfo;
import us.zoom.proguard.ConfEventRegistry;
import us.zoom.proguard.ConfStatus;
import us.zoom.proguard.InnerMsg;
import us.zoom.proguard.PtCommonEvent;
import us.zoom.proguard.RenderListener;
import us.zoom.proguard.ActiveVideoInfo;
import us.zoom.proguard.UiCommand;

public class ThumbnailRenderView extends ZmBaseThumbnailRenderView implements RenderListener {
    private static final String TAG = "com.belrozo.videobox.view.video.ThumbnailRenderView";
    /**
     * Static and filled once in the static block, so every instance registers with the same sets.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();
    private static final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();
    /**
     * Each handler reads this view back from mRef, a Reference, and returns false once that
     * reference is missing or its target is gone.
     */
    private final InnerMsgHandler innerMsgHandler = new InnerMsgHandler(this);
    /**
     * Attached in onAttachedToWindow and detached in onDetachedFromWindow; every callback reaches
     * the renderer only through it.
     */
    private RenderDelegate<ThumbnailRenderView> renderDelegate = new RenderDelegate<>("ThumbnailRenderView", VideoRenderer.Type.BaseThumbnail);
    private final UiCommandHandler uiCommandHandler = new UiCommandHandler(this);

    public ThumbnailRenderView(Context context) {
        super(context);
    }

    public ThumbnailRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getToolbarVisibleHeight() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (activity instanceof ConfActivity) {
            return ((ConfActivity) activity).getToolbarVisibleHeight();
        }
        return 0;
    }

    @Override
    public int getTopBarVisibleHeight() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (activity instanceof ConfActivity) {
            return ((ConfActivity) activity).getTopBarVisibleHeight();
        }
        return 0;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.renderDelegate.attach(this);
        ConfEventRegistry.register(this, ZmUISessionType.Main_Thumbnail, this.innerMsgHandler, innerMsgTypes);
        ConfEventRegistry.register(this, ZmUISessionType.Main_Thumbnail, this.uiCommandHandler, uiCmdTypes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.renderDelegate.detach();
        // Only a ViewGroup parent is passed on; any other parent is skipped.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            s_2.b((ViewGroup) parent);
        }
        // Uses the same session and type sets as registration, so both handlers are removed.
        ConfEventRegistry.unregister(this, ZmUISessionType.Main_Thumbnail, this.innerMsgHandler, innerMsgTypes, true);
        ConfEventRegistry.unregister(this, ZmUISessionType.Main_Thumbnail, this.uiCommandHandler, uiCmdTypes, true);
    }

    @Override
    public void onSpotlightStatusChanged() {
        // isReleased is inherited; once it is set, this callback and the other guarded ones do
        // nothing.
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onSpotlightStatusChanged();
        }
    }

    @Override
    public void onPinStatusChanged() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onPinStatusChanged();
        }
    }

    @Override
    public void onRenderModeChanged() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onRenderModeChanged();
        }
    }

    @Override
    public void onVideoFocusModeWhitelistChanged() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoFocusModeWhitelistChanged();
        }
    }

    @Override
    public void onLayoutChanged() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onLayoutChanged();
        }
    }

    @Override
    public void onShareStatusChanged() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onShareStatusChanged();
        }
    }

    @Override
    public void onConfStatusChanged() {
        this.renderDelegate.getDelegate().onConfStatusChanged();
    }

    @Override
    public void onRenderEventChanged(ZmRenderChangeEvent event) {
        this.renderDelegate.getDelegate().onRenderEventChanged(event);
    }

    @Override
    public void onVideoRefresh() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoRefresh();
        }
    }

    @Override
    public void onVideoStarted(ActiveVideoInfo videoInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoStarted(videoInfo);
        }
    }

    @Override
    public void onVideoOff() {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoOff();
        }
    }

    @Override
    public void onUsersStarted(ConfCmdInfo cmdInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onUsersStarted(cmdInfo);
        }
    }

    @Override
    public void onUsersAdded(ConfCmdInfo cmdInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onUsersAdded(cmdInfo);
        }
    }

    @Override
    public void onUsersStatusUpdated(ConfCmdInfo cmdInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onUsersStatusUpdated(cmdInfo);
        }
    }

    @Override
    public void onUsersUpdated(ConfCmdInfo cmdInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onUsersUpdated(cmdInfo);
        }
    }

    @Override
    public void onVideoUpdated(ActiveVideoInfo videoInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoUpdated(videoInfo);
        }
    }

    @Override
    public void onVideoStopped(ActiveVideoInfo videoInfo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onVideoStopped(videoInfo);
        }
    }

    @Override
    public void onSwitchCamera(boolean stopVideo) {
        if (!this.isReleased) {
            this.renderDelegate.getDelegate().onSwitchCamera(stopVideo);
        }
    }

    public static class InnerMsgHandler extends BaseInnerMsgHandler<ThumbnailRenderView> {
        public InnerMsgHandler(ThumbnailRenderView refObj) {
            super(refObj);
        }

        @Override
        public <T> boolean handleInnerMsg(InnerMsg<T> uiCommand) {
            ThumbnailRenderView thumbnailRenderView;
            Reference reference = this.mRef;
            if (reference == null || (thumbnailRenderView = (ThumbnailRenderView) reference.get()) == null) {
                return false;
            }
            switch (uiCommand.getType()) {
                case IN_SCENE_BEFORE_SWITCH_CAMERA:
                    thumbnailRenderView.onSwitchCamera(true);
                    return true;
                case IN_SCENE_AFTER_SWITCH_CAMERA:
                    thumbnailRenderView.onSwitchCamera(false);
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class UiCommandHandler extends BaseUiCommandHandler<ThumbnailRenderView> {
        public UiCommandHandler(ThumbnailRenderView refObj) {
            super(refObj);
        }

        @Override
        public boolean onUserStatusChanged(int command, int confInst, long userId, int index) {
            ThumbnailRenderView thumbnailRenderView;
            Reference reference = this.mRef;
            if (reference == null || (thumbnailRenderView = (ThumbnailRenderView) reference.get()) == null) {
                return false;
            }
            if (confInst == 11) {
                thumbnailRenderView.onVideoOff();
                return true;
            } else if (confInst == 46) {
                thumbnailRenderView.onVideoStarted(new ActiveVideoInfo(command, userId));
                return true;
            } else if (confInst == 68) {
                thumbnailRenderView.updateShareDataSize(command, userId);
                return true;
            } else if (confInst != 99) {
                return false;
            } else {
                thumbnailRenderView.onVideoStopped(new ActiveVideoInfo(command, userId));
                return true;
            }
        }

        @Override
        public boolean onUsersStatusChanged(int command, boolean added, int reason, List<Long> userIds) {
            ThumbnailRenderView thumbnailRenderView;
            Reference reference = this.mRef;
            if (reference == null || (thumbnailRenderView = (ThumbnailRenderView) reference.get()) == null) {
                return false;
            }
            if (reason != 5) {
                if (reason != 10 && reason != 84) {
                    switch (reason) {
                        case 15:
                        case 16:
                            thumbnailRenderView.onUsersAdded(new ConfCmdInfo(command, userIds));
                            return true;
                        case 17:
                            thumbnailRenderView.onUsersUpdated(new ConfCmdInfo(command, userIds));
                            return true;
                        case 18:
                            // onUsersRemoved comes from the superclass, not from this class's
                            // isReleased-guarded forwarders.
                            thumbnailRenderView.onUsersRemoved(new ConfCmdInfo(command, userIds));
                            return true;
                        default:
                            return false;
                    }
                } else {
                    thumbnailRenderView.onUsersStatusUpdated(new ConfCmdInfo(command, userIds));
                    return true;
                }
            } else {
                thumbnailRenderView.onUsersStarted(new ConfCmdInfo(command, userIds));
                thumbnailRenderView.onUsersRemoved(new ConfCmdInfo(command, userIds));
                return true;
            }
        }

        @Override
        public <T> boolean handleUICommand(UiCommand<T> uiCommand) {
            ThumbnailRenderView thumbnailRenderView;
            Reference reference = this.mRef;
            if (reference == null || (thumbnailRenderView = (ThumbnailRenderView) reference.get()) == null) {
                return false;
            }
            ZmConfUICmdType cmd = uiCommand.getCommand().getType();
            T data = uiCommand.getValue();
            if (cmd == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (!(data instanceof ConfStatus)) {
                    return false;
                }
                int statusCode = ((ConfStatus) data).getStatusCode();
                if (statusCode == 151) {
                    thumbnailRenderView.onVideoRefresh();
                    return true;
                } else if (statusCode == 194) {
                    thumbnailRenderView.onConfStatusChanged();
                    return true;
                } else if (statusCode != 214) {
                    return false;
                } else {
                    thumbnailRenderView.onVideoFocusModeWhitelistChanged();
                    return true;
                }
            } else if (cmd != ZmConfUICmdType.PT_COMMON_EVENT) {
                return false;
            } else {
                if (!(data instanceof PtCommonEvent)) {
                    return false;
                }
                if (((PtCommonEvent) data).getEventType() != 3) {
                    return false;
                }
                thumbnailRenderView.onShareStatusChanged();
                return true;
            }
        }
    }

    static {
        // Each handler receives only the types in its own set; handleInnerMsg's switch covers
        // exactly these two inner-message types.
        innerMsgTypes.add(ZmConfInnerMsgType.IN_SCENE_AFTER_SWITCH_CAMERA);
        innerMsgTypes.add(ZmConfInnerMsgType.IN_SCENE_BEFORE_SWITCH_CAMERA);
        uiCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        // These last two are the commands that handleUICommand branches on.
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.PT_COMMON_EVENT);
    }
}
