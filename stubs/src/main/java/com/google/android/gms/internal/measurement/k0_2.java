// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// receiver of an app instance id request.
package com.google.android.gms.internal.measurement;

public interface k0_2 {
    void onInstanceId(String instanceId);
}
