// Stand-in for an R8-renamed measurement class: wraps an app's event listener for registration
// with the measurement service.
package com.google.android.gms.internal.measurement;

import events.MeasurementListener;

public final class a1_2 {
    public final MeasurementListener listener;

    public a1_2(MeasurementListener listener) {
        this.listener = listener;
    }
}
