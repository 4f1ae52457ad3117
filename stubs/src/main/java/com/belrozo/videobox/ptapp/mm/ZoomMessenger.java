package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomMessenger (not served; the real
 * one fronts the native chat engine). It exists once the user is signed in to chat
 * (ZmApplication.startMessenger) and holds the chat state in memory: the user, contacts, chats
 * and their messages, channels the user is not in, drafts, deep links and the managers the screens
 * use; the chat screens read it back and its managers tell their listeners of changes.
 */
public class ZoomMessenger {
    @Nullable
    private ZoomBuddy myself;
    private final java.util.Map<String, ZoomBuddy> buddies = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, ZoomChatSession> sessions = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, us.zoom.proguard.SessionAccessInfo> channelsNotJoined = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, us.zoom.proguard.DeepLinkInfo> deepLinks = new java.util.HashMap<>();
    private final DraftMessageMgr draftMessageMgr = new DraftMessageMgr();
    private final DeepLinkV2Manager deepLinkManager = new DeepLinkV2Manager(this);
    private final ZoomMessageTemplate messageTemplate = new ZoomMessageTemplate();
    private final ZoomPrivateStickerMgr privateStickerMgr = new ZoomPrivateStickerMgr();
    @Nullable
    private com.belrozo.videobox.ptapp.ThreadDataProvider threadDataProvider;
    private final java.util.Map<String, ZMsgProtos.OneChatAppShortcuts> chatApps = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, IMProtos.GiphyMsgInfo> giphys = new java.util.HashMap<>();
    private final java.util.List<IMProtos.ReminderInfo> reminders = new java.util.ArrayList<>();
    private IMProtos.ChatAppsCustomizedComposeShortcuts customizedComposeShortcuts = defaultComposeShortcuts();
    private boolean connectionGood = true;
    private boolean deepLinkRequestJoiningEnabled = true;

    public ZoomMessenger() {
    }

    public ZoomMessenger(@Nullable ZoomBuddy myself) {
        this.myself = myself;
        if (myself != null) {
            addBuddy(myself);
        }
    }

    /** Adds a contact the messenger knows. */
    public void addBuddy(@androidx.annotation.NonNull ZoomBuddy buddy) {
        buddies.put(buddy.getJid(), buddy);
    }

    /** Adds a chat the user is in. */
    public void addSession(@androidx.annotation.NonNull ZoomChatSession session) {
        sessions.put(session.getSessionId(), session);
        channelsNotJoined.remove(session.getSessionId());
    }

    /** Adds a chat or channel the user is not in, with what the messenger may tell of it. */
    public void addChannelNotJoined(@androidx.annotation.NonNull String sessionId, @androidx.annotation.NonNull us.zoom.proguard.SessionAccessInfo info) {
        channelsNotJoined.put(sessionId, info);
    }

    /** What the messenger tells of a chat the user is not in, or null when it knows none. */
    @Nullable
    public us.zoom.proguard.SessionAccessInfo getChannelAccessInfo(@Nullable String sessionId) {
        return sessionId == null ? null : channelsNotJoined.get(sessionId);
    }

    /** Joins a public channel the user is not in: it becomes one of the user's chats. */
    public boolean joinChannel(@Nullable String sessionId) {
        us.zoom.proguard.SessionAccessInfo info = getChannelAccessInfo(sessionId);
        if (info == null || !Boolean.FALSE.equals(info.isPrivateChannel())) {
            return false;
        }
        addSession(new ZoomChatSession(sessionId, new ZoomGroup(sessionId, info.getGroupName(), true)));
        return true;
    }

    /** Registers the target of a chat deep link (the link service resolves links to their chat). */
    public void addDeepLink(@androidx.annotation.NonNull String url, @androidx.annotation.NonNull us.zoom.proguard.DeepLinkInfo info) {
        deepLinks.put(url, info);
    }

    /** The chat a deep link points to, or null when the link is not one of the messenger's. */
    @Nullable
    public us.zoom.proguard.DeepLinkInfo resolveDeepLink(@Nullable String url) {
        return url == null ? null : deepLinks.get(url);
    }

    /**
     * The user's compose-box shortcuts (the built-in ones at first): the apps shortcuts and the
     * built-in ones the user arranged and turned on or off.
     */
    @Nullable
    public IMProtos.ChatAppsCustomizedComposeShortcuts getCustomizedComposeShortcuts() {
        return customizedComposeShortcuts;
    }

