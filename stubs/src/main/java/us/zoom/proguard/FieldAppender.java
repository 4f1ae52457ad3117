package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for an R8-outlined string helper of the meeting SDK (us.zoom.proguard, not served):
 * append adds a field's value, its closing character and the next field's label.
 */
public final class FieldAppender {
    private FieldAppender() {
    }

    @NonNull
    public static StringBuilder append(@NonNull StringBuilder builder, @Nullable Object value, char close, @NonNull String next) {
        return builder.append(value).append(close).append(next);
    }
}
