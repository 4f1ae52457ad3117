// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// builder of the default event parameters message: s is the message being built, h adds a
// parameter, b() returns the message.
package com.google.android.gms.internal.measurement;

public final class e2_2 {
    public final f2_2 s = new f2_2();

    /** Readies the message for changes (it is built in place). */
    public void d() {
    }

    public e2_2 h(i2_2 param) {
        s.params.add(param.s);
        return this;
    }

    public Object b() {
        return s;
    }
}
