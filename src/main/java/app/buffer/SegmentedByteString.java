/*
 * List view over an AuthHolder array, used as the options argument of BufferedSource.select. size
 * and get read the array directly, so get throws ArrayIndexOutOfBoundsException outside 0 to
 * size-1.
 */
package app.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SegmentedByteString extends AbstractList implements RandomAccess {
    public final int[] directory;
    public final AuthHolder[] segments;

    public SegmentedByteString(AuthHolder[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final boolean contains(Object obj) {
        // Non-AuthHolder arguments get false here, and -1 from indexOf and lastIndexOf, without
        // reaching the inherited search. AuthHolder arguments go to AbstractList's equals-based
        // scan.
        if (obj instanceof AuthHolder) {
            return super.contains((AuthHolder) obj);
        }
        return false;
    }

    @Override // kotlin.collections.AbstractList
    public final int getSize() {
        return this.segments.length;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final Object get(int index) {
        return this.segments[index];
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof AuthHolder) {
            return super.indexOf((AuthHolder) obj);
        }
        return -1;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof AuthHolder) {
            return super.lastIndexOf((AuthHolder) obj);
        }
        return -1;
    }
}
