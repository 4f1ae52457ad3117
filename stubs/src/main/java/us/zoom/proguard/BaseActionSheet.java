package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.reactionew.ZmEmojiReactionSendingPanelMultiTask;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's BaseActionSheet (us.zoom.proguard, not served): the meeting's
 * more-actions sheet. On top, the reaction panel; what is picked there goes to the meeting
 * (ZmEmojiReactionMgr: reactions, feedback, raised hand). Below, the actions the meeting offers the
 * user now (setData lists them): join or leave the meeting audio, claim the host role (for a
 * participant), the meeting's documents. Each action is carried out through the methods the
 * concrete sheet overrides, and closes the sheet.
 */
public class BaseActionSheet extends BaseDialogFragment {
    @Nullable
    private LinearLayout actionList;
    private long lastUserClickFeedbackTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_more_action_sheet, container, false);
        actionList = view.findViewById(R.id.actionList);
        ZmEmojiReactionSendingPanelMultiTask panel = view.findViewById(R.id.reactionPanel);
        panel.setListener(new ReactionListener());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(getActivity());
    }

    /** Lists the actions the meeting offers now. */
    public void setData(@Nullable FragmentActivity activity) {
        if (actionList == null || !(activity instanceof ZMActivity)) {
            return;
        }
        ZMActivity zmActivity = (ZMActivity) activity;
        actionList.removeAllViews();
        AudioSessionMgr audio = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audio != null && audio.isAudioStarted()) {
            if (!isDisconnectAudioDisabled()) {
                addAction(R.string.zm_conf_action_disconnect_audio, audio::stopAudio);
            }
        } else if (audio != null) {
            addAction(R.string.zm_conf_action_connect_audio,
                    () -> showConnectAudioDialog(zmActivity, lastUserClickFeedbackTime));
        }
        CmmUser myself = MyselfHelper.getMyself();
        if (myself != null && !myself.isHost()) {
            addAction(R.string.zm_conf_action_claim_host, () -> onClaimHostRoleClicked(zmActivity));
        }
        addAction(R.string.zm_conf_action_documents, () -> showCloudDocumentDashboard(zmActivity));
    }

    private void addAction(int textId, @NonNull Runnable action) {
        TextView row = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.zm_conf_sheet_item, actionList, false);
        row.setText(textId);
        row.setOnClickListener(v -> {
            lastUserClickFeedbackTime = SystemClock.elapsedRealtime();
            action.run();
            dismissAllowingStateLoss();
        });
        actionList.addView(row);
    }

    /** Lists the actions again, after the meeting changed. */
    public void sinkUpdateActionSheet() {
        if (isAdded()) {
            setData(getActivity());
        }
    }

    public void updateRecord() {
        sinkUpdateActionSheet();
    }

    public void updateZommEventsLobby(boolean isLobbyStart) {
        sinkUpdateActionSheet();
    }

    /** A permission asked for from the sheet was answered; the stand-in sheet asks for none. */
    public void handleRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void showCloudDocumentDashboard(@NonNull Activity activity) {
    }

    public void endAllBO() {
    }

    public boolean isDisconnectAudioDisabled() {
        return false;
    }

    public void onClaimHostRoleClicked(@Nullable ZMActivity activity) {
    }

    public void onMoreEmojiClick() {
    }

    public void showConnectAudioDialog(@NonNull ZMActivity activity, long lastUserClickFeedbackTime) {
    }

    public void showGRMoveDialog(@NonNull ZMActivity activity) {
    }

    /** Sends what the reaction panel picks to the meeting. */
    private final class ReactionListener implements ZmEmojiReactionSendingPanelMultiTask.OnSelectListener {
        @Override
        public void onSelectVideoEmojiReaction(int reaction, int skintone, boolean isFeedback) {
            if (isFeedback) {
                ZmEmojiReactionMgr.getInstance().sendFeedback(reaction);
            } else {
                ZmEmojiReactionMgr.getInstance().sendEmojiReaction(reaction, skintone);
            }
        }

        @Override
        public void onSelectVideoEmojiReaction(String unicode) {
            ZmEmojiReactionMgr.getInstance().sendEmojiReaction(unicode);
        }

        @Override
        public boolean onRaiseHand(boolean raise) {
            return ZmEmojiReactionMgr.getInstance().raiseHand(raise);
        }

        @Override
        public void onMoreEmojiClick() {
            BaseActionSheet.this.onMoreEmojiClick();
        }
    }
}
