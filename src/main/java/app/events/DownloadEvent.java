/*
 * Holds, without changing them, what one settings download needs: the SDK instance config, the
 * device id and info, the file holder, the listener to report to and the defaults. The constructor
 * only stores its arguments and checks none of them, so any field may be null.
 */
package app.events;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import app.config.Defaults;
import app.config.Listener;
import app.layout.ViewLayoutParamsHolder;

/**
 * The settings download of one SDK instance and device.
 */
public final class DownloadEvent {
    public final CleverTapInstanceConfig config;
    public final String deviceId;
    public final Object deviceInfo;
    public final ViewLayoutParamsHolder files;
    public final Listener listener;
    public final Defaults defaults;

    public DownloadEvent(CleverTapInstanceConfig config, String deviceId, Object deviceInfo,
            ViewLayoutParamsHolder files, Listener listener, Defaults defaults) {
        this.config = config;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.files = files;
        this.listener = listener;
        this.defaults = defaults;
    }
}
