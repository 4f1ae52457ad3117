package com.belrozo.annotate.viewmodel;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType (not served):
 * the kinds of annotation state the whiteboard screens observe, one live data channel each.
 */
public enum ZmAnnoLiveDataType {
    AnnoBeginEdit, AnnoCDCNewShowMenuNote, AnnoCDCNewShowMenuText, AnnoColorPicked, AnnoDismissAllTip,
    AnnoNewCreateNote, AnnoNewCreateTextbox, AnnoNewDCSUserDataListChanged, AnnoNewDcsAvatarChanged,
    AnnoNewDoLoading, AnnoNewEndWBMenu, AnnoNewFinishTextNoteEdit, AnnoNewHideContextMenu, AnnoNewHideWnd,
    AnnoNewOnAsyncResoonseQueryUsers, AnnoNewOnAsyncRespondDeleteWhiteboard,
    AnnoNewOnAsyncResponseChangeDASUserRole, AnnoNewOnAsyncResponseDASUserList,
    AnnoNewOnAsyncResponseSharing, AnnoNewOnAsyncResponseSharingLink, AnnoNewOnAsyncResponseUserAvatar,
    AnnoNewOnAsyncResponseUserRemove, AnnoNewOnCurrentUserUpdate, AnnoNewOnDocTitleUpdated,
    AnnoNewOnFollowStatusUpdated, AnnoNewOnFollowerJoined, AnnoNewOnFollowerLeft, AnnoNewOnUserSummoned,
    AnnoNewRefreshPageInfo, AnnoNewSaveStatueChanged, AnnoNewSetExportDisable, AnnoNewSetProfileAvatarVisible,
    AnnoNewSetShareSheetVisible, AnnoNewShowMenuLine, AnnoNewShowMenuMulti, AnnoNewShowMenuNote,
    AnnoNewShowMenuScribble, AnnoNewShowMenuShape, AnnoNewShowMenuText, AnnoNewShowMenuTextEx, AnnoNewShowWnd,
    AnnoNewStartWBMenu, AnnoNewTextBoxEndEditing, AnnoNewUpdateColor, AnnoNewUpdateCurrentPage,
    AnnoNewUpdateCurrentTool, AnnoNewUpdateCurrentToolWidth, AnnoNewUpdatePageList, AnnoNewUpdatePenWidth,
    AnnoNewUpdateScaleFactor, AnnoNewUpdateUndoRedoStatus, AnnoNotifyUI, AnnoRepaint, AnnoTextBoxEndEditing,
    CDCTextEditingBegin, CDCTextEditingEnd, CDCTextEditingSetTextAttribute, CDCTextEditingSyncBound,
    CDCTextEditingUpdate
}
