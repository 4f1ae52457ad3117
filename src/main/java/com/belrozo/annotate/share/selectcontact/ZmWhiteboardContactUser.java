/*
 * An immutable contact record for the invite list, built either from full contact data or from raw
 * typed text.
 */
package com.belrozo.annotate.share.selectcontact;

public class ZmWhiteboardContactUser {
    private final String id;
    private final String displayName;
    private final String email;
    private final int memberCount;
    private final int type;
    private final boolean isSingleText;

    public ZmWhiteboardContactUser(String id, String displayName, String email, int memberCount, int type) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.memberCount = memberCount;
        this.type = type;
        isSingleText = false;
    }

    /**
     * Free-typed entry: the same text serves as id, name and email, with type 1, no members and
     * the single-text flag set. Downstream code can treat it like a contact and still tell it
     * apart.
     */
    public ZmWhiteboardContactUser(String inputText) {
        this.id = inputText;
        this.displayName = inputText;
        this.email = inputText;
        this.memberCount = 0;
        this.type = 1;
        this.isSingleText = true;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getType() {
        return type;
    }

    public boolean isSingleText() {
        return isSingleText;
    }

    /**
     * The single-text flag is not printed, so a typed entry and a full contact with equal fields
     * produce the same string.
     */
    @Override
    public String toString() {
        return "ZmWhiteboardContactUser{"
                + "id='" + id + '\''
                + ", displayName='" + displayName + '\''
                + ", email='" + email + '\''
                + ", memberCount=" + memberCount
                + ", type=" + type
                + '}';
    }
}
