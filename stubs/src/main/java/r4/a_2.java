package r4;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

/**
 * Stands in for coil's Coil singleton under a merged name: o(context) = Coil.imageLoader(context).
 */
public final class a_2 {

    private a_2() {
    }

    public static ImageLoader o(Context context) {
        return Coil.imageLoader(context);
    }
}
