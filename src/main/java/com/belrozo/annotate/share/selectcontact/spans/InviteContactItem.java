/*
 * Holds one invitee as either a contact record or a bare text string, and turns it into a
 * whiteboard user message with a role chosen by the caller.
 */
package com.belrozo.annotate.share.selectcontact.spans;

import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardContactUser;

public class InviteContactItem {

    private String mText;

    private ZmWhiteboardContactUser mUser;

    public InviteContactItem(String text) {
        mText = text;
    }

    public InviteContactItem(ZmWhiteboardContactUser user) {
        mUser = user;
    }

    public String getText() {
        return mText;
    }

    public ZmWhiteboardContactUser getUser() {
        return mUser;
    }

    /**
     * The contact record wins when both are set. A bare string is copied into id, name and email
     * with type 1, which matches what the single-text contact constructor stores. Null comes back
     * when neither is set, so callers must check for it.
     */
    public AnnotationProtos.CloudWBUser convertToCloudWBUser(int role) {
        if (mUser != null) {
            return AnnotationProtos.CloudWBUser.newBuilder()
                    .setId(mUser.getId())
                    .setName(mUser.getDisplayName())
                    .setEmail(mUser.getEmail())
                    .setType(mUser.getType())
                    .setRole(role)
                    .build();
        } else if (mText != null) {
            return AnnotationProtos.CloudWBUser.newBuilder()
                    .setId(mText)
                    .setName(mText)
                    .setEmail(mText)
                    .setType(1)
                    .setRole(role)
                    .build();
        }
        return null;
    }
}
