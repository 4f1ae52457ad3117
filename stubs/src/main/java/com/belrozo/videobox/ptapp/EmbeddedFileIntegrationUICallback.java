package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback (not
 * served): delivers the answers of file storage requests to the registered listeners.
 */
public class EmbeddedFileIntegrationUICallback {

    /** A listener with every answer ignored; subclasses override the ones they wait for. */
    public static class SimpleEmbeddedFileIntegrationUICallbackListener {
        public void onFileStorageSupportedTypeResult(@Nullable PTAppProtos.FileStorageSupportedTypeResult result) {
        }

        public void onFileStorageDeleteFileResult(@Nullable PTAppProtos.FileStorageBaseResult result) {
        }

        public void onGetShareInfo(@Nullable PTAppProtos.FileStorageGetShareInfoResult result) {
        }

        public void onGetRootNodeInfo(@Nullable PTAppProtos.FileStorageGetRootNodeInfoResult result) {
        }

        public void onAuthResult(@Nullable PTAppProtos.FileStorageAuthResult result) {
        }
    }

    private final List<SimpleEmbeddedFileIntegrationUICallbackListener> listeners = new ArrayList<>();

    public synchronized void addListener(@Nullable SimpleEmbeddedFileIntegrationUICallbackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(@Nullable SimpleEmbeddedFileIntegrationUICallbackListener listener) {
        listeners.remove(listener);
    }
}
