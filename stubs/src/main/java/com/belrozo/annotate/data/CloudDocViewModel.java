/*
 * Rebuilds the user lists from the current controller, leaving them empty with role 4 when no
 * session is open. It posts AnnoNewDCSUserDataListChanged only when notify is true, and clearing
 * keeps the temporary role.
 */
package com.belrozo.annotate.data;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.data.CloudDocViewModel (not served): the
 * annotation view model of a cloud document, with the document's users.
 */
public class CloudDocViewModel extends ZmAnnoViewModel {
    private final CloudDocUserData userData = new CloudDocUserData();

    public CloudDocUserData getAnnoUserData() {
        return userData;
    }

    /** Reads the document's users from the engine and tells the observers. */
    public void fetchDCSList(boolean notify) {
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        ArrayList<ZmWhiteboardShareUserItem> users = new ArrayList<>();
        ArrayList<ZmWhiteboardShareUserItem> temp = new ArrayList<>();
        int tempRole = 4;
        if (mgr != null) {
            for (AnnotationProtos.AnnoUserInfo u : mgr.getUsers()) {
                users.add(new ZmWhiteboardShareUserItem(u));
            }
            for (AnnotationProtos.AnnoUserInfo u : mgr.getTempUsers()) {
                temp.add(new ZmWhiteboardShareUserItem(u));
            }
            tempRole = mgr.getTempRole();
        }
        userData.set(users, temp, tempRole);
        if (notify) {
            post(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, true);
        }
    }

    public void clearDCSList() {
        userData.set(new ArrayList<>(), new ArrayList<>(), userData.getTempRole());
    }
}
