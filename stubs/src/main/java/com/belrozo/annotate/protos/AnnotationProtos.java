/*
 * Plain value classes that copy the getter and builder names of generated protobuf messages
 * without extending any protobuf class; only CloudWBUser turns into bytes, and it does so through
 * a Parcel rather than protobuf wire format.
 */
package com.belrozo.annotate.protos;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.protos.AnnotationProtos (not served): the
 * annotation engine's messages as plain value classes with builders. CloudWBUser goes to and from
 * bytes (a Parcel) because dialogs keep it in their arguments.
 */
public final class AnnotationProtos {
    private AnnotationProtos() {
    }

    /** A collaborator of the document. */
    public static final class AnnoUserInfo {
        private final String id;
        private final String name;
        private final String email;
        private final String avatar;
        private final int role;
        private final long index;
        private final int userType;
        private final int capability;

        public AnnoUserInfo(String id, String name, String email, String avatar, int role, long index,
                int userType, int capability) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.avatar = avatar;
            this.role = role;
            this.index = index;
            this.userType = userType;
            this.capability = capability;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRole() {
            return role;
        }

        public long getIndex() {
            return index;
        }

        public int getUserType() {
            return userType;
        }

        public int getCapability() {
            return capability;
        }

        /** The same user with another role. */
        public AnnoUserInfo withRole(int newRole) {
            return new AnnoUserInfo(id, name, email, avatar, newRole, index, userType, capability);
        }
    }

    /** A user a role change, removal or invitation is about. */
    public static final class CloudWBUser {
        private final String id;
        private final String name;
        private final String email;
        private final String avatar;
        private final int role;
        private final int type;

        private CloudWBUser(Builder b) {
            id = b.id;
            name = b.name;
            email = b.email;
            avatar = b.avatar;
            role = b.role;
            type = b.type;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().setId(id).setName(name).setEmail(email).setAvatar(avatar).setRole(role).setType(type);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRole() {
            return role;
        }

        public int getType() {
            return type;
        }

        /**
         * The six fields go into the Parcel in a fixed order (id, name, email, avatar, role,
         * type), and parseFrom must read them back in that same order. Unlike a generated protobuf
         * toByteArray, the result is not protobuf wire format, so a protobuf parser cannot read
         * it, and this parseFrom cannot read protobuf bytes correctly.
         */
        public byte[] toByteArray() {
            Parcel p = Parcel.obtain();
            try {
                p.writeString(id);
                p.writeString(name);
                p.writeString(email);
                p.writeString(avatar);
                p.writeInt(role);
                p.writeInt(type);
                return p.marshall();
            } finally {
                p.recycle();
            }
        }

        /**
         * A null array throws InvalidProtocolBufferException here, where a generated protobuf
         * parseFrom throws NullPointerException; runtime errors from the Parcel are also wrapped
         * as InvalidProtocolBufferException.
         */
        public static CloudWBUser parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            if (bytes == null) {
                throw new InvalidProtocolBufferException("no bytes");
            }
            Parcel p = Parcel.obtain();
            try {
                p.unmarshall(bytes, 0, bytes.length);
                p.setDataPosition(0);
                return newBuilder().setId(p.readString()).setName(p.readString()).setEmail(p.readString())
                        .setAvatar(p.readString()).setRole(p.readInt()).setType(p.readInt()).build();
            } catch (RuntimeException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            } finally {
                p.recycle();
            }
        }

        public static final class Builder {
            private String id = "";
            private String name = "";
            private String email = "";
            private String avatar = "";
            private int role;
            private int type;

            /**
             * This setter and the other three string setters accept null and pass it on to the
             * getters and the Parcel, unlike generated protobuf setters, which throw
             * NullPointerException on null.
             */
            public Builder setId(String v) {
                id = v;
                return this;
            }

            public Builder setName(String v) {
                name = v;
                return this;
            }

            public Builder setEmail(String v) {
                email = v;
                return this;
            }

