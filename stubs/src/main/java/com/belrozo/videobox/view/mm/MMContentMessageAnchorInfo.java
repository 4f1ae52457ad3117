package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo (not
 * served): where to open a chat: the session, the message and, for a reply, its thread.
 */
public class MMContentMessageAnchorInfo implements Serializable {
    @Nullable
    private String sessionId;
    @Nullable
    private String msgGuid;
    private long sendTime;
    private boolean comment;
    @Nullable
    private String thrId;
    private long thrSvr;

    public void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    public void setMsgGuid(@Nullable String msgGuid) {
        this.msgGuid = msgGuid;
    }

    @Nullable
    public String getMsgGuid() {
        return msgGuid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isComment() {
        return comment;
    }

    public void setThrId(@Nullable String thrId) {
        this.thrId = thrId;
    }

    @Nullable
    public String getThrId() {
        return thrId;
    }

    public void setThrSvr(long thrSvr) {
        this.thrSvr = thrSvr;
    }

    public long getThrSvr() {
        return thrSvr;
    }
}
