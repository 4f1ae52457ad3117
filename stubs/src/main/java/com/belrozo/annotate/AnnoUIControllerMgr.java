/*
 * Every state change is reported through post, which reaches the view model only after attach has
 * set a session, so requests made before that change state without telling anyone. Page ids come
 * from a counter that starts at 1 and only goes up, so an id is never reused. deletePage never
 * removes the last page, and when it removes the current page, the current page becomes the one
 * that took its place, or the new last page. Role numbers are compared so that a lower number
 * allows more: moveToTrash and setDCSUserRoleAll need a role of 1 or less, and a role change fails
 * when the requested role is lower than the caller's own. Text styles live in one map from name to
 * value, shared by edit, setSelectionStyles and getObjectAttributeForMenu, where a name that was
 * never set reads as 0.
 */
package com.belrozo.annotate;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.AsyncRespondDASUserListEvent;
import com.belrozo.annotate.event.AsyncRespondShareLinkEvent;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardContactUser;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoUIControllerMgr (not served): the
 * annotation engine's side of one cloud document, kept in memory: title, pages, users and roles,
 * the share link, the contacts it can be shared with, follow state, zoom, tool and text styles.
 * Each request changes that state and posts the result on the view model of the session, as the
 * engine's answers would arrive; a text style set from a menu goes to the text box being edited
 * (CDCTextEditingSetTextAttribute).
 */
public class AnnoUIControllerMgr {
    private final String docId;
    private String title;
    private final ArrayList<AnnoNewPageInfo> pages = new ArrayList<>();
    private final List<AnnotationProtos.AnnoUserInfo> users = new ArrayList<>();
    private final List<AnnotationProtos.AnnoUserInfo> tempUsers = new ArrayList<>();
    private final List<AnnotationProtos.AnnoUserInfo> followers = new ArrayList<>();
    private final Map<String, Integer> textStyles = new HashMap<>();
    private final List<Long> summoned = new ArrayList<>();
    private final List<ZmWhiteboardContactUser> contacts = new ArrayList<>();
    private final String accountName;
    private int myRole;
    private int tempRole = 4;
    private long currentPageId = -1;
    private long nextPageId = 1;
    private int scale = 100;
    private int annoTool = AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal();
    private boolean indicatorVisible = true;
    private boolean profileAvatarVisible = true;
    private boolean cloudSaving = true;
    private boolean trashed;
    private long followingIndex = -1;
    private int linkScope = -1;
    private int linkRole = -1;
    @Nullable
    private ZmAnnotationInstance session;

    public AnnoUIControllerMgr(@NonNull String docId, @NonNull String title, int pageCount, int myRole,
            @NonNull String accountName) {
        this.docId = docId;
        this.title = title;
        this.myRole = myRole;
        this.accountName = accountName;
        for (int i = 0; i < pageCount; i++) {
            pages.add(new AnnoNewPageInfo(nextPageId++, 1));
        }
        if (!pages.isEmpty()) {
            currentPageId = pages.get(0).getPageId();
        }
    }

    void attach(ZmAnnotationInstance instance) {
        session = instance;
    }

    /** Posts the document's state as it opens: loading, title, pages, bars, loaded. */
    public void postOpened() {
        post(ZmAnnoLiveDataType.AnnoNewDoLoading, new Pair<>(true, 0));
        post(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated, title);
        postPages();
        post(ZmAnnoLiveDataType.AnnoNewShowWnd, 1);
        post(ZmAnnoLiveDataType.AnnoNewShowWnd, 3);
        post(ZmAnnoLiveDataType.AnnoNewDoLoading, new Pair<>(false, 0));
        post(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, null);
    }

    private void post(ZmAnnoLiveDataType type, @Nullable Object value) {
        CloudDocViewModel vm = session == null ? null : session.getViewModel();
        if (vm != null) {
            vm.post(type, value);
        }
    }

    private void postPages() {
        post(ZmAnnoLiveDataType.AnnoNewUpdatePageList, new ArrayList<>(pages));
        post(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage, currentPageId);
        post(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Pair<>(indexOf(currentPageId) + 1, pages.size()));
    }

