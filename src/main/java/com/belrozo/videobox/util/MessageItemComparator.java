/*
 * Orders MessageActionHelper.MessageSortKey values by delegating to compareSortKeys. Elements of
 * any other type throw ClassCastException.
 */
package com.belrozo.videobox.util;

import java.util.Comparator;

public final class MessageItemComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return MessageActionHelper.compareSortKeys((MessageActionHelper.MessageSortKey) first, (MessageActionHelper.MessageSortKey) second);
    }
}
