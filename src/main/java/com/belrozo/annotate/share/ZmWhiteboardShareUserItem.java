/*
 * Wraps one annotation user record (AnnoUserInfo) as a serializable item for the whiteboard share
 * lists, copying every proto field once in the constructor. convertList turns a proto list into
 * items, getShowAvatarPath resolves the avatar to show and may start a fetch, and updateInfo
 * refreshes an existing item in place from a newer one. Equality and hashing use only userName,
 * userId and userIndex, so the other fields can change without changing identity. updateInfo does
 * rewrite userName and userIndex, though.
 */
package com.belrozo.annotate.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.ZmAnnotateGlobalInst;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringUtil;

public class ZmWhiteboardShareUserItem implements Serializable {
    private static final String TAG = "ZmWhiteboardShareUserItem";

    private static final long serialVersionUID = -5999351344149179272L;

    /**
     * Final, and the one field updateInfo leaves untouched, so it identifies the item across
     * refreshes.
     */
    @NonNull
    private final String userId;
    private String userName;
    private String email;
    private int role;
    private String url;
    private long userIndex;
    private int type;  // UserType

    /**
     * Capability code read from the proto; the DCS list rows and click handling branch on its
     * values 0, 1, 2 and 4.
     */
    private int capablity;


    public ZmWhiteboardShareUserItem(@NonNull AnnotationProtos.AnnoUserInfo item) {
        userName = item.getName();
        userId = item.getId();
        url = item.getAvatar();
        role = item.getRole();
        userIndex = item.getIndex();
        email = item.getEmail();
        type = item.getUserType();
        capablity = item.getCapability();
    }

    /**
     * Null input yields a new empty list rather than null; otherwise there is one item per proto
     * entry, in the same order.
     */
    @NonNull
    public static List<ZmWhiteboardShareUserItem> convertList(@Nullable List<AnnotationProtos.AnnoUserInfo> list) {
        List<ZmWhiteboardShareUserItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (AnnotationProtos.AnnoUserInfo item : list) {
            items.add(new ZmWhiteboardShareUserItem(item));
        }
        return items;
    }

    public int getCapablity() {
        return capablity;
    }

    public String getEmail() {
        return email;
    }

    public int getRole() {
        return role;
    }

    /**
     * Returns "" unless userId and url pass the StringUtil check, an annotation instance exists
     * and profile avatars are visible. A path cached in ZmAnnotateGlobalInst is returned as is.
     * With none cached, a request through the UI controller starts only when startRequestAvatar
     * returns true, and the caller gets "" for now.
     */
    @NonNull
    public String getShowAvatarPath() {
        if (StringUtil.j(this.userId) || StringUtil.j(this.url)) {
            return "";
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return "";
        }
        boolean visible = instance.getAnnoUIControllerMgr().isProfileAvatarVisible();
        if (!visible) {
            return "";
        }
        ZmAnnotateGlobalInst instance1 = ZmAnnotateGlobalInst.getInstance();
        String avatarPath = instance1.getAvatarPath(userId);
        if (avatarPath == null) {
            ZMLog.d(TAG, "getShowAvatarPath asyncRequestUserAvatar =" + this);
            if (instance1.startRequestAvatar(userId)) {
                instance.getAnnoUIControllerMgr().asyncRequestUserAvatar(this.userId, this.url);
            }
        }
        // Covers the not-yet-cached case so the @NonNull contract holds.
        if (avatarPath == null) {
            avatarPath = "";
        }
        return avatarPath;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public long getUserIndex() {
        return userIndex;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Role, url, email, type and capability are left out, so setRole never changes equality or the
     * hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZmWhiteboardShareUserItem that = (ZmWhiteboardShareUserItem) o;
        return userIndex == that.userIndex &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(userId, that.userId);

    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, userId, userIndex);
    }

    public void setRole(int role) {
        this.role = role;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmWhiteboardShareUserItem{"
                + "userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", role=" + role +
                ", url=" + url +
                ", userIndex=" + userIndex +
                '}';
    }

    /**
     * userId is kept. url takes the update's raw url.
     */
    public void updateInfo(ZmWhiteboardShareUserItem update) {
        this.userName = update.getUserName();
        this.url = update.getUrl();
        this.role = update.getRole();
        this.userIndex = update.getUserIndex();
        this.email = update.getEmail();
        this.type = update.getType();
        this.capablity = update.getCapablity();
    }
}
