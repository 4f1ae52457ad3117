package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's public entry point us.zoom.sdk.ZoomSDK (not served). There is
 * no native engine or web service behind it: initialize checks that credentials are given (an app
 * key and secret, or a JWT), marks the SDK initialized at once and reports the result to the
 * listener on the main thread. Error codes: 0 success, 1 missing credentials.
 */
public final class ZoomSDK {
    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_INVALID_ARGUMENTS = 1;

    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private final MeetingService meetingService = new MeetingService(this);
    private final ZoomUIService zoomUIService = new ZoomUIService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private volatile boolean initialized;
    @Nullable
    private Context appContext;
    @Nullable
    private String domain;

    private ZoomSDK() {
    }

    @NonNull
    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(@NonNull Context context, @Nullable String appKey, @Nullable String appSecret,
                           @Nullable ZoomSDKInitializeListener listener) {
        boolean valid = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
        finishInitialize(context, valid, null, listener);
    }

    public void initialize(@NonNull Context context, @Nullable ZoomSDKInitializeListener listener,
                           @Nullable ZoomSDKInitParams params) {
        boolean valid = params != null && (!TextUtils.isEmpty(params.jwtToken)
                || (!TextUtils.isEmpty(params.appKey) && !TextUtils.isEmpty(params.appSecret)));
        finishInitialize(context, valid, params == null ? null : params.domain, listener);
    }

    private void finishInitialize(Context context, boolean valid, @Nullable String domain,
                                  @Nullable final ZoomSDKInitializeListener listener) {
        if (valid) {
            appContext = context.getApplicationContext();
            this.domain = domain;
            initialized = true;
        }
        final int errorCode = valid ? ERROR_SUCCESS : ERROR_INVALID_ARGUMENTS;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onZoomSDKInitializeResult(errorCode, errorCode));
        }
    }

    /** The meeting service; usable once the SDK is initialized. */
    @NonNull
    public MeetingService getMeetingService() {
        return meetingService;
    }

    @NonNull
    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }

    @NonNull
    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }
}
