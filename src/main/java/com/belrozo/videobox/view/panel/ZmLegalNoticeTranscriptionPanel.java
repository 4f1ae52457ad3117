/*
 * Shows a banner, hidden at first, whose text depends on whether closed captioning is enabled, and
 * opens a legal notice dialog when the banner is tapped. While attached to a window, it subscribes
 * to conference UI commands through the listener registry. Its nested handler sends those commands
 * to static invoke methods, which call private instance methods. A transcription status update
 * carrying 9 shows the banner. A command status change for command 93 refreshes the button label
 * and reopens a dialog that is already showing. Incoming caption messages clear the conference
 * helper's wait-for-manual-caption flag.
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

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AccessibilityUtil;
import us.zoom.proguard.ThreadUtil;
import us.zoom.proguard.ZmUIListenerRegistry;
import us.zoom.proguard.ZmEventTrackHelper;
import us.zoom.proguard.ZmViewUtils;
import us.zoom.proguard.MeetingFeatureUtil;
import us.zoom.proguard.ZmWeakUICmdHandler;
import us.zoom.proguard.ZmConfCmdStatusInfo;
import us.zoom.proguard.ZmConfUICmd;
import us.zoom.proguard.ZmLegalNoticeDialogHelper;
import us.zoom.proguard.MeetingInfoProvider;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmLegalNoticeTranscriptionPanel extends FrameLayout implements android.view.View.OnClickListener {

    private static final String TAG = "ZmLegalNoticeTranscriptionPanel";

    /**
     * Created on the first attach and kept across detaches; a later attach only points it back at
     * this panel.
     */
    @Nullable
    private UiCommandHandler uiHandler;

    @Nullable
    private android.view.View dialogPanel;
    @Nullable
    private android.view.View closeButton;
    @Nullable
    private TextView legalQuestionView;

    /**
     * The same set is passed to both the add call on attach and the remove call on detach, so
     * registration and removal cover the same command types.
     */
    private static final HashSet<ZmConfUICmdType> uiCmdTypes;

    static {
        uiCmdTypes = new HashSet<>();
        uiCmdTypes.add(ZmConfUICmdType.CONF_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.CC_MESSAGE_RECEIVED);
        uiCmdTypes.add(ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED);
        uiCmdTypes.add(ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context) {
        this(context, null);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(@NonNull Context context) {
        // View.inflate with this panel as root adds the layout as children and returns the root,
        // so rootView is this panel itself.
        android.view.View rootView = android.view.View.inflate(context, R.layout.zm_layout_legal_notice_question_transcription, this);
        // In the layout editor the rest is skipped, because it reads meeting feature state and
        // provider resource ids.
        if (isInEditMode()) {
            return;
        }

        // The banner stays hidden until a show command arrives through the handler.
        setVisibility(GONE);

        closeButton = rootView.findViewById(R.id.btnClose);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        dialogPanel = rootView.findViewById(R.id.panelShowDialog);
        if(dialogPanel != null) {
            TextView legalNotice = dialogPanel.findViewById(R.id.legalNotice);
            if (legalNotice != null) {
                // The notice text is chosen only here, at construction; showPanel re-reads it for
                // the spoken announcement but does not reset this view.
                legalNotice.setText(getTxtTranscription());
            }
            // Tapping anywhere on this area goes through onClick and opens the full dialog.
            dialogPanel.setOnClickListener(this);
        }
        legalQuestionView = rootView.findViewById(R.id.btnLegalQuestion);
        updateButtonText();
    }

    /**
     * The label comes from the first of the provider's two resource ids, read at call time, so
     * calling this again picks up any change. The accessibility description wraps that same label
     * text.
     */
    public void updateButtonText() {
        if (legalQuestionView != null) {
            legalQuestionView.setText(getResources().getString(MeetingInfoProvider.getLegalNoticeResIds()[0]));
            legalQuestionView.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, legalQuestionView.getText()));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (this.uiHandler == null) {
            this.uiHandler = new UiCommandHandler(this);
        } else {
            this.uiHandler.setTarget(this);
        }
        ZmUIListenerRegistry.addUICmdListener(this, ZmUISessionType.View, this.uiHandler, uiCmdTypes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.uiHandler != null) {
            ZmUIListenerRegistry.removeUICmdListener(this, ZmUISessionType.View, this.uiHandler, uiCmdTypes, true);
        }
    }

    /**
     * click handler
     */
    @Override
    public void onClick(View v) {
        // Opens dialog 4 with both provider resource ids, then hides the banner; the banner is
        // hidden even when no activity is found.
        if (v == dialogPanel) {
            FragmentActivity activity = ZmViewUtils.getZMActivity(this);
            if(activity != null) {
                int[] buttonInfo = MeetingInfoProvider.getLegalNoticeResIds();
                ZmLegalNoticeDialogHelper.showDialog(activity.getSupportFragmentManager(), 4, buttonInfo[0], buttonInfo[1]);
            }
            setVisibility(View.GONE);
        } else if (v == closeButton) {
            setVisibility(View.GONE);
            ZmEventTrackHelper.trackEvent(577, 146, 19);
        }
    }

    /**
     * listener of show request
     */
    public static void invokeShow(@NonNull ZmLegalNoticeTranscriptionPanel panel) {
        panel.showPanel();
    }

    /**
     * listener of refresh request
     */
    public static void invokeRefresh(@NonNull ZmLegalNoticeTranscriptionPanel panel) {
        panel.refreshLegalNotice();
    }

    public static void invokeClearWaitCC(@NonNull ZmLegalNoticeTranscriptionPanel panel) {
        panel.clearWaitManualCC();
    }

    public static void invokeClickDialog(ZmLegalNoticeTranscriptionPanel panel) {
        panel.clickDialogIfShown();
    }

    /**
     * show
     */
    private void showPanel() {
        ZMLog.d(TAG, "show: ");
        // Checked because the method changes view visibility and queries the fragment manager.
        ThreadUtil.checkMainThread("show");
        FragmentActivity activity = ZmViewUtils.getZMActivity(this);
        if (activity == null) {
            setVisibility(GONE);
            return;
        }
        if (ZmLegalNoticeDialogHelper.findDialog(activity.getSupportFragmentManager(), 4) != null) {
            // do not show panel if the dialog is showing
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        updateButtonText();

        // With spoken feedback on, one announcement is built by joining three parts: the notice
        // text, a separator string, and the button label wrapped in the button description.
        if (AccessibilityUtil.isSpokenFeedbackEnabled(getContext())) {
            String legalNotice = getTxtTranscription();
            String actionLabel = getResources().getString(R.string.zm_mm_group_action_comma_213614);
            legalNotice = legalNotice + actionLabel;
            String buttonDescription = getResources().getString(R.string.zm_accessibility_button_99142,
                    getResources().getString(MeetingInfoProvider.getLegalNoticeResIds()[0]));
            legalNotice += buttonDescription;
            AccessibilityUtil.announceForAccessibility(this, legalNotice);
        }
    }

    /**
     * Updates the label at once, then queues a deferred task on the activity's event task manager.
     * That task reopens the dialog only if it is already showing, so an open dialog is rebuilt
     * with the current resource ids.
     */
    private void refreshLegalNotice() {
        updateButtonText();

        ZMActivity zmActivity = ZmViewUtils.getZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        zmActivity.getNonNullEventTaskManagerOrThrowException()
                .pushLater("sinkRefreshTranscriptionLegalNotice", new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement receiver) {
                        if (receiver instanceof ZMActivity) {
                            // The task receives an activity and finds the panel in it by id;
                            // nothing happens if the layout has no such panel.
                            ZmLegalNoticeTranscriptionPanel panel = ((ZMActivity) receiver).findViewById(R.id.panelTranscriptLegelNotice);
                            if (panel != null) {
                                invokeClickDialog(panel);
                            }
                        }
                    }
                });
    }

    private void clickDialogIfShown() {
        FragmentActivity activity = ZmViewUtils.getZMActivity(this);
        if (activity == null) {
            return;
        }

        if (ZmLegalNoticeDialogHelper.findDialog(activity.getSupportFragmentManager(), 4) == null) {
            // only reopen the dialog while it is showing
            return;
        }
        // Reuses the click path, which shows dialog 4 with the provider's current ids and hides
        // the banner.
        onClick(dialogPanel);
    }

    private void clearWaitManualCC() {
        // The flag is written only when it is set, so repeated caption messages leave it
        // untouched.
        if (!ConfDataHelper.getInstance().isWaitReceiveManuelCC()) {
            return;
        }
        ConfDataHelper.getInstance().setWaitReceiveManuelCC(false);
    }

    /**
     * Defaults to the transcription notice string and swaps in the closed-caption string when
     * closed captioning is enabled.
     */
    private String getTxtTranscription() {
        String txt = getResources().getString(R.string.zm_legal_notice_tip_transcription_260953);
        boolean isEnableSubtitle = MeetingFeatureUtil.isClosedCaptionEnabled();
        if (isEnableSubtitle) {
            txt = getResources().getString(R.string.zm_lbl_closedCaption_enabled_or_closed_524862);
        }
        return txt;
    }

    /**
     * Reaches the panel through mRef, so the handler can outlive the panel; once the reference is
     * empty, every command returns false.
     */
    public static class UiCommandHandler extends ZmWeakUICmdHandler<ZmLegalNoticeTranscriptionPanel> {

        public UiCommandHandler(@NonNull ZmLegalNoticeTranscriptionPanel target) {
            super(target);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> boolean handleUICommand(@NonNull ZmConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s mRef=" + this.mRef, uiCmd.toString());
            if (this.mRef == null) {
                return false;
            }
            ZmLegalNoticeTranscriptionPanel target = this.mRef.get();
            if (target == null) {
                return false;
            }

            ZmConfUICmdType type = uiCmd.getCmdInfo().getType();
            T data = uiCmd.getData();

            // Only command 93 inside a status change triggers a refresh and counts as handled; any
            // other command falls through to false.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if(data instanceof ZmConfCmdStatusInfo) {
                    if(((ZmConfCmdStatusInfo)data).getCmd() == 93) {
                        invokeRefresh(target);
                        return true;
                    }
                }
            } else if(type == ZmConfUICmdType.CC_MESSAGE_RECEIVED || type == ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED) {
                // Clears the wait flag but still reports the command as not handled.
                invokeClearWaitCC(target);
            } else if(type == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED) {
                // Only status value 9 shows the banner; other values and non-Integer data are
                // ignored.
                if(data instanceof Integer) {
                    if(((Integer)data).intValue() == 9) {
                        invokeShow(target);
                    }
                }
            }
            return false;
        }
    }

}
