package com.belrozo.videobox.conference.jni.confinst;

import java.util.ArrayList;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext
 * (not served; the real one reads the native meeting's settings): facts about the current meeting
 * shown on the meeting-info sheet.
 */
public interface IDefaultConfContext {
    boolean isMyAccountShareIdpEnabled();

    boolean isShareMyIdpEnabled();

    String getUserSettingLink();

    boolean isUnencryptedDataPromptEnabled();

    /** 0 none shown, 1 the provider's own data centres, 2 hybrid network, 3 customer network. */
    int getDcRegionInfoType();

    boolean isDcHybridMeeting();

    String getDcHybridMeetingPrivacyURL();

    String getDcNetRegion();

    ArrayList<String> getDcRegions();

    boolean isWebinar();

    boolean notSupportTelephony();

    boolean isMeetingSupportInvite();

    boolean isNeedHideMeetingNumber();

    boolean isNeedHideMeetingPasscode();

    String getEventDetailLink();

    /** 2 is the standard transport encryption. */
    int getConfEncryptionAlg();

    boolean isE2EEncMeeting();

    /** 1: the watermark covers the video inset by 32 px; 0: the whole video. */
    int getWaterMarkerCoverType();

    boolean isEmojiAudibleReactionEnabled();

    /** Whether every emoji may be sent as a reaction, beyond the six standard ones. */
    boolean isUseAllEmojis();

    /** The meeting's number. */
    String getMeetingId();
}
