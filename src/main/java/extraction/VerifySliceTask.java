package extraction;

/**
 * An extraction step for one slice of a pack.
 */
public final class VerifySliceTask extends ExtractionTask {
    public final String sliceId;

    public VerifySliceTask(int sessionId, String packName, String sliceId) {
        super(sessionId, packName);
        this.sliceId = sliceId;
    }
}
