package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's IconPathListener (us.zoom.proguard, not served): receives the
 * local path of a Zoom App's icon, or null when there is none.
 */
public interface IconPathListener {
    void onIconPath(@Nullable String path);

    default void onResult(@Nullable String path) {
        onIconPath(path);
    }
}
