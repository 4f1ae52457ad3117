// Stand-in for an R8-merged class placed in this package (not a Firebase Messaging class): the
// CleverTap product config file writer. t is the CleverTapInstanceConfig, v the settings map
// written, u the file helper and q() the context its files live in.
package com.google.firebase.messaging;

import android.content.Context;

import app.layout.ViewLayoutParamsHolder;

public final class q_2 {
    public final Object t;
    public final Object v;
    public final ViewLayoutParamsHolder u;
    private final Context context;

    public q_2(Context context, Object t, Object v, ViewLayoutParamsHolder u) {
        this.context = context;
        this.t = t;
        this.v = v;
        this.u = u;
    }

    public Context q() {
        return context;
    }
}
