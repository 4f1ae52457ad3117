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
import com.belrozo.videobox.ptapp.mm.ZoomFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPrivateStickerMgr;

/**
 * Stands in for the meeting SDK's MessengerInstance (us.zoom.proguard, not served): the entry to
 * the team-chat messenger and its managers. The messenger and its managers are null until a user
 * is signed in to chat (see ZmApplication).
 */
public interface MessengerInstance {

    /** The app's one messenger instance. */
    @NonNull
    static MessengerInstance getInstance() {
        return ZmApplication.getInstance();
    }

    @Nullable
    ZoomMessenger getZoomMessenger();

    /** The draft store (the messenger's, or an empty one while no user is signed in to chat). */
    @NonNull
    DraftMessageMgr getDraftManager();

    @NonNull
    ThreadDataUI getThreadDataUI();

    boolean isBlockedUser(@Nullable String jid);

    boolean isAnnouncement(@Nullable String sessionId);

    @Nullable
    ZoomFileContentMgr getZoomFileContentMgr();

    @Nullable
    SearchMgr getSearchMgr();

    @Nullable
    ZoomPrivateStickerMgr getZoomPrivateStickerMgr();

    @Nullable
    EmbeddedFileIntegrationMgr getEmbeddedFileIntegrationMgr();

    @NonNull
    EmbeddedFileIntegrationUICallback getEmbeddedFileIntegrationUICallback();

    @NonNull
    MessengerUIListenerMgr getMessengerUIListenerMgr();

    @NonNull
    BuddyCache getBuddyCache();

    boolean isFileTransferDisabled();

    /** 0 when files may be sent to anyone; other values restrict sending files to contacts outside the organisation. */
    int getFileTransferRestriction();

    /** The messenger's chat app message templates (commands to apps), or null without a messenger. */
    @Nullable
    ZoomMessageTemplate getZoomMessageTemplate();

    int getAllFilesSortType();

    void setAllFilesSortType(int sortType);
}
