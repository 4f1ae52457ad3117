package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Stands in for the meeting SDK's ResourceHelper (us.zoom.proguard, not served): a string of the
 * application's resources ("" when there is no application yet).
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    @NonNull
    public static String getString(@StringRes int id) {
        Context context = ZmBaseApplication.a();
        return context == null ? "" : context.getString(id);
    }
}
