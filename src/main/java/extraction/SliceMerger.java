package extraction;

/**
 * Merges an extracted slice into the pack's storage.
 */
public final class SliceMerger {
    public final PackStorage storage;

    public SliceMerger(PackStorage storage) {
        this.storage = storage;
    }

    public void process(MergeSliceTask task) {
        storage.write(task.value, task.stamp, task.name);
    }
}
