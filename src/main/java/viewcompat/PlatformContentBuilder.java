package viewcompat;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builds received content on the platform ContentInfo (API 31 and up).
 */
@TargetApi(31)
public final class PlatformContentBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public ContentInfo build() {
        return builder.build();
    }
}
