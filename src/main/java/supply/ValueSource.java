package supply;

import source.DataSourceHolder;

/**
 * An index of media segments: which exist, when they start and how long they last.
 */
public interface ValueSource {
    boolean isFixed();

    long firstIndex();

    long firstAvailable(long periodDurationUs, long nowUnixTimeUs);

    long count(long periodDurationUs);

    long availableCount(long periodDurationUs, long nowUnixTimeUs);

    long valueAt(long segmentNum);

    long spanAt(long segmentNum, long periodDurationUs);

    long positionFor(long timeUs, long periodDurationUs);

    long nextTimeFor(long periodDurationUs, long nowUnixTimeUs);

    DataSourceHolder sourceAt(long segmentNum);
}
