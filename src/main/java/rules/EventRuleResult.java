package rules;

import java.util.ArrayList;
import java.util.List;

/**
 * What the rules engine made of an event: the original, the current (possibly edited) version and
 * any events the rules created.
 */
public final class EventRuleResult {
    public Object original;
    public Object current;
    public List createdEvents = new ArrayList();
}
