package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback;
import com.belrozo.videobox.ptapp.MessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.BuddyCache;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPrivateStickerMgr;

/**
 * Stands in for the meeting SDK's messenger application object ZmApplication (us.zoom.proguard,
 * not served). The app signs nobody into team chat, so there is no messenger: getZoomMessenger and
 * the managers are null, no chat, message or link is known, and file transfer is off. Listener
 * registries still work, so screens can register and unregister.
 */
public final class ZmApplication implements MessengerInstance {
    private static final ZmApplication INSTANCE = new ZmApplication();

    private final EmbeddedFileIntegrationUICallback embeddedFileIntegrationUICallback = new EmbeddedFileIntegrationUICallback();
    private final MessengerUIListenerMgr messengerUIListenerMgr = new MessengerUIListenerMgr();
    private final BuddyCache buddyCache = new BuddyCache();
    private int allFilesSortType;

    private ZmApplication() {
    }

    @NonNull
    public static ZmApplication getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public ZoomMessenger getZoomMessenger() {
        return null;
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
        return null;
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
        return true;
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

    public boolean isAnnouncement(@Nullable String messageId) {
        return false;
    }

    public boolean isAdmin(@Nullable String messageId) {
        return false;
    }

    public boolean isRoom(@Nullable String sessionId) {
        return false;
    }

    public boolean isAdminOrSubAdmin(@Nullable String sessionId) {
        return false;
    }

    /** Whether the link is a chat deep link the messenger would open itself. */
    public boolean isDeepLink(@Nullable String url) {
        return false;
    }
}
