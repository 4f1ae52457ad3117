package com.zentatra.medace;

/**
 * Build-time constants of the app (what the Android build would generate). The meeting SDK keys
 * are placeholders: with them the SDK's initialize call reports an error and no meeting starts
 * until real keys are set here.
 */
public final class BuildConfig {
    public static final String ZOOM_APP_KEY = "";
    public static final String ZOOM_APP_SECRET = "";

    private BuildConfig() {
    }
}
