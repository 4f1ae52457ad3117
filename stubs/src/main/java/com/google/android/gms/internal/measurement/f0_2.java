// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// event rules engine of one app. b runs the rules on an event; c holds the outcome.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

import rules.EventRuleResult;

public final class f0_2 {
    public final EventRuleResult c = new EventRuleResult();

    /** Runs the rules; with no rules loaded the event passes unchanged and nothing is created. */
    public boolean b(b_2 event) throws u0_2 {
        if (event == null) {
            throw new u0_2("No event");
        }
        c.original = event;
        c.current = new b_2(event.a, event.params, event.timestamp);
        c.createdEvents = new ArrayList<Object>();
        return true;
    }
}
