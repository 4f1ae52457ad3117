package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MinimizeLobbyInfo (us.zoom.proguard, not served): an app lobby
 * minimized to the home toolbar: its app's name.
 */
public final class MinimizeLobbyInfo {
    private MinimizeLobbyInfo() {
    }

    public static class Param {
        @NonNull
        public final String appName;

        public Param(@NonNull String appName) {
            this.appName = appName;
        }
    }
}
