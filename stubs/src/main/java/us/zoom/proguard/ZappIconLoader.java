package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the meeting SDK's ZappIconLoader (us.zoom.proguard, not served): looks up the
 * cached icon file of a Zoom App. No app's icon is cached without the SDK's app store, so the
 * callback is answered with null.
 */
public class ZappIconLoader {
    public void loadIconPath(@NonNull FragmentActivity activity, @NonNull String appId, @NonNull Function1<? super String, Unit> callback) {
        callback.invoke(ZappRegistry.cache.get(appId));
    }
}
