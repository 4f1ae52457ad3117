package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardBanDialog;
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardFailDialog;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

/**
 * Stands in for the meeting SDK's CloudDocViewModelProvider (us.zoom.proguard, not served): the
 * activity's cloud document view model (get, a, getViewModel, getAnnoViewModel and
 * getCloudDocViewModel are the same), the meeting's active document source, and the open,
 * annotate and close steps of the shared document. A document status of 2, 4 or 6 (open failed)
 * shows the open-failed dialog, 5 (opening not allowed) the banned one.
 */
public final class CloudDocViewModelProvider {
    @Nullable
    private static String activeSource;
    private static int lastError;
    private static boolean paused;
    private static int annotationMessages;

    private CloudDocViewModelProvider() {
    }

    @NonNull
    public static CloudDocViewModel get(@NonNull ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(CloudDocViewModel.class);
    }

    @NonNull
    public static CloudDocViewModel a(@NonNull ViewModelStoreOwner owner) {
        return get(owner);
    }

    @NonNull
    public static CloudDocViewModel getViewModel(@NonNull ViewModelStoreOwner owner) {
        return get(owner);
    }

    @NonNull
    public static CloudDocViewModel getAnnoViewModel(@NonNull ViewModelStoreOwner owner) {
        return get(owner);
    }

    @Nullable
    public static CloudDocViewModel getCloudDocViewModel(@Nullable FragmentActivity activity) {
        return activity == null ? null : get(activity);
    }

    // ---- the active source

    public static void setActiveSource(@Nullable String docId) {
        activeSource = docId;
    }

    @Nullable
    public static String getActiveSource() {
        return activeSource;
    }

    public static void clearActiveSource() {
        activeSource = null;
    }

    // ---- the open document

    @Nullable
    private static AnnoUIControllerMgr shared() {
        return ZmCloudDocMgr.getInstance().getSharedDocument();
    }

    public static boolean isDocOpened() {
        return shared() != null;
    }

    @Nullable
    public static String getDocId() {
        AnnoUIControllerMgr doc = shared();
        return doc == null ? null : doc.getDocId();
    }

    @Nullable
    public static String getCurrentDocId() {
        return getDocId();
    }

    public static int getLastError() {
        return lastError;
    }

    public static void setLastError(int error) {
        lastError = error;
    }

    /** Opens the shared document again (the id is empty for the last one). */
    public static void openDoc(String docId, int privilege, boolean autoOpen, int shareMode) {
        AnnoUIControllerMgr doc = shared();
        if (doc != null) {
            ZmCloudDocMgr.getInstance().shareDocument(doc);
        }
    }

    public static void reopenDoc(String docId, int privilege, boolean autoOpen, int shareMode) {
        openDoc(docId, privilege, autoOpen, shareMode);
    }

    public static void closeDoc() {
        ZmCloudDocMgr.getInstance().stopSharing();
    }

    public static void stopDocOpen(boolean notify) {
        activeSource = null;
    }

    public static void clearDocState() {
        lastError = 0;
    }

    public static void resetDocumentState() {
        ZmAnnotationInstance.stop();
    }

    public static void updateDocStatus(@Nullable FragmentActivity activity, String docId, @Nullable Integer status) {
        if (activity == null || status == null) {
            return;
        }
        if (status == 2 || status == 4 || status == 6) {
            ZmOpenWhiteboardFailDialog.showDialog(activity, docId, status);
        } else if (status == 5) {
            ZmOpenWhiteboardBanDialog.showDialog(activity);
        }
    }

    // ---- annotation on the document

    /** Starts annotating the shared document; false when none is shared. */
    public static boolean startAnnotation(@Nullable AnnoViewMgr viewMgr, @Nullable CloudDocViewModel viewModel,
            @Nullable ZmAnnoListener listener, int left, int top, int width, int height) {
        AnnoUIControllerMgr doc = shared();
        if (doc == null) {
            return false;
        }
        ZmAnnotationInstance instance = ZmAnnotationInstance.start(doc, viewModel);
        instance.getAnnoDataMgr().setScreenRect(left, top, left + width, top + height);
        if (viewModel != null) {
            viewModel.fetchDCSList(false);
        }
        // The engine answers once the document's screen is attached: its bars observe by then.
        new Handler(Looper.getMainLooper()).post(doc::postOpened);
        return true;
    }

    public static boolean needsVideoCheck() {
        return false;
    }

    public static void onAnnoStarted() {
    }

    public static void onAnnoFailed() {
    }

    public static void cleanUp() {
        ZmAnnotationInstance.stop();
    }

    public static void bindFragment(@NonNull FragmentActivity activity) {
    }

    public static void onViewAttached() {
    }

    public static void onPauseDoc() {
        paused = true;
    }

    public static void onResumeDoc() {
        paused = false;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void onCloudDocAnnotationMsg() {
        annotationMessages++;
    }

    public static boolean hasAnnotation() {
        return ZmAnnotationMgr.getInstance() != null;
    }
}
