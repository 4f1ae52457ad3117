package com.belrozo.videobox.conference.jni.confinst;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus
 * (not served): the default meeting instance's status: whether it has a host, whether it is being
 * left.
 */
public interface IDefaultConfStatus extends IConfStatus {
    boolean hasHostinMeeting();

    boolean isLeavingConf();

    void setLeavingConf(boolean leaving);
}
