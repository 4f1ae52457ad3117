/*
 * Keeps copies of the last fetched user and temporary-user lists and the temporary role, which is
 * 4 until set; set replaces both lists, and the getters return the live lists.
 */
package com.belrozo.annotate.data;

import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;

import java.util.ArrayList;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.data.CloudDocUserData (not served): the
 * users working on the open document as the view model last fetched them.
 */
public class CloudDocUserData {
    private final ArrayList<ZmWhiteboardShareUserItem> dcsUsers = new ArrayList<>();
    private final ArrayList<ZmWhiteboardShareUserItem> tempUsers = new ArrayList<>();
    private int tempRole = 4;

    public void set(ArrayList<ZmWhiteboardShareUserItem> users, ArrayList<ZmWhiteboardShareUserItem> temp, int role) {
        dcsUsers.clear();
        dcsUsers.addAll(users);
        tempUsers.clear();
        tempUsers.addAll(temp);
        tempRole = role;
    }

    public ArrayList<ZmWhiteboardShareUserItem> getShowDCSUserList() {
        return dcsUsers;
    }

    public ArrayList<ZmWhiteboardShareUserItem> getDCSUserAvatarViewList() {
        return dcsUsers;
    }

    public int getRealUserCount() {
        return dcsUsers.size();
    }

    public boolean isNeedShowTopbarUserExtrnalIcon() {
        return dcsUsers.size() > 1;
    }

    public ArrayList<ZmWhiteboardShareUserItem> getTempAvatarViewList() {
        return tempUsers;
    }

    public boolean isNeedShowTempUserExtrnalIcon() {
        return tempUsers.size() > 1;
    }

    public int getTempRole() {
        return tempRole;
    }
}
