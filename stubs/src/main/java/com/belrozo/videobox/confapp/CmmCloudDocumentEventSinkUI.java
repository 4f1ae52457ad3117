package com.belrozo.videobox.confapp;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.CmmCloudDocumentEventSinkUI (not
 * served): the sink of cloud document events, initialised with the meeting's document manager.
 */
public final class CmmCloudDocumentEventSinkUI {
    private static final CmmCloudDocumentEventSinkUI INSTANCE = new CmmCloudDocumentEventSinkUI();
    private boolean initialized;

    public static CmmCloudDocumentEventSinkUI getInstance() {
        return INSTANCE;
    }

    void init() {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
