package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for an R8-outlined string helper of the meeting SDK (us.zoom.proguard, not served):
 * finish adds the last value and the closing character and returns the text.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    @NonNull
    public static String finish(@NonNull StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
