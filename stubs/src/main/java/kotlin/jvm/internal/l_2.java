package kotlin.jvm.internal;

import android.Manifest;
import android.animation.TimeInterpolator;

import easing.EasingInterpolator;

/**
 * Not Kotlin: stands in for an R8-merged bag of statics. r = kotlin's radix check
 * (CharsKt.checkRadix, internal to the Kotlin library), s = the bounce-out
 * easing that EasingInterpolator mode 17 plays backwards, and the permission sets the subjective
 * test screen asks for: b (requested for the camera), c (c[0] is checked), d (images, Android 13
 * and later), e (storage, before Android 13).
 */
public final class l_2 {

    public static final String[] b = {Manifest.permission.CAMERA};

    public static final String[] c = {Manifest.permission.CAMERA};

    public static final String[] d = {Manifest.permission.READ_MEDIA_IMAGES};

    public static final String[] e = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final TimeInterpolator s = new EasingInterpolator(18);

    private l_2() {
    }

    public static int r(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