            public Builder setAvatar(String v) {
                avatar = v;
                return this;
            }

            public Builder setRole(int v) {
                role = v;
                return this;
            }

            public Builder setType(int v) {
                type = v;
                return this;
            }

            public CloudWBUser build() {
                return new CloudWBUser(this);
            }
        }
    }

    /**
     * The current user of the document and what the role allows: 0 owner, 1 co-owner, 2 editor, 3
     * commenter, 4 viewer.
     */
    public static final class UserInfoAndPrivilege {
        private final int userRole;

        public UserInfoAndPrivilege(int userRole) {
            this.userRole = userRole;
        }

        public int getUserRole() {
            return userRole;
        }

        private boolean ownerOrCoOwner() {
            return userRole <= 1;
        }

        public boolean getCanInviteCollaborators() {
            return userRole <= 2;
        }

        public boolean getCanChangeTempRole() {
            return ownerOrCoOwner();
        }

        public boolean getCanConvertTempTolePermanent() {
            return ownerOrCoOwner();
        }

        public boolean getCanViewCollaborators() {
            return userRole <= 3;
        }

        public boolean getCanGetShareLink() {
            return userRole <= 3;
        }

        public boolean getCanViewShareLinkSetting() {
            return ownerOrCoOwner();
        }
    }

    /** Whether this user follows someone (1) or shares the viewport (2), 0 for neither. */
    public static final class FollowStatusUpdatedInfo {
        private final int followStatus;
        private final int outlineColor;
        private final int bkColor;

        public FollowStatusUpdatedInfo(int followStatus, int outlineColor, int bkColor) {
            this.followStatus = followStatus;
            this.outlineColor = outlineColor;
            this.bkColor = bkColor;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public int getOutlineColor() {
            return outlineColor;
        }

        public int getBkColor() {
            return bkColor;
        }
    }

    /** The styles of the selected text. */
    public static final class CDCTextSelStyles {
        private final Builder b;

        /**
         * The message keeps the Builder itself, not a copy, so setter calls on that Builder after
         * build() change what the built message returns, unlike protobuf, where a built message
         * never changes.
         */
        private CDCTextSelStyles(Builder b) {
            this.b = b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean getIsBold() {
            return b.isBold;
        }

        public boolean getIsItalic() {
            return b.isItalic;
        }

        public boolean getIsUnderline() {
            return b.isUnderline;
        }

        public boolean getIsStrikethrough() {
            return b.isStrikethrough;
        }

        public int getTextColor() {
            return b.textColor;
        }

        public int getTextBkColor() {
            return b.textBkColor;
        }

        public int getFontSize() {
            return b.fontSize;
        }

        public int getBulletedListType() {
            return b.bulletedListType;
        }

        public int getAlignType() {
            return b.alignType;
        }

        public int getValignType() {
            return b.valignType;
        }

        public static final class Builder {
            private boolean isBold;
            private boolean isItalic;
            private boolean isUnderline;
            private boolean isStrikethrough;
            private int textColor;
            private int textBkColor;
            private int fontSize;
            private int bulletedListType;
            private int alignType;
            private int valignType;

            public Builder setIsBold(boolean v) {
                isBold = v;
                return this;
            }

            public Builder setIsItalic(boolean v) {
                isItalic = v;
                return this;
            }

            public Builder setIsUnderline(boolean v) {
                isUnderline = v;
                return this;
            }

            public Builder setIsStrikethrough(boolean v) {
                isStrikethrough = v;
                return this;
            }

            public Builder setTextColor(int v) {
                textColor = v;
                return this;
            }

            public Builder setTextBkColor(int v) {
                textBkColor = v;
                return this;
            }

            public Builder setFontSize(int v) {
                fontSize = v;
                return this;
            }

            public Builder setBulletedListType(int v) {
                bulletedListType = v;
                return this;
            }

            public Builder setAlignType(int v) {
                alignType = v;
                return this;
            }

            public Builder setValignType(int v) {
                valignType = v;
                return this;
            }

            public CDCTextSelStyles build() {
                return new CDCTextSelStyles(this);
            }
        }
    }

