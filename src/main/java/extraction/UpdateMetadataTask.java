package extraction;

/**
 * An extraction step that writes value under name, stamped with the pack version.
 */
public final class UpdateMetadataTask extends ExtractionTask {
    public final String name;
    public final long stamp;
    public final Object value;

    public UpdateMetadataTask(int sessionId, String packName, String name, long stamp, Object value) {
        super(sessionId, packName);
        this.name = name;
        this.stamp = stamp;
        this.value = value;
    }
}
