/*
 * Holds one segment of a download (its id, connection index and byte offsets) and turns it into
 * ContentValues under fixed column keys, or into a readable string.
 */
package download;

import android.content.ContentValues;

import text.StringUtils;

public final class DownloadSegment {

    public int segmentId;
    public int connectionIndex;

    public long startOffset;
    public long endOffset;
    public long currentOffset;

    /**
     * Keys written here ("id", "connectionIndex", "startOffset", "currentOffset", "endOffset")
     * must match whatever reads the row back.
     */
    public final ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("id", segmentId);
        cv.put("connectionIndex", connectionIndex);
        cv.put("startOffset", startOffset);
        cv.put("currentOffset", currentOffset);
        cv.put("endOffset", endOffset);

        return cv;
    }

    @Override
    public final String toString() {
        // Prints the range half-open, with start included and end excluded.
        return StringUtils.format("id[%d] index[%d] range[%d, %d) current offset(%d)", segmentId, connectionIndex, startOffset, endOffset, currentOffset);
    }
}
