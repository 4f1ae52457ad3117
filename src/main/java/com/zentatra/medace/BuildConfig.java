package com.zentatra.medace;

/**
 * Build-time constants of the app (what the Android build would generate). The meeting SDK key is
 * a placeholder; the SDK's secret stays with the server, which signs the meeting tokens the SDK is
 * initialized with.
 */
public final class BuildConfig {
    public static final String ZOOM_APP_KEY = "";

    private BuildConfig() {
    }
}
