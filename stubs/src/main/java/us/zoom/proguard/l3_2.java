package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for an R8-renamed holder of list entry types of the meeting SDK (us.zoom.proguard.l3_2,
 * not served): d_2 a header row of a settings list, c_2 a row of a quick-search contact list.
 */
public final class l3_2 {
    private l3_2() {
    }

    /** A header row of a settings list. */
    public static class d_2 {
        @Nullable
        public final String title;

        public d_2(@Nullable String title) {
            this.title = title;
        }
    }

    /** A row of a quick-search list. */
    public static class c_2 {
        @Nullable
        public final String label;

        public c_2(@Nullable String label) {
            this.label = label;
        }
    }
}
