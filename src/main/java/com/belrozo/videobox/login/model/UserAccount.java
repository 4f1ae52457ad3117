/*
 * Serializable holder for one account's details: name, uid, avatar URL, email, an integer sns type
 * and a signed-out flag, all set by the constructor. A separate selection flag is not taken by the
 * constructor and starts false. toString gives a single-line text form of the account.
 */
package com.belrozo.videobox.login.model;

import java.io.Serializable;

import us.zoom.proguard.BuilderFinisher;
import us.zoom.proguard.FieldAppender;
import us.zoom.proguard.StringBuilders;

public class UserAccount implements Serializable {
    public String avatarUrl;
    public String email;
    /**
     * Starts false for every new account; only setSelected or a direct write to this public field
     * changes it.
     */
    public boolean isSelected = false;
    public boolean isSignedOut;
    public int snsType;
    public String userName;
    public String zoomUid;

    public UserAccount(String userName, String zoomUid, String avatarUrl, String email, int snsType, boolean isSignedOut) {
        this.userName = userName;
        this.zoomUid = zoomUid;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.snsType = snsType;
        this.isSignedOut = isSignedOut;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // The string literals lay out the six constructor fields in constructor order and quote
        // the four string fields; isSelected does not appear in the text.
        return BuilderFinisher.finish(FieldAppender.append(FieldAppender.append(FieldAppender.append(FieldAppender.append(StringBuilders.newBuilder("UserAccount{userName='"), this.userName, '\'', ", zoomUid='"), this.zoomUid, '\'', ", avatarUrl='"), this.avatarUrl, '\'', ", email='"), this.email, '\'', ", snsType=").append(this.snsType).append(", isSignedOut="), this.isSignedOut, '}');
    }
}
