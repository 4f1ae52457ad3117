/*
 * Shows a bottom sheet of extra meeting actions and keeps it in step with conference events.
 * onViewCreated registers two handler objects with ConfUIRegistry for the static sets of inner
 * message and UI command types, and onDestroyView unregisters them, so events reach the sheet only
 * while its view exists. The handlers map each event, by its type and numeric code, to a sink
 * method. Each sink queues a named EventAction on the event task manager, and that action later
 * calls the matching update on the UI element it runs against. Host, audio, breakout, emoji and
 * cloud document actions open their dialogs through static show helpers.
 */
package com.belrozo.videobox.confapp.meeting.newactionsheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AudioDialogs;
import us.zoom.proguard.ZmChatMessage;
import us.zoom.proguard.ZmGrMoveDialog;
import us.zoom.proguard.SheetUtils;
import us.zoom.proguard.ZmEndBoSheet;
import us.zoom.proguard.BaseActionSheet;
import us.zoom.proguard.CloudDocDashboard;
import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.WeakConfUIExternalHandler;
import us.zoom.proguard.WeakConfInnerHandler;
import us.zoom.proguard.ConfStatusCmd;
import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.LogUtils;
import us.zoom.uicommon.activity.ZMActivity;

public class MoreActionNormalNewSheet extends BaseActionSheet {

    /**
     * Fragment tag that show and dismiss use to look up this sheet in the FragmentManager.
     */
    @NonNull
    private static final String TAG = "MoreActionSheet";

    /**
     * Both sets are static, so every instance registers for the same types, and onDestroyView must
     * pass the same set that onViewCreated registered with.
     */
    @NonNull
    private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes = new HashSet<>();
    @NonNull
    private static final HashSet<ZmConfInnerMsgType> mMonitorConfInnerMsgTypes;

    /**
     * Created on the first onViewCreated and kept when the view is recreated; later views only
     * retarget it through setTarget.
     */
    private MyWeakConfInnerHandler mWeakConfInnerHandler;
    private MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;

    static {

        // handleUICommand branches on the first and third of these types; the handler also
        // overrides onUserStatusChanged and onChatMessagesReceived, whose names match the other
        // two.
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);


