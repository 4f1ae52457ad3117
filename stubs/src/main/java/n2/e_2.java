package n2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands in for androidx.core ContextCompat.getColor under a merged name (a).
 */
public final class e_2 {

    private e_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
