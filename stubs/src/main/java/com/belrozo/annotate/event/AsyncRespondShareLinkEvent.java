package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.AsyncRespondShareLinkEvent (not
 * served): the answer to a request for the document's share link.
 */
public class AsyncRespondShareLinkEvent {
    public final int rspCode;
    public final String shareURL;
    public final int shareScope;
    public final int shareRole;

    public AsyncRespondShareLinkEvent(int rspCode, String shareURL, int shareScope, int shareRole) {
        this.rspCode = rspCode;
        this.shareURL = shareURL;
        this.shareScope = shareScope;
        this.shareRole = shareRole;
    }
}
