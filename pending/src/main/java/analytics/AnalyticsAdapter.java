/*
 * Adapts a measurement service object to the AnalyticsApi interface by turning each call into a
 * task object handed to the service's b method. Every method first calls getClass on the service,
 * so a null service throws NullPointerException before any task is built. Write-style methods
 * return as soon as the task is handed over. Query methods also pass a fresh e0_2 receiver into
 * the task and then take the result from it via h or d. Four of the queries replace a null result
 * with a default: an empty map, 25, an empty list or a locally generated id.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.runnables.AnalyticsApi;

public final class AnalyticsAdapter implements AnalyticsApi {
    /**
     * Set once by the constructor and shared by every call; the adapter keeps no other state.
     */
    public final d1_2 measurementService;

    public AnalyticsAdapter(d1_2 service) {
        this.measurementService = service;
    }

    @Override
    public final String getAppInstanceId() {
        // Returns whatever receiver.h yields with no fallback, so a null result reaches the caller
        // unchanged.
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        // The int given to v0_2 is the only argument that differs among the five v0_2 getters: 4
        // here, and 1, 3, 0 and 2 elsewhere.
        service.b(new v0_2(service, receiver, 4));
        return receiver.h(500L);
    }

    @Override
    public final String getGmpAppId() {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new v0_2(service, receiver, 1));
        // Passes 50L to h, where the other string getters pass 500L.
        return receiver.h(50L);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        d1_2 service = this.measurementService;
        service.getClass();
        // No receiver is built and nothing is read back; the call returns once b has been handed
        // the task.
        service.b(new y0_2(service, origin, name, params, true));
    }

    @Override
    public final void beginSession(String name) {
        d1_2 service = this.measurementService;
        service.getClass();
        // beginSession and endSession build the same s0_2 task and differ only in the int, 1 here
        // and 2 in endSession.
        service.b(new s0_2(service, name, 1));
    }

    @Override
    public final void endSession(String name) {
        d1_2 service = this.measurementService;
        service.getClass();
        service.b(new s0_2(service, name, 2));
    }

    @Override
    public final String getCurrentScreenName() {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new v0_2(service, receiver, 3));
        return receiver.h(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new v0_2(service, receiver, 0));
        return receiver.h(500L);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new w0_2(service, origin, prefix, includeInternal, receiver));
        // Unlike the string getters, this reads the receiver with d, here passing 5000L.
        Bundle bundle = receiver.d(5000L);
        if (bundle == null || bundle.size() == 0) {
            // Null and empty bundles both yield the shared immutable empty map, so callers must
            // not add to the result.
            return Collections.emptyMap();
        }
        HashMap properties = new HashMap(bundle.size());
        // Entries of other types are dropped silently: a bundle {a=1L, b=true, c="x"} gives {a=1,
        // c="x"}.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // only numeric and text values are reported
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                properties.put(key, value);
            }
        }
        return properties;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new x0_2(service, origin, receiver));
        // e0_2.j receives the bundle and Integer.class; a null from it makes the method return 25.
        Integer max = (Integer) e0_2.j(receiver.d(10000L), Integer.class);
        if (max == null) {
            return 25;
        }
        return max.intValue();
    }

    @Override
    public final List getConditionalUserProperties(String name, String filter) {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new r0_2(service, name, filter, receiver, 1));
        List list = (List) e0_2.j(receiver.d(5000L), List.class);
        // A null list becomes the shared immutable empty list; a non-null list is returned as
        // given.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        d1_2 service = this.measurementService;
        service.getClass();
        // Hands the bundle to q0_2 as is; nothing is read back.
        service.b(new q0_2(service, bundle, 0));
    }

    @Override
    public final void setConditionalUserProperty(String name, String eventName, Bundle params) {
        d1_2 service = this.measurementService;
        service.getClass();
        // Uses the same r0_2 type as getConditionalUserProperties, but with params and a trailing
        // 0 in place of a receiver and 1.
        service.b(new r0_2(service, name, eventName, params, 0));
    }

    @Override
    public final long generateEventId() {
        d1_2 service = this.measurementService;
        service.getClass();
        e0_2 receiver = new e0_2();
        service.b(new v0_2(service, receiver, 2));
        Long eventId = (Long) e0_2.j(receiver.d(500L), Long.class);
        // A non-null Long from the service is returned unchanged.
        if (eventId != null) {
            return eventId.longValue();
        }
        // no answer in time: fall back to a locally generated id
        long nanoTime = System.nanoTime();
        service.b.getClass();
        // Fallback id: a Random seeded with nanoTime XOR currentTimeMillis gives one long, and
        // ++service.f is added to it, so f on the shared service grows by one on each fallback
        // call. For example, nextLong 100 with f at 4 gives 105 and leaves f at 5; the sum can
        // wrap past Long.MAX_VALUE.
        return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++service.f;
    }
}
