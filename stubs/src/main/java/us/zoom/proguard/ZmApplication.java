package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback;
import com.belrozo.videobox.ptapp.MessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.mm.BuddyCache;
import com.belrozo.videobox.ptapp.mm.DraftMessageMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPrivateStickerMgr;

/**
 * Stands in for the meeting SDK's messenger application object ZmApplication (us.zoom.proguard,
 * not served). Until a user is signed in to chat (startMessenger) there is no messenger:
 * getZoomMessenger and the managers are null, no chat, message or link is known, and file transfer
 * is off. Once signed in, the in-memory ZoomMessenger holds the chats. Listener registries always
 * work, so screens can register and unregister.
 */
public final class ZmApplication implements MessengerInstance {
    private static final ZmApplication INSTANCE = new ZmApplication();

    private final EmbeddedFileIntegrationUICallback embeddedFileIntegrationUICallback = new EmbeddedFileIntegrationUICallback();
    private final MessengerUIListenerMgr messengerUIListenerMgr = new MessengerUIListenerMgr();
    private final BuddyCache buddyCache = new BuddyCache();
    private final ThreadDataUI threadDataUI = new ThreadDataUI();
    private int allFilesSortType;
    @Nullable
    private ZoomMessenger messenger;

    private ZmApplication() {
    }

    @NonNull
    public static ZmApplication getInstance() {
        return INSTANCE;
    }

    /** Signs the user into chat: a new, empty messenger with that user as myself. */
    @NonNull
    public ZoomMessenger startMessenger(@NonNull ZoomBuddy myself) {
        messenger = new ZoomMessenger(myself);
        return messenger;
    }

    /** Signs the user out of chat: no messenger again. */
    public void stopMessenger() {
        messenger = null;
    }

    @Nullable
    @Override
    public ZoomMessenger getZoomMessenger() {
        return messenger;
    }

    @NonNull
    @Override
    public DraftMessageMgr getDraftManager() {
        return messenger != null ? messenger.getDraftMessageMgr() : new DraftMessageMgr();
    }

    @NonNull
    @Override
    public ThreadDataUI getThreadDataUI() {
        return threadDataUI;
    }

    @Override
    public boolean isBlockedUser(@Nullable String jid) {
        return messenger != null && messenger.blockUserIsBlocked(jid);
    }

    @Nullable
    @Override
    public ZoomFileContentMgr getZoomFileContentMgr() {
        return null;
    }

    @Nullable
    @Override
    public SearchMgr getSearchMgr() {
        return null;
    }

    @Nullable
    @Override
    public ZoomPrivateStickerMgr getZoomPrivateStickerMgr() {
        return messenger == null ? null : messenger.getPrivateStickerMgr();
    }

    @Nullable
    @Override
    public EmbeddedFileIntegrationMgr getEmbeddedFileIntegrationMgr() {
        return null;
    }

    @NonNull
    @Override
    public EmbeddedFileIntegrationUICallback getEmbeddedFileIntegrationUICallback() {
        return embeddedFileIntegrationUICallback;
    }

    @NonNull
    @Override
    public MessengerUIListenerMgr getMessengerUIListenerMgr() {
        return messengerUIListenerMgr;
    }

    @NonNull
    @Override
    public BuddyCache getBuddyCache() {
        return buddyCache;
    }

    @Override
    public boolean isFileTransferDisabled() {
        return messenger == null;
    }

    @Override
    public int getFileTransferRestriction() {
        return 0;
    }

    @Nullable
    @Override
    public ZoomMessageTemplate getZoomMessageTemplate() {
        return messenger == null ? null : messenger.getMessageTemplate();
    }

    @Override
    public int getAllFilesSortType() {
        return allFilesSortType;
    }

    @Override
    public void setAllFilesSortType(int sortType) {
        allFilesSortType = sortType;
    }

    /** The giphy picture with that id; no picture is cached without a messenger. */
    @Nullable
    public java.io.File getGiphyFile(@Nullable String giphyId) {
        return null;
    }

    public boolean needRebuildConnectionForFileDownloadOrUpload(@Nullable String sessionId, @Nullable String messageId, long fileIndex) {
        return false;
    }

    public boolean isCanChat(@Nullable String messageId) {
        return false;
    }

    @Override
    public boolean isAnnouncement(@Nullable String messageId) {
        return false;
    }

    public boolean isAdmin(@Nullable String messageId) {
        return false;
    }

    public boolean isRoom(@Nullable String sessionId) {
        return messenger != null && messenger.isRoom(sessionId);
    }

    public boolean isAdminOrSubAdmin(@Nullable String sessionId) {
        return false;
    }

    /** Whether the link is a chat deep link the messenger would open itself. */
    public boolean isDeepLink(@Nullable String url) {
        return messenger != null && messenger.resolveDeepLink(url) != null;
    }
}
