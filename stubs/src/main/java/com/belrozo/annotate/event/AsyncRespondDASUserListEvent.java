package com.belrozo.annotate.event;

import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.AsyncRespondDASUserListEvent (not
 * served): the answer to a request for the document's users.
 */
public class AsyncRespondDASUserListEvent {
    public final int rspCode;
    public final List<AnnotationProtos.AnnoUserInfo> userInfoList;
    public final String accountName;

    public AsyncRespondDASUserListEvent(int rspCode, List<AnnotationProtos.AnnoUserInfo> userInfoList, String accountName) {
        this.rspCode = rspCode;
        this.userInfoList = userInfoList;
        this.accountName = accountName;
    }
}
