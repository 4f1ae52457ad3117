/*
 * Builds, once at class load, a table in which LIVE_TUTORING maps to 1, DOUBT_CLEARANCE_SESSIONS
 * to 2, WEBINARS to 3 and every other constant to 0.
 */
package app.navigation;

import com.zentatra.medace.constants.Session;

public abstract class SessionTypeIndexMapOne {
    // Maps each Session constant's ordinal to its case index.
    public static final int[] $SwitchMap$com$manipal$medace$constants$Session;

    static {
        int[] map = new int[Session.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0.
        try {
            map[Session.LIVE_TUTORING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Session.DOUBT_CLEARANCE_SESSIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Session.WEBINARS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$manipal$medace$constants$Session = map;
    }
}
