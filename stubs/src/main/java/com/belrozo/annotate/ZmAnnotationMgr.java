package com.belrozo.annotate;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZmAnnotationMgr (not served): holds the
 * annotation session of the open document, or none.
 */
public class ZmAnnotationMgr {
    @Nullable
    private static ZmAnnotationInstance current;

    @Nullable
    public static ZmAnnotationInstance getInstance() {
        return current;
    }

    static void setInstance(@Nullable ZmAnnotationInstance instance) {
        if (current != null && current != instance) {
            current.release();
        }
        current = instance;
    }
}
