package extraction;

/**
 * Writes a pack's metadata into its storage.
 */
public final class MetadataUpdater {
    public final PackStorage storage;

    public MetadataUpdater(PackStorage storage) {
        this.storage = storage;
    }

    public void process(UpdateMetadataTask task) {
        storage.write(task.value, task.stamp, task.name);
    }
}
