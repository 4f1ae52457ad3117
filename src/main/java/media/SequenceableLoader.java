package media;

/**
 * A loader that loads media in sequence and reports how far it got. Long.MIN_VALUE means it has
 * finished.
 */
public interface SequenceableLoader {
    boolean isLoading();

    boolean continueLoading(long positionUs);

    long bufferedPosition();

    long nextLoadPosition();

    void reevaluateBuffer(long positionUs);
}
