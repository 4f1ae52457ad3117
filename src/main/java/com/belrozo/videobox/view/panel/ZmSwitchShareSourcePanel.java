/*
 * Shows a tappable chip with the active sharer's avatar and the number of active shares when two
 * or more are active, and opens the shared-screens action sheet when tapped. While attached, it
 * listens for share-source-change commands and toolbar-visibility messages. Both handlers go
 * through static apply methods to instance methods: share-source changes are queued on the
 * activity's event task manager, while toolbar changes apply at once. updateShareInfo is the
 * common gate: it hides the panel when no share is active, no active sharer is known, or fewer
 * than two shares exist, and otherwise fills the avatar, count text and content description.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.meeting.actionsheet.SharedScreensActionSheet;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmConfUserKey;
import us.zoom.proguard.ZmTipConfig;
import us.zoom.proguard.ZmTipStyle;
import us.zoom.proguard.ZmConfInnerMsg;
import us.zoom.proguard.ZmTipHelper;
import us.zoom.proguard.ZmUIListenerRegistry;
import us.zoom.proguard.ZmTipShowHelper;
import us.zoom.proguard.ZmShareInfoUtil;
import us.zoom.proguard.ZmViewUtils;
import us.zoom.proguard.ZmActiveVideoManager;
import us.zoom.proguard.MeetingFeatureUtil;
import us.zoom.proguard.ZmWeakInnerMsgHandler;
import us.zoom.proguard.ZmWeakUICmdHandler;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.ZmConfUICmd;
import us.zoom.proguard.ZmActiveVideoInfo;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmSwitchShareSourcePanel extends FrameLayout implements android.view.View.OnClickListener {

    private static final String TAG = "ZmSwitchShareSourcePanel";

    private static final HashSet<ZmConfUICmdType> uiCmdTypes;
    /**
     * Inner message types subscribed on attach and removed on detach, kept apart from the UI
     * command set because they use a different registry call.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes;
    @Nullable
    private UiCommandHandler uiHandler;
    /**
     * Created lazily on the first attach, like uiHandler, and reused after re-attach.
     */
    private InnerMsgHandler innerHandler;
    /**
     * Stays null when the panel is built in the layout editor, because initView returns before
     * inflating; updateShareInfo checks for that.
     */
    private AvatarView shareUserAvatar;
    private TextView shareInfoView;

    static {
        uiCmdTypes = new HashSet<>();
        uiCmdTypes.add(ZmConfUICmdType.SHARE_SOURCE_CHANGE);
        innerMsgTypes = new HashSet();
        innerMsgTypes.add(ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context) {
        this(context, null);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(@NonNull Context context) {

        // Unlike an ordinary build, nothing is inflated here, so both child views remain null.
        if (isInEditMode()) {
            return;
        }
        View.inflate(context, R.layout.zm_layout_switch_share_source, this);

        shareUserAvatar = (AvatarView) findViewById(R.id.shareUserAvatar);
        shareInfoView = (TextView) findViewById(R.id.shareInfo);
        // The whole panel is the click target; onClick reacts only when the clicked view is this
        // panel.
        setOnClickListener(this);
        // Runs the same gate as later updates, so the panel may hide itself already at
        // construction.
        updateShareInfo();
    }

    /**
     * Returns true only when the content was filled for a known sharer with two or more active
     * shares. A false return after hidePanel means the panel is hidden. A false return for a
     * missing activity, missing child views or unknown user leaves visibility as it was; for an
     * unknown user the count text has already been set.
     */
    private boolean updateShareInfo() {
        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        if (zmActivity == null) {
            return false;
        }
        if (shareUserAvatar == null
                || shareInfoView == null) {
            return false;
        }
        if (!ZmShareInfoUtil.isShareActive()) {
            hidePanel();
            return false;
        }
        ConfAppProtos.ActiveShareUserInfo activeUserInfo = ZmShareInfoUtil.getActiveShareUserInfo();
        if (activeUserInfo == null) {
            hidePanel();
            return false;
        }
        // Counts all active sharers. For example, 3 gives the multi-share string formatted with 3,
        // while a count of 0 or 1 hides the panel.
        int num = ZmShareInfoUtil.getActiveShareUserList().size();
        if (num <= 1) {
            hidePanel();
            return false;
        }
        // The key pairs the conference instance type with the user id, so the lookup below
        // searches the matching instance.
        ZmConfUserKey id = new ZmConfUserKey(activeUserInfo.getConfInstType(), activeUserInfo.getActiveUserID());
        shareInfoView.setText(getResources().getString(R.string.zm_multi_share_btn_315033, num));
        CmmUser user = ConfinstManager.getInstance().getConfinstByType(id.getConfInstType()).getUserById(id.getUserId());
        if (user == null) {
            return false;
        }
        String name = user.getScreenName();
        AvatarView.AvatarParams avatarParams = new AvatarView.AvatarParams(0, true);
        avatarParams.setNameAndKey(name, name);
        IConfStatus confStatus = ConfinstManager.getInstance().getConfStatus();
        // Avatar source, in priority order: phone-only users get the phone drawable, H.323 users
        // get their drawable, the path is cleared when the meeting disallows avatars, and
        // otherwise the user's small picture path is used.
        if (user.isPureCallInUser()) {
            avatarParams.setResource(R.drawable.avatar_phone_green, null);
        } else if (user.isH323User()) {
            avatarParams.setResource(R.drawable.zm_h323_avatar, null);
        } else if (confStatus != null && !confStatus.isAvatarAllowed()) {
            avatarParams.setPath("");
        } else {
            avatarParams.setPath(user.getSmallPicPath());
        }
        shareUserAvatar.show(avatarParams);
        // Screen readers hear both the sharer's name and the share count.
        setContentDescription(getResources().getString(R.string.zm_multi_share_btn_ax_315033, name, num));
        return true;
    }

    /**
     * Hiding also dismisses the multi-share tip, so no tip stays anchored to the hidden panel.
     */
    private void hidePanel() {
        setVisibility(GONE);
        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        showMultiShareTip(zmActivity);
    }

    private void showMultiShareTip(ZMActivity zmActivity) {
        // Dismisses the tip registered under the multi-share type name; it shows nothing.
        ZmTipHelper.dismissTip(zmActivity.getSupportFragmentManager(), TipMessageType.TIP_MUlTI_SHARE_DES.name());
    }

    /**
     * Showing sets VISIBLE before updateShareInfo, which may hide the panel again right away when
     * fewer than two shares exist.
     */
    private void setPanelVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
            updateShareInfo();
        } else {
            hidePanel();
        }
    }

    public static void applyToolbarVisibility(@NonNull ZmSwitchShareSourcePanel panel, boolean visible) {
        panel.setPanelVisible(visible);
    }

    private void registerToolbarVisibilityEvent(Boolean visible) {
        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        zmActivity.getNonNullEventTaskManagerOrThrowException()
                .pushLater("ZmSwitchShareSourcePanel-sinkToolbarVisibilityChanged",
                        new EventAction("ZmSwitchShareSourcePanel-sinkToolbarVisibilityChanged") {
                            @Override
                            public void run(@NonNull IUIElement receiver) {
                                if (!(receiver instanceof ZMActivity)) {
                                    return;
                                }
                                ZmSwitchShareSourcePanel panel = ((ZMActivity) receiver).findViewById(R.id.panelSwitchShareSource);
                                if (panel != null) {
                                    if (visible != null) {
                                        applyToolbarVisibility(panel, visible);
                                    }
                                }
                            }
                        });
    }

    public static void applyShareSourceChanged(@NonNull ZmSwitchShareSourcePanel panel, ZmActiveVideoInfo activeUserInfo) {
        panel.registerShareSourceEvent(activeUserInfo);
    }

    private void registerShareSourceEvent(ZmActiveVideoInfo activeUserInfo) {
        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        if (zmActivity == null) {
            return;

        }
        // The change is queued on the event task manager. The task finds the panel by id in the
        // receiving activity and passes on the captured info; a missing panel ends it quietly.
        zmActivity.getNonNullEventTaskManagerOrThrowException()
                .push("sinkShareSourceChanged", new EventAction("sinkShareSourceChanged") {
                    @Override
                    public void run(@NonNull IUIElement receiver) {
                        if (!(receiver instanceof ZMActivity)) {
                            return;
                        }
                        ZmSwitchShareSourcePanel panel = ((ZMActivity) receiver).findViewById(R.id.panelSwitchShareSource);
                        if (panel == null) {
                            return;
                        }
                        applyActiveUserChanged(panel, activeUserInfo);
                    }
                }, false);
    }

    public static void applyActiveUserChanged(ZmSwitchShareSourcePanel panel, ZmActiveVideoInfo info) {
        panel.onActiveUserChanged(info);
    }

    private void onActiveUserChanged(ZmActiveVideoInfo info) {
        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        // Goes on only when updateShareInfo succeeded, so the content is already filled and at
        // least two shares are active.
        if (zmActivity == null || !updateShareInfo()) {
            return;
        }
        CmmUser user = ConfinstManager.getInstance().getConfinstByType(info.getConfInstType()).getUserById(info.getUserId());
        if (user == null) {
            return;
        }
        // The new sharer must be visible and must differ from the user whose video is currently
        // active; otherwise the panel keeps whatever state updateShareInfo left.
        if (!ZmShareInfoUtil.isShareVisible(info.getConfInstType(), info.getUserId())) {
            ZMLog.d(TAG, "not visible");
            return;
        }

        ZmActiveVideoInfo activeVideoInfo = ZmActiveVideoManager.getInstance().getActiveVideoInfo();
        if (MeetingFeatureUtil.isSameUser(info.getConfInstType(),info.getUserId(),activeVideoInfo.getConfInstType(),activeVideoInfo.getUserId())) {
            ZMLog.d(TAG, "same with current");
            return;
        }
        setVisibility(VISIBLE);
        ZMLog.i(TAG, "onActiveUserChanged, name=" + user.getScreenName());
        // Dismisses any earlier multi-share tip before building and showing the new one.
        showMultiShareTip(zmActivity);
        // The tip is anchored to this panel with arrow direction 1, and its text names the new
        // sharer.
        ZmTipConfig tip = new ZmTipConfig.Builder(TipMessageType.TIP_MUlTI_SHARE_DES.name(), ZmTipStyle.MULTI_SHARE)
                .setAnchorId(R.id.panelSwitchShareSource)
                .setArrowDirection(1)
                .setText(zmActivity.getString(R.string.zm_multi_share_btn_tip_315033, user.getScreenName()))
                .build();
        ZmTipShowHelper.showTip(zmActivity.getSupportFragmentManager(), tip);
    }

    private void showSharedScreens() {
        FragmentActivity activity = ZmViewUtils.getZMActivity(this);
        if (activity == null) {
            return;
        }
        SharedScreensActionSheet.show(activity.getSupportFragmentManager());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Both handlers are created once and re-targeted on later attaches; each is registered
        // with its own type set.
        if (this.uiHandler == null) {
            this.uiHandler = new UiCommandHandler(this);
        } else {
            this.uiHandler.setTarget(this);
        }
        ZmUIListenerRegistry.addUICmdListener(this, ZmUISessionType.View, this.uiHandler, uiCmdTypes);

        if (this.innerHandler == null) {
            this.innerHandler = new InnerMsgHandler(this);
        } else {
            this.innerHandler.setTarget(this);
        }
        ZmUIListenerRegistry.addInnerMsgListener(this, ZmUISessionType.View, this.innerHandler, innerMsgTypes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Each handler is removed with the same type set used to add it.
        if (this.uiHandler != null) {
            ZmUIListenerRegistry.removeUICmdListener(this, ZmUISessionType.View, this.uiHandler, uiCmdTypes, true);
        }
        if (this.innerHandler != null) {
            ZmUIListenerRegistry.removeInnerMsgListener(this, ZmUISessionType.View, this.innerHandler, innerMsgTypes);
        }
    }

    /**
     * click handler
     */
    @Override
    public void onClick(View v) {
        if (v == this) {
            showSharedScreens();
        }
    }

    /**
     * Reaches the panel through mRef; when the reference is missing or empty, commands return
     * false.
     */
    public static class UiCommandHandler extends ZmWeakUICmdHandler<ZmSwitchShareSourcePanel> {

        public UiCommandHandler(@NonNull ZmSwitchShareSourcePanel target) {
            super(target);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> boolean handleUICommand(@NonNull ZmConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());
            if (this.mRef == null) {
                return false;
            }
            ZmSwitchShareSourcePanel target = this.mRef.get();
            if (target == null) {
                return false;
            }

            ZmConfUICmdType type = uiCmd.getCmdInfo().getType();
            T data = uiCmd.getData();
            // A share source change counts as handled even when its data is not an active video
            // info and nothing is done.
            if (type == ZmConfUICmdType.SHARE_SOURCE_CHANGE) {
                if (data instanceof ZmActiveVideoInfo) {
                    applyShareSourceChanged(target, (ZmActiveVideoInfo) data);
                }
                return true;
            }

            return false;
        }
    }

    /**
     * Routes toolbar visibility messages to the panel through its weak reference, returning false
     * once the panel is gone.
     */
    public static class InnerMsgHandler extends ZmWeakInnerMsgHandler<ZmSwitchShareSourcePanel> {

        final private static String TAG = "MyWeakConfInnerHandler in ZmSwitchShareSourcePanel";

        public InnerMsgHandler(@NonNull ZmSwitchShareSourcePanel target) {
            super(target);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> boolean handleInnerMsg(@NonNull ZmConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + this.mRef, msg.toString());
            if (this.mRef == null) {
                return false;
            }
            ZmSwitchShareSourcePanel target = (ZmSwitchShareSourcePanel)this.mRef.get();
            if (target == null) {
                return false;
            }
            ZmConfInnerMsgType type = msg.getType();
            T data = msg.getData();
            // Toolbar visibility is applied directly rather than queued; non-Boolean data is
            // ignored, yet the message still counts as handled.
            if (type == ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED) {
                if (data instanceof Boolean) {
                    applyToolbarVisibility(target, (Boolean) data);
                }
                return true;
            }
            return false;
        }
    }
}
