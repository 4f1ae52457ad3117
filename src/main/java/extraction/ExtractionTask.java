package extraction;

/**
 * One step of unpacking a downloaded pack, for one session.
 */
public abstract class ExtractionTask {
    public final int sessionId;
    public final String packName;

    protected ExtractionTask(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
