package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's AbsVideoScene (us.zoom.proguard, not served): a scene of the
 * meeting's video area (gallery, speaker, share) that render units belong to.
 */
public class AbsVideoScene {
    private boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
