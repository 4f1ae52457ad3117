package com.belrozo.cmmlib;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Stands in for the meeting SDK's com.belrozo.cmmlib.AppUtil (not served): getGUID gives a new unique
 * id for a request.
 */
public final class AppUtil {
    private AppUtil() {
    }

    @NonNull
    public static String getGUID() {
        return UUID.randomUUID().toString();
    }
}
