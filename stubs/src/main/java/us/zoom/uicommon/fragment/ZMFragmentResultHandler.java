package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.fragment.ZMFragmentResultHandler (not served):
 * handles a fragment result. onResult is R8's name for the observer that hands a result to it
 * (api2/ResultObserver).
 */
public abstract class ZMFragmentResultHandler {
    public abstract void handleResult(@NonNull Bundle result);

    public static void onResult(@NonNull ZMFragmentResultHandler handler, @Nullable Bundle result) {
        if (result != null) {
            handler.handleResult(result);
        }
    }
}
