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
 * Stands in for the meeting SDK's MessengerInstance (us.zoom.proguard, not served): the entry to
 * the team-chat messenger and its managers. This app has no chat back-end and signs nobody into
 * chat, so the messenger and its managers are null (see ZmApplication).
 */
public interface MessengerInstance {

    /** The app's one messenger instance. */
    @NonNull
    static MessengerInstance getInstance() {
        return ZmApplication.getInstance();
    }

    @Nullable
    ZoomMessenger getZoomMessenger();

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

    int getAllFilesSortType();

    void setAllFilesSortType(int sortType);
}
