package com.google.android.gms.internal.measurement;

import android.content.Context;

/**
 * Not GMS: stands in for an R8-merged holder class. Core builds it without arguments as a module
 * instance of the app component; shellb's callers read its Context field r (a job service or the
 * context whose cache directory is used).
 */
public final class p3_2 {

    public final Context r;

    public p3_2() {
        this.r = null;
    }

    public p3_2(Context context) {
        this.r = context;
    }
}