    /**
     * Keeps the user's arrangement (the fixed shortcuts at the compose box's end are not the user's
     * and are left out) and tells the listeners it changed (type 0).
     */
    public boolean updateCustomizedComposeShortcutsConfig(@Nullable IMProtos.ChatAppsCustomizedComposeShortcuts shortcuts, @Nullable String requestId) {
        if (shortcuts == null) {
            return false;
        }
        java.util.List<IMProtos.CustomizedComposeShortcutItem> kept = new java.util.ArrayList<>();
        for (IMProtos.CustomizedComposeShortcutItem item : shortcuts.getCustomizedComposeShortcutsList()) {
            if (!com.belrozo.videobox.repository.bos.LocalFixedComposeShortcuts.isFixed(item.getShortcutId())) {
                kept.add(item);
            }
        }
        customizedComposeShortcuts = new IMProtos.ChatAppsCustomizedComposeShortcuts(kept);
        us.zoom.proguard.ZmApplication.getInstance().getMessengerUIListenerMgr().notifyCustomizedComposeShortcutsUpdate(requestId, 0);
        return true;
    }

    /** Back to the built-in shortcuts, in their first order. */
    public boolean resetCustomizedComposeShortcutsConfig() {
        customizedComposeShortcuts = defaultComposeShortcuts();
        us.zoom.proguard.ZmApplication.getInstance().getMessengerUIListenerMgr().notifyCustomizedComposeShortcutsUpdate(null, 0);
        return true;
    }

    private static IMProtos.ChatAppsCustomizedComposeShortcuts defaultComposeShortcuts() {
        java.util.List<IMProtos.CustomizedComposeShortcutItem> items = new java.util.ArrayList<>();
        for (String id : new String[] {"3", "2", "9", "10", "5", "8", "11"}) {
            items.add(new IMProtos.CustomizedComposeShortcutItem(id, false, true));
        }
        return new IMProtos.ChatAppsCustomizedComposeShortcuts(items);
    }

    /** Adds a chat app (a bot) with its shortcuts; its entry joins the end of the user's shortcuts. */
    public void addChatApp(@androidx.annotation.NonNull ZMsgProtos.OneChatAppShortcuts app) {
        chatApps.put(app.getRobotJid(), app);
        java.util.List<IMProtos.CustomizedComposeShortcutItem> items = new java.util.ArrayList<>(customizedComposeShortcuts.getCustomizedComposeShortcutsList());
        items.add(new IMProtos.CustomizedComposeShortcutItem(app.getRobotJid(), false, false));
        customizedComposeShortcuts = new IMProtos.ChatAppsCustomizedComposeShortcuts(items);
    }

    @Nullable
    public ZMsgProtos.OneChatAppShortcuts getOneChatAppShortcutFromJID(@Nullable String robotJid) {
        return robotJid == null ? null : chatApps.get(robotJid);
    }

    /** The action a chat app's shortcut runs (its action id), or null for no such app or shortcut. */
    @Nullable
    public String getChatAppShrotcutAction(@Nullable String robotJid, @Nullable String actionId, int fromDialog) {
        ZMsgProtos.OneChatAppShortcuts app = getOneChatAppShortcutFromJID(robotJid);
        if (app == null) {
            return null;
        }
        for (ZMsgProtos.ChatAppShortcut shortcut : app.getShortcutsList()) {
            if (shortcut.getActionId() != null && shortcut.getActionId().equals(actionId)) {
                return shortcut.getActionId();
            }
        }
        return null;
    }

    public boolean isChatAppsShortcutsEnabled() {
        return true;
    }

    public boolean isShowAppsInReplyBox() {
        return true;
    }

    public boolean isDeepLinkRequestJoiningEnabled() {
        return deepLinkRequestJoiningEnabled;
    }

    public void setDeepLinkRequestJoiningEnabled(boolean enabled) {
        deepLinkRequestJoiningEnabled = enabled;
    }

    public void setConnectionGood(boolean good) {
        connectionGood = good;
    }

    @androidx.annotation.NonNull
    public DraftMessageMgr getDraftMessageMgr() {
        return draftMessageMgr;
    }

    @androidx.annotation.NonNull
    public ZoomPrivateStickerMgr getPrivateStickerMgr() {
        return privateStickerMgr;
    }

