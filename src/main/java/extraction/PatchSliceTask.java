package extraction;

/**
 * An extraction step for one slice of a pack.
 */
public final class PatchSliceTask extends ExtractionTask {
    public final String sliceId;

    public PatchSliceTask(int sessionId, String packName, String sliceId) {
        super(sessionId, packName);
        this.sliceId = sliceId;
    }
}