        // Holds one type, which handleInnerMsg turns into a full sheet refresh.
        mMonitorConfInnerMsgTypes = new HashSet<>();
        mMonitorConfInnerMsgTypes.add(ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED);
    }


    public static boolean dismiss(FragmentManager fragmentManager) {
        return SheetUtils.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        // showNow commits the transaction synchronously rather than queuing it, so the sheet is
        // already in the FragmentManager when this method returns.
        if (SheetUtils.shouldShow(fragmentManager, TAG, null)) {
            new MoreActionNormalNewSheet().showNow(fragmentManager, TAG);
        }
    }

    private void sinkUpdateFeedBack() {
        // The work is pushed as a named event instead of being done inline, so it runs against
        // whatever UI element the action is handed; a target of another type is only reported. On
        // a matching target this action does no further work.
        getNonNullEventTaskManagerOrThrowException()
                .pushEvent("sinkUpdateFeedback", new EventAction("sinkUpdateFeedback") {
                    @Override
                    public void run(@NonNull IUIElement iuiElement) {
                        if (!(iuiElement instanceof MoreActionNormalNewSheet)) {
                            LogUtils.reportError("MoreActionSheet: sinkUpdateFeedBack");
                        }
                    }
                });
    }

    private void sinkUpdateRaiseHandBtn() {
        // Same pattern as the feedback sink: the action checks the target type and reports a
        // mismatch.
        getNonNullEventTaskManagerOrThrowException()
                .pushEvent("sinkUpdateRaiseHandBtn", new EventAction("sinkUpdateRaiseHandBtn") {
                    @Override
                    public void run(@NonNull IUIElement iuiElement) {
                        if (!(iuiElement instanceof MoreActionNormalNewSheet)) {
                            LogUtils.reportError("MoreActionSheet: sinkUpdateRaiseHandBtn");
                        }
                    }
                });
    }

    private void sinkUpdateRecord() {
        // updateRecord is called on the event's target, not on the captured instance, so it
        // reaches the sheet that the action is run against.
        getNonNullEventTaskManagerOrThrowException()
                .pushEvent("sinkUpdateMoreRecord", new EventAction("sinkUpdateMoreRecord") {
                    @Override
                    public void run(@NonNull IUIElement iuiElement) {
                        if (iuiElement instanceof MoreActionNormalNewSheet) {
                            ((MoreActionNormalNewSheet) iuiElement).updateRecord();
                        } else {
                            LogUtils.reportError("MoreActionSheet: sinkUpdateRecord");
                        }
                    }
                });
    }

    private void sinkUpdateZommEventsLobby(final boolean isLobbyStart) {
        // isLobbyStart is captured as a final value, so the queued action keeps the value from the
        // command that triggered it even if later commands arrive first.
        getNonNullEventTaskManagerOrThrowException()
                .pushEvent("sinkLobbyChanged", new EventAction("sinkLobbyChanged") {

                    @Override
                    public void run(@NonNull IUIElement target) {
                        if (target instanceof MoreActionNormalNewSheet) {
                            ((MoreActionNormalNewSheet) target).updateZommEventsLobby(isLobbyStart);
                        } else {
                            LogUtils.reportError("MoreActionSheet: sinkLobbyChanged");
                        }
                    }
                });
    }

    @Override
    public void showCloudDocumentDashboard(Activity activity) {
        CloudDocDashboard.show(activity, false);
    }

    @Override
    public void endAllBO() {
        ZmEndBoSheet.show(getParentFragmentManager());
    }

    /**
     * 是否禁止断开音频
     */
    @Override
    public boolean isDisconnectAudioDisabled() {
        // With no activity attached, audio disconnect is treated as allowed.
        if (getActivity() == null) {
            return false;
        }
        if (!(getActivity() instanceof ConfActivity)) {
            // A host activity of another type is reported as a ClassCastException instead of being
            // thrown, and disconnect stays allowed.
            LogUtils.reportException(new ClassCastException("MoreActionSheet-> isDisconnectAudioDisabled: " + getActivity()));
            return false;
        }
        ConfActivity activity1 = (ConfActivity) getActivity();
        return activity1 != null && activity1.getConfParams().isDisconnectAudioDisabled();
    }

    @Override
    public void onClaimHostRoleClicked(@Nullable ZMActivity activity) {
        // When a host is already in the meeting, setData receives the activity; otherwise only a
        // ConfActivity enters the host key flow, and a null or other activity leads to no action.
        IDefaultConfStatus confStatus = ConfinstManager.getInstance().getConfStatusObj();
        //会议中已有主持人
        if (confStatus != null && confStatus.hasHostinMeeting()) {
            setData(activity);
        } else if (activity instanceof ConfActivity) {
            ((ConfActivity) activity).enterHostKeyToClaimHost();
        }
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view destroyed before onViewCreated created the handlers; each
        // handler is unregistered with the same type set it was registered with.
        if (mWeakConfInnerHandler != null) {
            ConfUIRegistry.unregister(this, ZmUISessionType.Dialog, mWeakConfInnerHandler, mMonitorConfInnerMsgTypes);
        }
        if (mWeakConfUIExternalHandler != null) {
            ConfUIRegistry.unregister(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
        }
        super.onDestroyView();
    }

    @Override
    public void onMoreEmojiClick() {
        ZmFullEmojiSheet.show(getFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final @NonNull String[] permissions, final int[] grantResults) {
        // The permission result is queued like the sinks, so handleRequestPermissionResult runs on
        // the target sheet with the original request code and arrays.
        getNonNullEventTaskManagerOrThrowException().pushEvent("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(@NonNull IUIElement target) {
                if (target instanceof MoreActionNormalNewSheet) {
                    ((MoreActionNormalNewSheet) target).handleRequestPermissionResult(requestCode, permissions, grantResults);
                } else {
                    LogUtils.reportError("MoreActionSheet: onRequestPermissionsResult");
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reusing an existing handler keeps one handler per sheet instance; setTarget points it
        // back at this sheet before registration, so events go to the current view.
        if (mWeakConfInnerHandler == null) {
            mWeakConfInnerHandler = new MyWeakConfInnerHandler(this);
        } else {
            mWeakConfInnerHandler.setTarget(this);
        }
        if (mWeakConfUIExternalHandler == null) {
            mWeakConfUIExternalHandler = new MyWeakConfUIExternalHandler(this);
        } else {
            mWeakConfUIExternalHandler.setTarget(this);
        }

        // Registration happens only after both handlers point at this sheet.
        ConfUIRegistry.register(this, ZmUISessionType.Dialog, mWeakConfInnerHandler, mMonitorConfInnerMsgTypes);
        ConfUIRegistry.register(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
    }

    @Override
    public void showConnectAudioDialog(ZMActivity activity, long lastUserClickFeedbackTime) {
        AudioDialogs.show(activity, lastUserClickFeedbackTime);
    }

    @Override
    public void showGRMoveDialog(ZMActivity activity) {
        ZmGrMoveDialog.show(activity.getSupportFragmentManager() );
    }

    /**
     * Returns true only when it handled the message; a missing or cleared reference yields false.
     */
    public static class MyWeakConfInnerHandler extends WeakConfInnerHandler<MoreActionNormalNewSheet> {
        private static final String TAG = "MyWeakConfInnerHandler in MoreActionSheet";

        public MyWeakConfInnerHandler(MoreActionNormalNewSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + mRef, msg.toString());

            // Both a null reference holder and a cleared sheet leave nothing to update, so the
            // message is reported unhandled.
            if (mRef == null) {
                return false;
            }
            MoreActionNormalNewSheet sheet = mRef.get();
            if (sheet == null) {
                return false;
            }

            ZmConfInnerMsgType type = msg.getType();
            // Only annotation status changes refresh the sheet; every other inner message type
            // returns false.
            if (type == ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED) {
                sheet.sinkUpdateActionSheet();
                return true;
            }
            return false;
        }
    }

    public static class MyWeakConfUIExternalHandler extends WeakConfUIExternalHandler<MoreActionNormalNewSheet> {
        private static final String TAG = "MyWeakConfUIExternalHandler in MoreActionSheet";

        public MyWeakConfUIExternalHandler(MoreActionNormalNewSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICommand<T> cmd) {
            ZMLog.d(TAG, "handleUICommand cmd=%s", cmd.toString());

            // As in the inner handler, a missing or cleared sheet reference makes the command
            // unhandled.
            if (mRef == null) {
                return false;
            }
            MoreActionNormalNewSheet sheet = mRef.get();
            if (sheet == null) {
                return false;
            }

            ZmConfUICmdType type = cmd.getHeader().getType();
            T value = cmd.getValue();
            // Any CONF_CMD_STATUS_CHANGED command returns true, even when its value is not a
            // ConfStatusCmd or its code matches no branch below.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (value instanceof ConfStatusCmd) {
                    ConfStatusCmd data = (ConfStatusCmd) value;

                    if (data.getCode() == 118) {//意见反馈
                        sheet.sinkUpdateFeedBack();
                    } else if (data.getCode() == 174) {
                        // Code 174 refreshes only when the value is 1; with value 0 the sheet is
                        // left as is, though the command still counts as handled.
                        if (data.getValue() == 1) {
                            sheet.sinkUpdateActionSheet();
                        }
                    } else if (data.getCode() == 93) {
                        sheet.sinkUpdateRecord();
                    } else if (data.getCode() == 0x3c) {//lobby mode
                        // The value decides the lobby flag: code 0x3c with value 1 passes true,
                        // and value 0 or any other value passes false.
                        sheet.sinkUpdateZommEventsLobby(data.getValue() == 0x1);
                    } else if (data.getCode() == 35) {//raise hand and lower hand
                        sheet.sinkUpdateRaiseHandBtn();
                    } else if (data.getCode() == 0xfd) {
                        sheet.sinkUpdateActionSheet();
                    }
                }
                return true;
            } else if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
                sheet.sinkUpdateActionSheet();
                return true;
            }
            return false;
        }

        @Override
        public boolean onChatMessagesReceived(int sessiondID, boolean isChatToAll, List<ZmChatMessage> list) {
            // The flag logged as isLargeGroup is isChatToAll. None of the parameters affect the
            // result: any received batch refreshes the sheet while it exists.
            ZMLog.d(TAG, "onChatMessagesReceived isLargeGroup=%B", isChatToAll);
            if (mRef == null) {
                return false;
            }
            MoreActionNormalNewSheet sheet = mRef.get();
            if (sheet == null) {
                return false;
            }
            sheet.sinkUpdateActionSheet();
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int vcStatus, int result, long currentUserId, int clientType) {
            if (mRef == null) {
                return false;
            }
            MoreActionNormalNewSheet sheet = mRef.get();
            if (sheet == null) {
                return false;
            }
            // Results fall into two disjoint groups checked in order: 41, 42 and 45 queue the
            // feedback update, and 27 and 1 refresh the whole sheet.
            if (result == 41
                    || result == 42
                    || result == 45) {
                sheet.sinkUpdateFeedBack();
                return true;
            }

            if (result == 27
                    || result == 1) {
                sheet.sinkUpdateActionSheet();
                return true;
            }
            // Any other result, for example 0, leaves the sheet untouched and reports the change
            // as unhandled.
            return false;
        }
    }
}
