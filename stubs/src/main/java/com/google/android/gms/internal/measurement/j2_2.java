// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// event parameter message; u() starts a builder.
package com.google.android.gms.internal.measurement;

public final class j2_2 {
    public String name;
    public Object value;

    public static i2_2 u() {
        return new i2_2();
    }
}
