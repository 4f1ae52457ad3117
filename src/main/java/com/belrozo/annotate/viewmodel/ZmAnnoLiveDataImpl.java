/*
 * Keeps lazily created ZmAnnoLiveData objects for whiteboard events, one per ZmAnnoLiveDataType,
 * in two separate tables, one for new-whiteboard types and one for old ones. Each getter looks the
 * type up in its own table. On a miss, it creates a fresh ZmAnnoLiveData only when the type
 * appears in that getter's if-else chain, and caches it so later calls for the same type return
 * the same instance. Types absent from the chain are logged as errors and yield null. Both getters
 * expect the main thread but only log a warning otherwise.
 */
package com.belrozo.annotate.viewmodel;

import java.util.HashMap;

import androidx.annotation.Nullable;

import us.zoom.proguard.ZmAnnoLiveData;
import us.zoom.proguard.ThreadUtil;
import us.zoom.proguard.LogUtils;

public class ZmAnnoLiveDataImpl {
    /**
     * Cache filled only by getOrCreateOldWhiteboardLiveData, and only with the five types its
     * chain accepts.
     */
    private final HashMap<ZmAnnoLiveDataType, ZmAnnoLiveData> oldWhiteboardLiveDataTypes = new HashMap<>();


    /**
     * Cache filled only by getOrCreateNewWhiteboardLiveData. Both tables are plain HashMaps with
     * no locking, so calls from several threads are not coordinated; the getters only log when
     * called off the main thread.
     */
    private final HashMap<ZmAnnoLiveDataType, ZmAnnoLiveData> newWhiteboardLiveDataTypes = new HashMap<>();

    /**
     * Returns the cached object for type, creating and caching it on first request when type is
     * one of the new-whiteboard types listed below, and returns null for any other type. A type
     * accepted only by the old getter, such as AnnoColorPicked, gets null here.
     */
    @Nullable
    public ZmAnnoLiveData getOrCreateNewWhiteboardLiveData(ZmAnnoLiveDataType type) {
        // Only a warning; the lookup and insertion still run on whatever thread called.
        if (!ThreadUtil.isMainThread()) {
            LogUtils.w("getOrCreateNewWhiteboardLiveData does not run in main thread");
        }

        // A cache hit skips the whole chain, so each accepted type is created once as long as
        // calls stay on one thread.
        ZmAnnoLiveData data = newWhiteboardLiveDataTypes.get(type);
        if (data == null) {
            // Every accepted branch creates the same kind of empty object, so the chain acts as
            // the list of types this table allows; a type with no branch here makes callers
            // receive null.
            if (type == ZmAnnoLiveDataType.AnnoNewShowWnd) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewHideWnd) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewDoLoading) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewStartWBMenu) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewEndWBMenu) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNotifyUI) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseUserAvatar) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharing) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseDASUserList) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseChangeDASUserRole) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseUserRemove) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncResoonseQueryUsers) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnAsyncRespondDeleteWhiteboard) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnFollowerJoined) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnFollowerLeft) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewOnUserSummoned) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuMulti) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuScribble) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuShape) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuLine) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuText) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuNote) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewHideContextMenu) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdatePageList) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdatePenWidth) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateCurrentToolWidth) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateColor) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateUndoRedoStatus) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewSetExportDisable) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewSetShareSheetVisible) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewCreateNote) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewCreateTextbox) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewTextBoxEndEditing) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewFinishTextNoteEdit) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.CDCTextEditingBegin) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.CDCTextEditingEnd) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.CDCTextEditingUpdate) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.CDCTextEditingSyncBound) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.CDCTextEditingSetTextAttribute) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewRefreshPageInfo) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewSaveStatueChanged) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoNewShowMenuTextEx) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoCDCNewShowMenuText) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoCDCNewShowMenuNote) {
                data = new ZmAnnoLiveData<>();
            } else {
                // Unknown types are not cached, so each later request for them logs again and
                // returns null. A null type also reaches this branch, because HashMap.get accepts
                // a null key, and type.name() then throws NullPointerException.
                LogUtils.e("getOrCreateNewWhiteboardLiveData not find type=" + type.name());
            }
            // Guards the put so that rejected types leave the table unchanged.
            if (data != null) {
                newWhiteboardLiveDataTypes.put(type, data);
            }
        }
        return data;
    }

    /**
     * Same lookup as the new-whiteboard getter but against the old table, accepting only
     * AnnoColorPicked, AnnoRepaint, AnnoBeginEdit, AnnoDismissAllTip and AnnoTextBoxEndEditing;
     * for example, asking here for AnnoNewShowWnd logs an error and returns null.
     */
    @Nullable
    public ZmAnnoLiveData getOrCreateOldWhiteboardLiveData(ZmAnnoLiveDataType type) {
        if (!ThreadUtil.isMainThread()) {
            LogUtils.w("getOrCreateOldWhiteboardLiveData does not run in main thread");
        }
        // A hit returns the instance created earlier, so every caller asking for a given type,
        // such as AnnoRepaint, receives the same object.
        ZmAnnoLiveData data = oldWhiteboardLiveDataTypes.get(type);
        if (data == null) {
            if (type == ZmAnnoLiveDataType.AnnoColorPicked) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoRepaint) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoBeginEdit) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoDismissAllTip) {
                data = new ZmAnnoLiveData<>();
            } else if (type == ZmAnnoLiveDataType.AnnoTextBoxEndEditing) {
                data = new ZmAnnoLiveData<>();
            } else {
                // Handled as in the new getter: the type is logged and not cached, and a null type
                // throws from type.name().
                LogUtils.e("getOrCreateOldWhiteboardLiveData not find type=" + type.name());
            }
            if (data != null) {
                oldWhiteboardLiveDataTypes.put(type, data);
            }
        }
        // Null means the type is not one of the five accepted here.
        return data;
    }
}