    private int indexOf(long pageId) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPageId() == pageId) {
                return i;
            }
        }
        return -1;
    }

    public String getDocId() {
        return docId;
    }

    public String getTitle() {
        return title;
    }

    /** Renames the document; the screens are told the new title. */
    public void rename(@NonNull String newTitle) {
        title = newTitle;
        post(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated, title);
    }

    // ---- pages

    public List<AnnoNewPageInfo> getPages() {
        return pages;
    }

    public long getCurrentPageId() {
        return currentPageId;
    }

    public void newPage() {
        AnnoNewPageInfo page = new AnnoNewPageInfo(nextPageId++, 1);
        pages.add(page);
        currentPageId = page.getPageId();
        postPages();
    }

    public void switchPage(long pageId) {
        if (indexOf(pageId) >= 0) {
            currentPageId = pageId;
            postPages();
        }
    }

    public void deletePage(long pageId) {
        int i = indexOf(pageId);
        if (i < 0 || pages.size() < 2) {
            return;
        }
        pages.remove(i);
        if (currentPageId == pageId) {
            currentPageId = pages.get(Math.min(i, pages.size() - 1)).getPageId();
        }
        postPages();
    }

    public void loadWbPage(long pageId) {
        int i = indexOf(pageId);
        if (i >= 0) {
            pages.get(i).setWbPageStatus(1);
            postPages();
        }
    }

    // ---- zoom, tool, view

    public int getScale() {
        return scale;
    }

    public void zoomIn() {
        scale = Math.min(400, scale + 25);
        post(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor, scale);
    }

    public void zoomOut() {
        scale = Math.max(25, scale - 25);
        post(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor, scale);
    }

    public void resetScale() {
        scale = 100;
        post(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor, scale);
    }

    public void setAnnoTool(int tool) {
        annoTool = tool;
        post(ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool, tool);
    }

    public int getAnnoTool() {
        return annoTool;
    }

    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
    }

    public boolean isProfileAvatarVisible() {
        return profileAvatarVisible;
    }

    public boolean getCloudSavingSetting() {
        return cloudSaving;
    }

    public void setCloudSavingSetting(boolean saving) {
        cloudSaving = saving;
    }

    /** Moves the document to trash; the answer (0 done) is posted. */
    public void moveToTrash() {
        trashed = myRole <= 1;
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncRespondDeleteWhiteboard, trashed ? 0 : 1);
    }

    public boolean isTrashed() {
        return trashed;
    }

    // ---- users and roles

    public void addUser(AnnotationProtos.AnnoUserInfo user) {
        users.add(user);
    }

    public void addTempUser(AnnotationProtos.AnnoUserInfo user) {
        tempUsers.add(user);
    }

    public List<AnnotationProtos.AnnoUserInfo> getUsers() {
        return users;
    }

    public List<AnnotationProtos.AnnoUserInfo> getTempUsers() {
        return tempUsers;
    }

    public int getTempRole() {
        return tempRole;
    }

    public AnnotationProtos.UserInfoAndPrivilege getCDCUser() {
        return new AnnotationProtos.UserInfoAndPrivilege(myRole);
    }

    public void setMyRole(int role) {
        myRole = role;
        post(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, null);
    }

    @Nullable
    private AnnotationProtos.AnnoUserInfo user(String id) {
        for (AnnotationProtos.AnnoUserInfo u : users) {
            if (u.getId().equals(id)) {
                return u;
            }
        }
        return null;
    }

    public void asyncRequestDASUserList() {
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseDASUserList,
                new AsyncRespondDASUserListEvent(0, new ArrayList<>(users), accountName));
    }

    public void asyncRequestChangingDASUserRole(List<AnnotationProtos.CloudWBUser> changes) {
        int failed = 0;
        for (AnnotationProtos.CloudWBUser c : changes) {
            AnnotationProtos.AnnoUserInfo u = user(c.getId());
            if (u == null || myRole > c.getRole()) {
                failed++;
            } else {
                users.set(users.indexOf(u), u.withRole(c.getRole()));
            }
        }
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseChangeDASUserRole, new Pair<>(failed == 0 ? 0 : 1, changes));
    }

    public void asyncRequestDASUserRemove(List<AnnotationProtos.CloudWBUser> removed) {
        int failed = 0;
        for (AnnotationProtos.CloudWBUser c : removed) {
            AnnotationProtos.AnnoUserInfo u = user(c.getId());
            if (u == null) {
                failed++;
            } else {
                users.remove(u);
            }
        }
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseUserRemove, failed == 0 ? 0 : 1);
    }

    /** Gives every temporary user the role; 0 when done, 1 when this user may not. */
    public int setDCSUserRoleAll(int role) {
        if (myRole > 1) {
            return 1;
        }
        tempRole = role;
        return 0;
    }

    public void makePermanent() {
        users.addAll(tempUsers);
        tempUsers.clear();
        post(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, true);
    }

    /** Invites users to the document with their roles. */
    public void asyncShare(List<AnnotationProtos.CloudWBUser> invited) {
        for (AnnotationProtos.CloudWBUser c : invited) {
            if (user(c.getId()) == null) {
                users.add(new AnnotationProtos.AnnoUserInfo(c.getId(), c.getName(), c.getEmail(), c.getAvatar(),
                        c.getRole(), users.size() + 100, c.getType(), 0));
            }
        }
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharing, 0);
    }

    public void asyncRequestShareLink(int scope, int role) {
        linkScope = scope;
        linkRole = role;
        post(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink,
                new AsyncRespondShareLinkEvent(0, "https://whiteboard.invalid/" + docId, scope, role));
    }

    public int getLinkScope() {
        return linkScope;
    }

    public int getLinkRole() {
        return linkRole;
    }

    public void asyncRequestUserAvatar(String userId, String url) {
    }

    /** A contact the document can be shared with (the directory searched by the contact picker). */
    public void addContact(ZmWhiteboardContactUser contact) {
        contacts.add(contact);
    }

    /** The contacts whose name or email holds the text (all of them for empty text). */
    public List<ZmWhiteboardContactUser> searchContacts(String text) {
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<ZmWhiteboardContactUser> found = new ArrayList<>();
        for (ZmWhiteboardContactUser c : contacts) {
            if (c.getDisplayName().toLowerCase(Locale.ROOT).contains(key)
                    || c.getEmail().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(c);
            }
        }
        return found;
    }

    // ---- follow

    public void addFollower(AnnotationProtos.AnnoUserInfo follower) {
        followers.add(follower);
        post(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new AnnotationProtos.FollowStatusUpdatedInfo(2, 0xFF0E72ED, 0xFF0E72ED));
        post(ZmAnnoLiveDataType.AnnoNewOnFollowerJoined, null);
    }

    public List<AnnotationProtos.AnnoUserInfo> getFollowersList() {
        return followers;
    }

    @Nullable
    public AnnotationProtos.AnnoUserInfo getFollowingUser() {
        for (AnnotationProtos.AnnoUserInfo u : users) {
            if (u.getIndex() == followingIndex) {
                return u;
            }
        }
        return null;
    }

    public void followUser(long userIndex) {
        followingIndex = userIndex;
        post(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new AnnotationProtos.FollowStatusUpdatedInfo(1, 0xFF0E72ED, 0xFF0E72ED));
    }

    public void stopFollowing() {
        followingIndex = -1;
        post(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new AnnotationProtos.FollowStatusUpdatedInfo(0, 0, 0));
    }

    public void stopViewportSharing() {
        followers.clear();
        post(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new AnnotationProtos.FollowStatusUpdatedInfo(0, 0, 0));
    }

    public void summonUser(long userIndex) {
        summoned.add(userIndex);
    }

    public void summonAllUsers(boolean all) {
        for (AnnotationProtos.AnnoUserInfo u : users) {
            summoned.add(u.getIndex());
        }
    }

    public List<Long> getSummoned() {
        return summoned;
    }

    /** Another user asks this one to follow them. */
    public void summonedBy(AnnotationProtos.AnnoUserInfo user) {
        ArrayList<AnnotationProtos.AnnoUserInfo> list = new ArrayList<>();
        list.add(user);
        post(ZmAnnoLiveDataType.AnnoNewOnUserSummoned, list);
    }

    // ---- text styles

    public Map<String, Integer> getTextStyles() {
        return textStyles;
    }

    private void style(String name, int value) {
        textStyles.put(name, value);
    }

    public void setTextBold(boolean v) {
        edit("bold", 208, v ? 1 : 0);
    }

    public void setTextItalic(boolean v) {
        edit("italic", 200, v ? 1 : 0);
    }

    public void setTextUnderline(boolean v) {
        edit("underline", 203, v ? 1 : 0);
    }

    public void setTextStrikeout(boolean v) {
        edit("strikeout", 202, v ? 1 : 0);
    }

    public void setTextAlignmentHorizontal(int v) {
        edit("align", 8, v);
    }

    public void setTextAlignmentVertical(int v) {
        edit("valign", 9, v);
    }

    public void setTextBulledList(int v) {
        edit("list", 7, v);
    }

    public void setTextColor(int v) {
        edit("color", 2, v);
    }

    public void setTextBgColor(int v) {
        edit("bgcolor", 3, v);
    }

    public void setTextSize(int v) {
        edit("size", 4, v);
    }

    /** A style set from a menu: kept, and sent to the text box being edited (its style type, value). */
    private void edit(String name, int type, int value) {
        style(name, value);
        post(ZmAnnoLiveDataType.CDCTextEditingSetTextAttribute, new Pair<>(type, value));
    }

    public void setTextEraser() {
        textStyles.clear();
    }

    /** The styles at the text editor's caret become the selection's; the menus are told (AnnoNotifyUI 6). */
    public void setSelectionStyles(AnnotationProtos.CDCTextSelStyles st) {
        style("bold", st.getIsBold() ? 1 : 0);
        style("italic", st.getIsItalic() ? 1 : 0);
        style("underline", st.getIsUnderline() ? 1 : 0);
        style("strikeout", st.getIsStrikethrough() ? 1 : 0);
        style("align", st.getAlignType());
        style("valign", st.getValignType());
        style("list", st.getBulletedListType());
        style("color", st.getTextColor());
        style("bgcolor", st.getTextBkColor());
        style("size", st.getFontSize());
        post(ZmAnnoLiveDataType.AnnoNotifyUI, new Pair<>(6, 0));
    }

    /** The styles of the selection as set so far. */
    public AnnotationProtos.CDCTextSelStyles getObjectAttributeForMenu(int kind) {
        return AnnotationProtos.CDCTextSelStyles.newBuilder()
                .setIsBold(get("bold") == 1).setIsItalic(get("italic") == 1).setIsUnderline(get("underline") == 1)
                .setIsStrikethrough(get("strikeout") == 1).setAlignType(get("align")).setValignType(get("valign"))
                .setBulletedListType(get("list")).setTextColor(get("color")).setTextBkColor(get("bgcolor"))
                .setFontSize(get("size")).build();
    }

    private int get(String name) {
        Integer v = textStyles.get(name);
        return v == null ? 0 : v;
    }
}
