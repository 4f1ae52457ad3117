package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for an R8-renamed entry type of the meeting SDK's participant list (us.zoom.proguard.zb3,
 * not served): one participant row.
 */
public class zb3 {
    @Nullable
    public final String name;

    public zb3(@Nullable String name) {
        this.name = name;
    }
}
