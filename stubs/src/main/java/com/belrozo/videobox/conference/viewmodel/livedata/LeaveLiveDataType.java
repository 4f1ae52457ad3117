package com.belrozo.videobox.conference.viewmodel.livedata;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType
 * (not served): the ways of leaving a meeting that ZmLeaveConfModel carries out.
 */
public enum LeaveLiveDataType {
    FOREVER_LEAVE_WITH_NORMAL
}
