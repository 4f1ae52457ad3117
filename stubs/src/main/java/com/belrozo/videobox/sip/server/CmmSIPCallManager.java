package com.belrozo.videobox.sip.server;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.sip.server.CmmSIPCallManager (not served;
 * the real one drives the native phone engine). The app has no phone service, so a retry is only
 * counted.
 */
public final class CmmSIPCallManager {
    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    private int retryCount;

    private CmmSIPCallManager() {
    }

    @NonNull
    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }

    /** Asks the phone engine to register again after invalid user info. */
    public void retry(long delayMillis, int reason) {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
