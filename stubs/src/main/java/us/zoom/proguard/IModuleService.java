package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's IModuleService (us.zoom.proguard, not served): a service found
 * through ServiceLocator. It names its module and receives messages addressed to modules.
 */
public interface IModuleService {
    String getModuleName();

    default <T> void onMessageReceived(@NonNull MessageEvent<T> messageEvent) {
    }
}
