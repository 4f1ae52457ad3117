package m2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Stands in for merged androidx.core ContextCompat statics: a = checkSelfPermission,
 * b = getColorStateList (arguments: colour resource first, then context). The static field a is
 * only read by callers to have the class initialized (ContextCompat's lock object).
 */
public final class i_2 {

    public static final Object a = new Object();

    private i_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static ColorStateList b(int colorRes, Context context) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
