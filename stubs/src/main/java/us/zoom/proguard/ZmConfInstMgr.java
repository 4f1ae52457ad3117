package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

/**
 * Stands in for the meeting SDK's ZmConfInstMgr (us.zoom.proguard, not served): ConfinstManager
 * under the name the meeting screen uses, with the meeting's user lists, status and GR manager.
 */
public final class ZmConfInstMgr {
    private static final ZmConfInstMgr INSTANCE = new ZmConfInstMgr();

    private ZmConfInstMgr() {
    }

    @NonNull
    public static ZmConfInstMgr getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ConfinstManager.ConfInst getConfInst() {
        return ConfinstManager.getInstance().getConfInst();
    }

    /** The users of a meeting instance. */
    @NonNull
    public ConfinstManager.ConfInst getUserList(int confInstType) {
        return ConfinstManager.getInstance().getConfinstByType(confInstType);
    }

    @NonNull
    public ZmGRMgr getGRMgr() {
        return ZmGRMgr.getInstance();
    }

    @NonNull
    public IDefaultConfStatus getConfStatusObj() {
        return ConfinstManager.getInstance().getConfStatusObj();
    }
}
