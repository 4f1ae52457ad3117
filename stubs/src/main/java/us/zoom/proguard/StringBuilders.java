package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for an R8-outlined string helper of the meeting SDK (us.zoom.proguard, not served):
 * newBuilder starts a StringBuilder with the text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    @NonNull
    public static StringBuilder newBuilder(@NonNull String start) {
        return new StringBuilder(start);
    }
}