    /** One styled run of a text box: type, range and value. */
    public static final class CDCTextItem {
        private final int type;
        private final int startpos;
        private final int endpos;
        private final long intValue;

        public CDCTextItem(int type, int startpos, int endpos, long intValue) {
            this.type = type;
            this.startpos = startpos;
            this.endpos = endpos;
            this.intValue = intValue;
        }

        public int getType() {
            return type;
        }

        public int getStartpos() {
            return startpos;
        }

        public int getEndpos() {
            return endpos;
        }

        public long getIntValue() {
            return intValue;
        }
    }

    /** A text box or note: its text, its runs and its frame. */
    public static final class CDCTextInfo {
        private final Builder b;

        /**
         * Shares its Builder in the same way as CDCTextSelStyles, so a built text info follows
         * later changes to the Builder, including items added with addAllCdcTextItem.
         */
        private CDCTextInfo(Builder b) {
            this.b = b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getText() {
            return b.text;
        }

        public boolean getIsHasText() {
            return b.isHasText;
        }

        public float getTextViewWidth() {
            return b.textViewWidth;
        }

        public float getTextViewHeight() {
            return b.textViewHeight;
        }

        public int getVerticalAlign() {
            return b.verticalAlign;
        }

        public boolean getFontSizeAuto() {
            return b.fontSizeAuto;
        }

        public boolean getHasTextWidth() {
            return b.hasTextWidth;
        }

        public int getTextType() {
            return b.textType;
        }

        public float getLeft() {
            return b.left;
        }

        public float getTop() {
            return b.top;
        }

        public float getRight() {
            return b.right;
        }

        public float getBottom() {
            return b.bottom;
        }

        /**
         * Returns the Builder's own ArrayList, which a caller can change, unlike a protobuf
         * repeated-field getter, whose list is unmodifiable.
         */
        public List<CDCTextItem> getCdcTextItemList() {
            return b.items;
        }

        public float getZoomFactor() {
            return b.zoomFactor;
        }

        public float getOffsetX() {
            return b.offsetX;
        }

        public float getOffsetY() {
            return b.offsetY;
        }

        public static final class Builder {
            private String text = "";
            private boolean isHasText;
            private float textViewWidth;
            private float textViewHeight;
            private int verticalAlign;
            private boolean fontSizeAuto;
            private boolean hasTextWidth;
            private int textType;
            private float left;
            private float top;
            private float right;
            private float bottom;
            private final List<CDCTextItem> items = new ArrayList<>();
            private float zoomFactor = 1f;
            private float offsetX;
            private float offsetY;

            public Builder setText(String v) {
                text = v;
                return this;
            }

            public Builder setIsHasText(boolean v) {
                isHasText = v;
                return this;
            }

            public Builder setTextViewWidth(float v) {
                textViewWidth = v;
                return this;
            }

            public Builder setTextViewHeight(float v) {
                textViewHeight = v;
                return this;
            }

            public Builder setVerticalAlign(int v) {
                verticalAlign = v;
                return this;
            }

            public Builder setFontSizeAuto(boolean v) {
                fontSizeAuto = v;
                return this;
            }

            public Builder addAllCdcTextItem(List<CDCTextItem> v) {
                items.addAll(v);
                return this;
            }

            /** The box's type (1 text box, 2 shape text, 3 and 4 notes) and its frame in the document. */
            public Builder setFrame(int type, float l, float t, float r, float bt) {
                textType = type;
                left = l;
                top = t;
                right = r;
                bottom = bt;
                return this;
            }

            /** The zoom and offset of the window the box is edited in. */
            public Builder setView(float zoom, float x, float y) {
                zoomFactor = zoom;
                offsetX = x;
                offsetY = y;
                return this;
            }

            public CDCTextInfo build() {
                return new CDCTextInfo(this);
            }
        }
    }
}
