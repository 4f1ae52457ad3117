package app.coroutines;

import app.handler.DebugMetadata;

/**
 * A suspended task that resumes on the given handler dispatcher.
 */
public interface Resumable {
    void resume(DebugMetadata dispatcher);
}
