// Stand-in for an R8-renamed Play services class: a result wrapping the payload of a request.
package com.google.android.gms.internal.measurement;

public final class r4_2 {
    public final Object value;

    public r4_2(Object value) {
        this.value = value;
    }
}
