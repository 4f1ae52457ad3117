package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.listener.CallbackResult;

/**
 * Stands in for the meeting SDK's ResultCallback (us.zoom.proguard, not served): the answer to an
 * asynchronous messenger request, its value and whether it succeeded.
 */
public interface ResultCallback {
    void onResult(@Nullable Object result, @Nullable CallbackResult callbackResult);
}
