package o2;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stands in for androidx.core ResourcesCompat.getColor under a merged name (a).
 */
public final class i_2 {

    private i_2() {
    }

    public static int a(Resources resources, int colorRes, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorRes, theme);
    }
}
