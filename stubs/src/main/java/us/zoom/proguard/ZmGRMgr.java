package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmGRMgr (us.zoom.proguard, not served): the webinar backstage
 * (GR) state of the meeting screen: waiting to leave it, switching to or from it.
 */
public final class ZmGRMgr {
    private static final ZmGRMgr INSTANCE = new ZmGRMgr();
    private boolean waitingLeaveGR;
    private boolean grSwitching;

    private ZmGRMgr() {
    }

    @NonNull
    public static ZmGRMgr getInstance() {
        return INSTANCE;
    }

    public boolean isWaitingLeaveGR() {
        return waitingLeaveGR;
    }

    public void setWaitingLeaveGR(boolean waiting) {
        waitingLeaveGR = waiting;
    }

    public boolean isGrSwitchIng() {
        return grSwitching;
    }

    public void setGrSwitchIng(boolean switching) {
        grSwitching = switching;
    }
}
