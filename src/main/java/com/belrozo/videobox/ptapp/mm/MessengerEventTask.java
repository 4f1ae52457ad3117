/*
 * Runs one of three deferred actions, chosen by kind, using the target, argument and timestamp
 * fixed when the task was built. Kinds 0 and 1 pass the string argument and timestamp to
 * DeepLinkV2Manager's link-action and link-result handlers. Any other kind treats the target as a
 * u_2 and reaches its host through b and r. It records an entry with code 26 built from the
 * timestamp and argument, then calls the host's l with 26 when the argument is the host's V.
 */
package com.belrozo.videobox.ptapp.mm;

import na.d0_2;

import o8.j_2;

import oa.u_2;

import t8.j0_2;
import t8.m0_2;

import u8.y_2;

import w0.e_2;

public final class MessengerEventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final long timestamp;

    public MessengerEventTask(Object target, Object arg, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object arg = this.arg;
        Object target = this.target;
        // Only 0 and 1 are named cases, so any other kind, negative ones included, takes the
        // default branch.
        switch (kind) {
            case 0:
                DeepLinkV2Manager.handleLinkAction((DeepLinkV2Manager) target, (String) arg, timestamp);
                return;
            case 1:
                DeepLinkV2Manager.handleLinkResult((DeepLinkV2Manager) target, (String) arg, timestamp);
                return;
            default:
                u_2 dispatcher = (u_2) target;
                // If the target is null, this throws NullPointerException before the host is read
                // or anything is recorded.
                dispatcher.getClass();
                int level = d0_2.a;
                m0_2 host = ((j0_2) dispatcher.b).r;
                y_2 events = (y_2) host.r;
                u8.b_2 eventTime = events.e();
                events.f(eventTime, 26, new j_2(eventTime, timestamp, arg));
                // The match uses reference identity, not equals, so an equal but distinct argument
                // does not trigger the second call.
                if (host.V == arg) {
                    host.l.k(26, new e_2(24));
                    return;
                }
                return;
        }
    }
}