    @androidx.annotation.NonNull
    public ZoomMessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    @androidx.annotation.NonNull
    public DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }

    @androidx.annotation.NonNull
    public com.belrozo.videobox.ptapp.ThreadDataProvider getThreadDataProvider() {
        if (threadDataProvider == null) {
            threadDataProvider = new com.belrozo.videobox.ptapp.ThreadDataProvider(this, us.zoom.proguard.ZmApplication.getInstance().getThreadDataUI());
        }
        return threadDataProvider;
    }

    /** Reads a group's details again from the server (they are held in memory here, so nothing changes). */
    public void refreshGroupInfo(@Nullable String groupId) {
    }

    /** The GIF of a GIF message, by its id, or null. */
    @Nullable
    public IMProtos.GiphyMsgInfo getGiphyInfo(@Nullable String giphyId) {
        return giphyId == null ? null : giphys.get(giphyId);
    }

    public void addGiphy(@androidx.annotation.NonNull String giphyId, @androidx.annotation.NonNull IMProtos.GiphyMsgInfo info) {
        giphys.put(giphyId, info);
    }

    /** Starts downloading a GIF that is not on the device; GIFs are held as files here, so there is nothing to fetch. */
    public void checkGiphyAutoDownload(@Nullable android.content.Context context, @Nullable String sessionId, @Nullable String giphyId, boolean force) {
    }

    /** Sets a reminder on a message (its chat, message, the message's time and when it fires). */
    public void addReminder(@androidx.annotation.NonNull IMProtos.ReminderInfo reminder) {
        reminders.add(reminder);
    }

    @androidx.annotation.NonNull
    public java.util.List<IMProtos.ReminderInfo> getReminders() {
        return new java.util.ArrayList<>(reminders);
    }

    /** Drops the reminder on the message of that chat and time; false when there is none. */
    public boolean removeReminder(@Nullable String sessionId, long serverTime) {
        return reminders.removeIf(r -> r.getSvrTime() == serverTime && r.getSession() != null && r.getSession().equals(sessionId));
    }

    /** Whether one of the user's channels already has that name. */
    public boolean checkChannelNameExists(@Nullable String name) {
        for (ZoomChatSession session : sessions.values()) {
            ZoomGroup group = session.getSessionGroup();
            if (group != null && group.isRoom() && name != null && name.equalsIgnoreCase(group.getGroupName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes a group's properties as the user; the listeners hear the group action (0, done) a
     * moment later. False when there is no such group.
     */
    public boolean modifyGroupProperty(@Nullable String groupId, @Nullable IMProtos.GroupProperty property) {
        ZoomGroup group = getGroupById(groupId);
        if (group == null || property == null) {
            return false;
        }
        group.setGroupProperty(property);
        GroupAction action = new GroupAction(groupId, myself == null ? null : myself.getJid());
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> us.zoom.proguard.ZmApplication.getInstance()
                .getMessengerUIListenerMgr().notifyGroupAction(0, action, null, us.zoom.proguard.ZmApplication.getInstance()));
        return true;
    }

    /** Whether the chat is a channel. */
    public boolean isRoom(@Nullable String sessionId) {
        ZoomGroup group = getGroupById(sessionId);
        return group != null && group.isRoom();
    }

    @Nullable
    public ZoomBuddy getMyself() {
        return myself;
    }

    @Nullable
    public ZoomBuddy getBuddyWithJID(@Nullable String jid) {
        return jid == null ? null : buddies.get(jid);
    }

    /** The contact with that phone number, or null. */
    @Nullable
    public ZoomBuddy getBuddyWithPhoneNumber(@Nullable String number) {
        for (ZoomBuddy buddy : buddies.values()) {
            if (number != null && number.equals(buddy.getPhoneNumber())) {
                return buddy;
            }
        }
        return null;
    }

    @Nullable
    public ZoomGroup getGroupById(@Nullable String groupId) {
        ZoomChatSession session = getSessionById(groupId);
        return session == null ? null : session.getSessionGroup();
    }

    @Nullable
    public ZoomChatSession getSessionById(@Nullable String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    @Nullable
    public ZoomChatSession findSessionById(@Nullable String sessionId) {
        return getSessionById(sessionId);
    }

    public boolean isConnectionGood() {
        return connectionGood;
    }

    public boolean isEnableMyNotes() {
        return false;
    }

    /** 2 means end-to-end encryption is on for the user's chats. */
    public int e2eGetMyOption() {
        return 0;
    }

    public boolean e2eGetCanEditMessage() {
        return false;
    }

    /** 1 allows copying messages. */
    public int msgCopyGetOption() {
        return 0;
    }

    /** 1 lets the user change the chat retention settings. */
    public int editIMSettingGetOption() {
        return 0;
    }

    public boolean isStarMessage(@Nullable String sessionId, @Nullable String messageId) {
        return false;
    }

    public boolean blockUserIsBlocked(@Nullable String jid) {
        return false;
    }

    public boolean IsEnableChannelAdminDeleteMsg() {
        return false;
    }

    public boolean isSuspiciousWhenOpenLink(@Nullable String url, @Nullable String sessionId) {
        return false;
    }

    public boolean deleteMessage(@Nullable String sessionId, @Nullable String messageId) {
        return false;
    }

    public boolean fetchHistoryMessagesByIDExpress(@Nullable String sessionId, @Nullable List<String> messageIds) {
        return false;
    }

    /** How long chats of that type (0 group, 1 channel, 2 notes) are kept, or null if unknown. */
    @Nullable
    public IMProtos.LocalStorageTimeInterval getLocalStorageTimeInterval(int sessionType) {
        return null;
    }
}
