package extraction;

import java.util.concurrent.atomic.AtomicBoolean;

import providers.ValueSource;

/**
 * Drains the queue of extraction steps, one kind of worker per step type. looping keeps a second
 * caller from running the loop at the same time.
 */
public final class ExtractorLoop {

    /** Gives the next step, or null when none is left. */
    public interface TaskQueue {
        ExtractionTask next() throws ExtractionException;
    }

    /** Runs one kind of step. */
    public interface Step<T extends ExtractionTask> {
        void process(T task) throws Exception;
    }

    public static final androidx.emoji2.text.t_2 logger = new androidx.emoji2.text.t_2("ExtractorLooper", 0);

    public final ValueSource statusSource;
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final TaskQueue taskQueue;
    public final Step<ExtractChunkTask> chunkExtractor;
    public final Step<VerifySliceTask> sliceVerifier;
    public final Step<PatchSliceTask> slicePatcher;
    public final SliceMerger sliceMerger;
    public final Step<VerifyPackTask> packVerifier;
    public final MetadataUpdater metadataUpdater;
    private final SessionRegistry sessions;

    public ExtractorLoop(ValueSource statusSource, TaskQueue taskQueue, Step<ExtractChunkTask> chunkExtractor,
            Step<VerifySliceTask> sliceVerifier, Step<PatchSliceTask> slicePatcher, SliceMerger sliceMerger,
            Step<VerifyPackTask> packVerifier, MetadataUpdater metadataUpdater, SessionRegistry sessions) {
        this.statusSource = statusSource;
        this.taskQueue = taskQueue;
        this.chunkExtractor = chunkExtractor;
        this.sliceVerifier = sliceVerifier;
        this.slicePatcher = slicePatcher;
        this.sliceMerger = sliceMerger;
        this.packVerifier = packVerifier;
        this.metadataUpdater = metadataUpdater;
        this.sessions = sessions;
    }

    /** Marks the session as failed so no further step runs for it. */
    public void handleFailure(int sessionId, Exception failure) {
        synchronized (sessions) {
            sessions.sessions.remove(sessionId);
        }
    }
}
