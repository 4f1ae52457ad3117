// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// builder of an event parameter: g sets the name, set the value.
package com.google.android.gms.internal.measurement;

public final class i2_2 {
    public final j2_2 s = new j2_2();

    public i2_2 g(String name) {
        s.name = name;
        return this;
    }

    public i2_2 set(Object value) {
        s.value = value;
        return this;
    }
}
