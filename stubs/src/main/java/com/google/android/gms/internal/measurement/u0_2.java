// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// failure of the event rules engine.
package com.google.android.gms.internal.measurement;

public class u0_2 extends Exception {
    public u0_2(String message) {
        super(message);
    }
}
