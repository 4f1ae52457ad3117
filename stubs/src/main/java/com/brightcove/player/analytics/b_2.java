package com.brightcove.player.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import us.zoom.proguard.ServiceLocator;

/**
 * Not Brightcove: stands in for merged library statics that only live under this package name.
 * u = the SafeArgs fromBundle prologue (Intrinsics.checkNotNullParameter, Bundle.setClassLoader,
 * Bundle.containsKey); i and l = string concatenation helpers; f = a module service's lookup.
 */
public final class b_2 {

    private b_2() {
    }

    public static boolean u(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** The module service registered for the type (ServiceLocator), looked up for the caller's method. */
    public static <T> T f(String tag, String method, Object[] args, Class<T> type) {
        return ServiceLocator.getInstance().getService(type);
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    public static String l(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
