/*
 * Wraps a platform CollectionItemInfo in an Object-typed field; the factory builds one from a row
 * and column position, their spans and a selection flag.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemHolder {
    public final Object info;

    /**
     * The heading argument of obtain is always false, so items built here are never marked as
     * headings.
     */
    public static CollectionItemHolder ofCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new CollectionItemHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    public CollectionItemHolder(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.info = collectionItemInfo;
    }
}
