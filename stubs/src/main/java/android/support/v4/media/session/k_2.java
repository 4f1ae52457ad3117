// Stand-in for an R8-merged class placed in this package (not an androidx.media class): the
// device-info helper of the CleverTap SDK (E gives the device info for a context) and the value
// callback type of the animation drawables (app.tasks).
package android.support.v4.media.session;

import android.content.Context;
import android.os.Build;

public class k_2 {
    /** The device's model and OS level as "model/sdk". */
    public Object E(Context context) {
        return Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }
}
