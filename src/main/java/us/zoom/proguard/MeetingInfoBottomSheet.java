/*
 * Abstract bottom sheet that shows in-meeting details: topic, meeting ID, host, passcode, invite
 * link, event page, participant ID, encryption state, a security settings entry, the IDP sharing
 * state and the data center region. onViewCreated looks up the views and keeps the ones that
 * change during a meeting in fields. It fills in the static data, then applies several layered
 * hide rules. onResume reruns the update methods so those sections follow current meeting state.
 * Subclasses supply the actions: showing encryption exceptions, E2E verification, copying the
 * meeting URL and opening security settings.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class MeetingInfoBottomSheet extends BaseBottomSheetFragment implements
        View.OnLongClickListener {

    /**
     * These view fields are set in onViewCreated and are null before that. Each method that
     * updates one of them checks for null first.
     */
    private TextView securitySettingOverviewView;
    private TextView encryptionExceptionsView;
    private TextView lowVersionClientsView;
    private TextView authTypeView;
    private TextView authVerifyButton;
    /**
     * authContainer, authTypeView and authVerifyButton make up the IDP section. updateIdpSection
     * does nothing unless all three are present.
     */
    private View authContainer;
    private TextView dataCenterView;

    public abstract void showEncryptionExceptions();

    public abstract void onE2eVerify();

    public abstract boolean copyMeetingUrl(boolean onlyInviteLink);

    public abstract void openSecuritySettings();

    private void onSecuritySettingsClick(View v) {
        openSecuritySettings();
    }

    /**
     * Static entry point that reaches the private handler, which in turn calls the subclass's
     * openSecuritySettings.
     */
    public static void performSecuritySettingsClick(MeetingInfoBottomSheet sheet, View v) {
        sheet.onSecuritySettingsClick(v);
    }

    /**
     * Uses the same rule as refreshSecuritySettingsVisibility: show the entry when feature 1 is
     * supported for the current user's node. When it is not, this method also dismisses whatever
     * is shown under the "SecuritySettingsOverview" tag. With no current user, nothing changes.
     */
    public void updateSecuritySettingsVisibility() {
        CmmUser user = UserHelper.getCurrentUser();
        if (user == null) {
            return;
        }
        if (MeetingFeatureUtil.isSupported(1, user.getNodeId())) {
            if (this.securitySettingOverviewView != null) {
                this.securitySettingOverviewView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.securitySettingOverviewView != null) {
                this.securitySettingOverviewView.setVisibility(View.GONE);
            }
            // getActivity returns null once the fragment is detached, and in that case the dismiss
            // step is skipped.
            final ZMActivity zmActivity = (ZMActivity) getActivity();
            if (zmActivity != null) {
                dismiss(zmActivity.getSupportFragmentManager(), "SecuritySettingsOverview");
            }
        }
    }

    /**
     * Hides the security settings entry and dismisses its overview.
     */
    public void hideSecuritySettings() {
        // Runs with no user or feature check, unlike the two visibility methods around it.
        if (this.securitySettingOverviewView != null) {
            this.securitySettingOverviewView.setVisibility(View.GONE);
        }
        final ZMActivity zmActivity = (ZMActivity) getActivity();
        if (zmActivity != null) {
            dismiss(zmActivity.getSupportFragmentManager(), "SecuritySettingsOverview");
        }
    }

    /**
     * Shows the security settings entry only when the current user supports it.
     */
    public void refreshSecuritySettingsVisibility() {
        // Unlike updateSecuritySettingsVisibility, this method never dismisses anything. With no
        // current user, the view keeps its previous visibility.
        CmmUser user = UserHelper.getCurrentUser();
        if (user == null) {
            return;
        }
        if (MeetingFeatureUtil.isSupported(1, user.getNodeId())) {
            if (this.securitySettingOverviewView != null) {
                this.securitySettingOverviewView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.securitySettingOverviewView != null) {
                this.securitySettingOverviewView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the IDP share section.
     */
    public void updateIdpSection() {
        if (authContainer == null || authTypeView == null || authVerifyButton == null) {
            return;
        }
        IDefaultConfContext mConfContext = ConfinstManager.getInstance().getConfContext();
        // With no conference context, or with IDP sharing off at account level, the whole section
        // is hidden. Otherwise one of three states below is chosen.
        if (mConfContext == null || !mConfContext.isMyAccountShareIdpEnabled()) {
            authContainer.setVisibility(View.GONE);
            authTypeView.setVisibility(View.GONE);
            authVerifyButton.setVisibility(View.GONE);
            return;
        }

        authContainer.setVisibility(View.VISIBLE);
        authTypeView.setVisibility(View.VISIBLE);
        authVerifyButton.setVisibility(View.VISIBLE);
        //update idp share section
        CmmUser mySelf = ConfinstManager.getInstance().getConfInst().getMyself();
        // First state: sharing is off for this meeting, or the local user is not known. The label
        // reads off and the button opens the user setting link. Because a null mySelf lands here,
        // the else branch can use mySelf safely.
        if (!mConfContext.isShareMyIdpEnabled() || mySelf == null) {
            authTypeView.setText(R.string.zm_switch_off_186458);
            authVerifyButton.setText(R.string.zm_idp_info_enable_460172);
            authVerifyButton.setContentDescription(getString(R.string.zm_accessibility_link_99842,
                    getString(R.string.zm_idp_info_enable_460172)));
            authVerifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures mConfContext from this call. Each later update
                    // installs a new listener.
                    UrlOpenHelper.openLink(getActivity(), mConfContext.getUserSettingLink());
                }
            });
        } else {
            // Second state: sharing is supported but the user is not sharing yet, so the button
            // starts authentication. If isIdpShareSupported is false, the on state below is shown
            // whatever isIdpIdentitySharing returns.
            if (MeetingFeatureUtil.isIdpShareSupported() && !mySelf.isIdpIdentitySharing()) {
                authTypeView.setText(R.string.zm_switch_off_186458);
                authVerifyButton.setText(R.string.zm_btn_authenticate_291884);
                authVerifyButton.setContentDescription(getString(R.string.zm_accessibility_link_99842,
                        getString(R.string.zm_btn_authenticate_291884)));
                authVerifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //authenticate idp
                        ConfinstManager.getInstance().getSecurityController().authenticateMyIdp();
                    }
                });
            } else {
                authTypeView.setText(R.string.zm_switch_on_186458);
                // The button is hidden here after being made visible above. Every call recomputes
                // all three views from scratch, so a later state change can show it again.
                authVerifyButton.setText("");
                authVerifyButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Update the encryption exceptions during the meeting.
     */
    public void updateEncryptionExceptions() {
        IDefaultConfContext context = ConfinstManager.getInstance().getConfContext();
        if (context == null) {
            return;
        }

        // When the prompt is disabled, the view keeps whatever state it had. onViewCreated hides
        // it by default.
        if (!context.isUnencryptedDataPromptEnabled()) {
            return;
        }
        if (this.encryptionExceptionsView == null) {
            return;
        }

        // Example: a count of 3 selects the plural text formatted with 3 and makes the row
        // clickable to showEncryptionExceptions. A count of 0 or less hides the row and clears its
        // text.
        int unencryptedExceptionCount = ConfinstManager.getInstance().getSecurityController().getUnencryptedExceptionCount();
        if (unencryptedExceptionCount > 0) {
            this.encryptionExceptionsView.setVisibility(View.VISIBLE);
            this.encryptionExceptionsView.setText(
                    getResources().getQuantityString(R.plurals.zm_encryption_exceptions_211920,
                            unencryptedExceptionCount, unencryptedExceptionCount));
            this.encryptionExceptionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEncryptionExceptions();
                }
            });

        } else {
            this.encryptionExceptionsView.setVisibility(View.GONE);
            this.encryptionExceptionsView.setText("");

        }
    }

    /**
     * Update the low version clients during the meeting.
     */
    public void updateLowVersionClients() {
        if (this.lowVersionClientsView == null) {
            return;
        }

        // Visibility comes from hasMeshUnSignedParticipants, while the number shown comes from a
        // separate getMeshUnSignedCount call.
        boolean isMeshTypeMeeting = ConfinstManager.getInstance().getSecurityController().hasMeshUnSignedParticipants();
        if (isMeshTypeMeeting) {
            this.lowVersionClientsView.setVisibility(View.VISIBLE);
            int count = ConfinstManager.getInstance().getSecurityController().getMeshUnSignedCount();
            this.lowVersionClientsView.setText(getResources().getQuantityString(R.plurals.zm_mesh_badge_client_421788, count, count));
            this.lowVersionClientsView.setOnClickListener(new DelegatingClickListener(this, 2));
            // The description is built from the text set just above, so it must stay after
            // setText.
            this.lowVersionClientsView.setContentDescription(getResources()
                    .getString(R.string.zm_accessibility_button_99142, this.lowVersionClientsView.getText()));
        } else {
            this.lowVersionClientsView.setVisibility(View.GONE);
        }
    }

    /**
     * Update data center region during the meeting.
     */
    public void updateDataCenterRegion() {
        if (this.dataCenterView == null) {
            return;
        }
        // The view is made visible before the switch. Cases 0 and 1 can hide it again. A value
        // outside 0 to 3 leaves it visible with whatever text it held before.
        final IDefaultConfContext mContext = ConfinstManager.getInstance().getConfContext();
        if (mContext == null) {
            return;
        }

        this.dataCenterView.setVisibility(View.VISIBLE);
        switch (mContext.getDcRegionInfoType()) {
            case 2:
                // Case 2: hybrid meetings get text with the privacy URL made clickable, and only
                // non-empty links are opened. Other meetings get fixed text.
                if (mContext.isDcHybridMeeting()) {
                    String hybridHint = getString(R.string.zm_lbl_in_meeting_info_data_center_hybrid_network_437612,
                            mContext.getDcHybridMeetingPrivacyURL());
                    dataCenterView.setMovementMethod(LinkMovementMethod.getInstance());
                    dataCenterView.setText(LinkSpanHelper.linkify(getContext(), hybridHint, new LinkSpanHelper.LinkClickListener() {
                        @Override
                        public void onLinkClick(View v, String link, String content) {
                            if (!StringUtil.isEmpty(link)) {
                                ActivityUtils.openUrl(getContext(), link);
                            }
                        }
                    }, R.color.zm_v2_txt_action));
                } else {
                    this.dataCenterView.setText(R.string.zm_lbl_in_meeting_info_data_center_hybrid_network_151960);
                }
                break;
            case 1:
                // Case 1 hides the view when the fragment has no activity, the net region is empty
                // or the region list is empty.
                if (getActivity() == null) {
                    this.dataCenterView.setVisibility(View.GONE);
                    break;
                }
                String netCenterRegion = mContext.getDcNetRegion();
                if (StringUtil.isEmpty(netCenterRegion)) {
                    this.dataCenterView.setVisibility(View.GONE);
                    break;
                }
                ArrayList<String> usaRegionNameList = mContext.getDcRegions();
                if (usaRegionNameList.size() == 0) {
                    this.dataCenterView.setVisibility(View.GONE);
                    break;
                }
                // A hybrid meeting in case 1 names only the first region, along with the privacy
                // URL as a link.
                if (mContext.isDcHybridMeeting()) {
                    if (usaRegionNameList.size() < 1) {
                        break;
                    }
                    final String hybridWebUrl = mContext.getDcHybridMeetingPrivacyURL();
                    String mainZoomRegionHint;
                    mainZoomRegionHint = String.format(getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_one_437612),
                            netCenterRegion, usaRegionNameList.get(0), hybridWebUrl);
                    dataCenterView.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence charSequence = LinkSpanHelper.linkify(getContext(), mainZoomRegionHint, new LinkSpanHelper.LinkClickListener() {
                        @Override
                        public void onLinkClick(View v, String link, String content) {
                            if (!StringUtil.isEmpty(link)) {
                                ActivityUtils.openUrl(getContext(), link);
                            }
                        }
                    }, R.color.zm_v2_txt_action);
                    dataCenterView.setText(charSequence);
                    break;
                }
                String otherZoomRegionHint;
                String mainZoomRegion;
                String lastZoomRegion;
                // Example: regions [A] use the "one" template with (net, A, ""). Regions [A, B, C]
                // use the "other" template: the loop appends A, then ", B", and stops before the
                // last item, giving main "A, B" and last "C".
                if (usaRegionNameList.size() == 1) {
                    otherZoomRegionHint = getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_one_160920);
                    mainZoomRegion = usaRegionNameList.get(0);
                    lastZoomRegion = "";

                } else {
                    otherZoomRegionHint = getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_other_160920);
                    StringBuilder usaRegionNameListS = new StringBuilder();

                    for (int i = 0; i < usaRegionNameList.size() - 1; i++) {
                        if (i >= 1) {
                            usaRegionNameListS.append(", ");
                        }
                        usaRegionNameListS.append(usaRegionNameList.get(i));
                    }
                    mainZoomRegion = usaRegionNameListS.toString();
                    lastZoomRegion = usaRegionNameList.get(usaRegionNameList.size() - 1);
                }
                // The same three arguments go to either template; the single-region template is
                // given an empty third argument.
                otherZoomRegionHint = String.format(otherZoomRegionHint, netCenterRegion, mainZoomRegion, lastZoomRegion);
                this.dataCenterView.setText(otherZoomRegionHint);
                break;
            case 3:
                this.dataCenterView.setText(R.string.zm_lbl_in_meeting_info_data_center_customer_network_151960);
                break;
            case 0:
                this.dataCenterView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the returned view is what this sheet
        // displays.
        return inflater.inflate(R.layout.zm_in_meeting_info_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.txtMeetingTtitle);
        TextView meetingIdTitleView = view.findViewById(R.id.txtMeetingIdTitle);
        TextView meetingIdContentView = view.findViewById(R.id.txtMeetingIdContent);
        TextView hostTitleView = view.findViewById(R.id.txtHostTitle);
        TextView hostContentView = view.findViewById(R.id.txtHostContent);
        TextView passwordContentView = view.findViewById(R.id.txtPasswordContent);
        TextView inviteLinkContentView = view.findViewById(R.id.txtInviteLinkContent);
        TextView eventPageContentView = view.findViewById(R.id.txtEventPageContent);
        TextView partitipantIdContentView = view.findViewById(R.id.txtParticipantIdContent);
        View meetingIdContainer = view.findViewById(R.id.meetingIdContainer);
        View passwordContainer = view.findViewById(R.id.passwordContainer);
        View inviteLinkContainer = view.findViewById(R.id.inviteLinkContainer);
        View eventPageContainer = view.findViewById(R.id.eventPageContainer);
        View participantIdContainer = view.findViewById(R.id.participantIdContainer);
        View e2eExceptionLayout = view.findViewById(R.id.e2eContainer);
        TextView encryptionTypeView = view.findViewById(R.id.encryptionType);
        this.securitySettingOverviewView = view.findViewById(R.id.txtSecuritySettingOverview);
        this.encryptionExceptionsView = view.findViewById(R.id.encryptionExceptions);
        this.lowVersionClientsView = view.findViewById(R.id.lowVersionClients);
        View btnE2eVerify = view.findViewById(R.id.e2eVerifyBtn);
        authContainer = view.findViewById(R.id.authContainer);
        authTypeView = view.findViewById(R.id.authType);
        authVerifyButton = view.findViewById(R.id.authVerifyBtn);
        this.dataCenterView = view.findViewById(R.id.txtDataCenter);

        // Long-pressing the invite link goes to this class's onLongClick, which may copy the
        // meeting URL.
        inviteLinkContentView.setOnLongClickListener(this);

        titleView.setText(MeetingInfoProvider.getMeetingTopic());
        meetingIdTitleView.setText(MeetingFeatureUtil.isWebinarMode() ? R.string.zm_lbl_webinar_id2_150183 : R.string.zm_lbl_meeting_id2);
        meetingIdContentView.setText(MeetingInfoProvider.getMeetingId());
        meetingIdContentView.setContentDescription(AccessibilityUtil.formatForAccessibility(meetingIdContentView.getText()));
        hostTitleView.setText(R.string.zm_lbl_waiting_room_chat_title_host);
        hostContentView.setText(MeetingInfoProvider.getHostName());

        // Hiding the meeting ID only clears its text and description. The container itself is
        // hidden only by isNeedHideMeetingNumber further down.
        if (MeetingSettingsManager.getInstance().isMeetingIdHidden()) {
            meetingIdContentView.setText("");
            meetingIdContentView.setContentDescription(null);
        }

        // The hide rules stack, and later checks only ever hide. For example, the invite link
        // shown here is hidden again by isInviteLinkHidden or by isMeetingSupportInvite.
        if (FeatureSupport.isInviteDisabled()) {
            inviteLinkContainer.setVisibility(View.GONE);
        } else {
            inviteLinkContainer.setVisibility(View.VISIBLE);
            inviteLinkContentView.setText(MeetingInfoProvider.getInviteLink());

            if (MeetingSettingsManager.getInstance().isInviteLinkHidden()) {
                inviteLinkContainer.setVisibility(View.GONE);
            }
        }

        final String password = MeetingInfoProvider.getPassword();
        // The passcode row is hidden when the passcode is empty, when isPasscodeHidden is set, or
        // when isNeedHideMeetingPasscode is true.
        if (StringUtil.isEmpty(password)) {
            passwordContainer.setVisibility(View.GONE);
        } else {
            passwordContainer.setVisibility(View.VISIBLE);
            passwordContentView.setText(password);
            passwordContentView.setContentDescription(AccessibilityUtil.formatForAccessibility(passwordContentView.getText()));
        }
        if (MeetingSettingsManager.getInstance().isPasscodeHidden()) {
            passwordContainer.setVisibility(View.GONE);
        }

        // The encryption, participant ID, exception, low-version and E2E button views start
        // hidden. If the conference context is missing, the early return below leaves them that
        // way.
        e2eExceptionLayout.setVisibility(View.GONE);
        participantIdContainer.setVisibility(View.GONE);
        e2eExceptionLayout.setVisibility(View.GONE);

        if (this.encryptionExceptionsView != null) {
            this.encryptionExceptionsView.setVisibility(View.GONE);
        }

        if (this.lowVersionClientsView != null) {
            this.lowVersionClientsView.setVisibility(View.GONE);
        }
        btnE2eVerify.setVisibility(View.GONE);

        IDefaultConfContext confContext = ConfinstManager.getInstance().getConfContext();
        // With no context, the security click listener and the IDP section are never set up by
        // this method.
        if (confContext == null) {
            return;
        }

        if (this.securitySettingOverviewView != null) {
            this.securitySettingOverviewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = (ZMActivity) getActivity();
                    if (activity != null) {
                        SecuritySettingsDialog.show(activity.getSupportFragmentManager());
                        // The dialog is shown and the event recorded only while an activity is
                        // attached.
                        EventTracker.track(432, 37);
                    }
                }
            });
        }
        CmmUser user = UserHelper.getCurrentUser();
        // The webinar check applies only here. The later visibility methods use the feature rule
        // alone and can show the entry in a webinar.
        if (user != null
                && MeetingFeatureUtil.isSupported(1, user.getNodeId())
                && !confContext.isWebinar()) {
            this.securitySettingOverviewView.setVisibility(View.VISIBLE);
        } else {
            this.securitySettingOverviewView.setVisibility(View.GONE);
        }

        // The context is fetched again here. The participant ID row is shown unless that context
        // reports no telephony support.
        IDefaultConfContext telephonyConfContext = ConfinstManager.getInstance().getConfContext();
        if (telephonyConfContext != null && telephonyConfContext.notSupportTelephony()) {
            participantIdContainer.setVisibility(View.GONE);
        } else {
            participantIdContainer.setVisibility(View.VISIBLE);
            partitipantIdContentView.setText(MeetingInfoProvider.getParticipantId(1));
            partitipantIdContentView.setContentDescription(AccessibilityUtil.formatForAccessibility(partitipantIdContentView.getText()));
        }

        if (!confContext.isMeetingSupportInvite()) {
            inviteLinkContainer.setVisibility(View.GONE);
        }

        if (confContext.isNeedHideMeetingNumber()) {
            meetingIdContainer.setVisibility(View.GONE);
        }

        if (confContext.isNeedHideMeetingPasscode()) {
            passwordContainer.setVisibility(View.GONE);
        }

        final String eventDetailLink = confContext.getEventDetailLink();
        if(StringUtil.isEmpty(eventDetailLink)) {
            eventPageContainer.setVisibility(View.GONE);
        }else {
            eventPageContentView.setText(eventDetailLink);
            eventPageContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final FragmentActivity activity = getActivity();
                    if (activity instanceof ZMActivity) {
                        // A toast appears only when the activity is a ZMActivity and the copy
                        // succeeds. The long press is reported as consumed either way.
                        if(ZmMimeTypeUtils.copyText((Context) activity, (CharSequence) eventDetailLink)) {
                            ToastHelper.show(R.string.zm_meeting_info_event_page_toast_167537, 1);
                        }
                    }
                    return true;
                }
            });

            eventPageContainer.setVisibility(View.VISIBLE);
        }

        // Encryption display order: an E2E meeting wins regardless of the algorithm. Otherwise
        // algorithm value 2 shows the enabled text and the exception count, and any other value
        // hides the section.
        int type = confContext.getConfEncryptionAlg();

        if (confContext.isE2EEncMeeting()) {
            e2eExceptionLayout.setVisibility(View.VISIBLE);
            btnE2eVerify.setVisibility(View.VISIBLE);
            encryptionTypeView.setText(R.string.zm_encryption_enabled_e2e_211920);
            btnE2eVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onE2eVerify();
                }
            });
        } else if (type == 2) {
            e2eExceptionLayout.setVisibility(View.VISIBLE);
            encryptionTypeView.setText(R.string.zm_encryption_enabled_211920);
            updateEncryptionExceptions();
        } else {
            e2eExceptionLayout.setVisibility(View.GONE);
        }

        // The IDP section is filled here and again on every onResume.
        updateIdpSection();
    }

    @Override
    public boolean onLongClick(View v) {
        // When the "disable_copy_url" preference is true, false is returned so the long press is
        // not consumed. Otherwise the result of copyMeetingUrl decides.
        boolean disableCopyUrl = PreferenceUtil.readBooleanValue("disable_copy_url", false);
        if (disableCopyUrl) {
            return false;
        }
        return copyMeetingUrl(true);
    }

    @Override
    public void onResume() {
        // The data center text is only ever set here, not in onViewCreated.
        // updateSecuritySettingsVisibility is not part of this refresh.
        super.onResume();
        updateDataCenterRegion();
        updateEncryptionExceptions();
        updateLowVersionClients();
        updateIdpSection();
    }
}
