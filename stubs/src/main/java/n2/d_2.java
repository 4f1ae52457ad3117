package n2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stands in for androidx AppCompatResources.getDrawable under a merged name (b).
 */
public final class d_2 {

    private d_2() {
    }

    public static Drawable b(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
