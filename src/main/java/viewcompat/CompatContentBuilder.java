/*
 * Wraps a ContentInfoCompat.Builder made from the clip and source; callers can set further fields
 * on the public builder before calling build().
 */
package viewcompat;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds received content before API 31.
 */
public final class CompatContentBuilder {
    public final ContentInfoCompat.Builder builder;

    public CompatContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    public ContentInfoCompat build() {
        return builder.build();
    }
}
