package extraction;

import registry.ListenerRegistry;

/**
 * Tracks pack install sessions and runs the extractor loop when a session needs it.
 */
public final class PackManager extends ListenerRegistry {
    public final SessionRegistry sessions;
    public final ExtractorLoop extractorLoop;

    public PackManager(SessionRegistry sessions, ExtractorLoop extractorLoop) {
        this.sessions = sessions;
        this.extractorLoop = extractorLoop;
    }
}
