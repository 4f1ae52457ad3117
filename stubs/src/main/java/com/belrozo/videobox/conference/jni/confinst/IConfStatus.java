package com.belrozo.videobox.conference.jni.confinst;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.confinst.IConfStatus (not
 * served): the meeting's status as its panels read it.
 */
public interface IConfStatus {
    /** Whether participants' pictures may be shown. */
    boolean isAvatarAllowed();
}
