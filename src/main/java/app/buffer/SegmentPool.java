/*
 * Pools Segment objects in buckets chosen by thread id. recycle pushes a detached segment onto a
 * bucket's linked stack and take pops one off. Each bucket is locked by swapping in EMPTY_SEGMENT
 * as a marker.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
    public static final int BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Rounds down to a power of two so a bitmask can pick the bucket. For example, 4
        // processors give highestOneBit(7) = 4, and 1 processor gives 1.
        BUCKET_COUNT = Integer.highestOneBit((availableProcessors * 2) - 1);
        AtomicReference[] buckets = new AtomicReference[BUCKET_COUNT];
        for (int i = 0; i < BUCKET_COUNT; i++) {
            buckets[i] = new AtomicReference();
        }
        hashBuckets = buckets;
    }

    public static final void recycle(Segment segment) {
        // Only detached segments may be pooled. Shared segments are silently skipped.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return;
        }
        int id = (int) (Thread.currentThread().getId() & (BUCKET_COUNT - 1));
        AtomicReference atomicReference = hashBuckets[id];
        Segment lockMarker = EMPTY_SEGMENT;
        // Getting the marker back means another thread holds this bucket, so the segment is
        // dropped rather than waiting.
        Segment first = (Segment) atomicReference.getAndSet(lockMarker);
        if (first == lockMarker) {
            return;
        }
        int limit = first != null ? first.limit : 0;
        // Caps each bucket at 65536 bytes, which is eight segments counted at 8192 each. A full
        // bucket is restored unchanged and the segment is dropped.
        if (limit >= 65536) {
            atomicReference.set(first);
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // The head segment's limit holds the total number of pooled bytes in this bucket.
        segment.limit = limit + 8192;
        atomicReference.set(segment);
    }

    public static final Segment take() {
        int id = (int) (Thread.currentThread().getId() & (BUCKET_COUNT - 1));
        AtomicReference atomicReference = hashBuckets[id];
        Segment lockMarker = EMPTY_SEGMENT;
        Segment first = (Segment) atomicReference.getAndSet(lockMarker);
        // A busy or empty bucket falls back to a new Segment. In the null case, null is also
        // written back to remove the marker.
        if (first == lockMarker) {
            return new Segment();
        }
        if (first == null) {
            atomicReference.set(null);
            return new Segment();
        }
        // Unlinks the head and clears its limit, which held the bucket's byte total, before
        // handing the segment out.
        atomicReference.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
