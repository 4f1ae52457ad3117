// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// install referrer service interface.
package com.google.android.gms.internal.measurement;

public interface b0_2 {
}
