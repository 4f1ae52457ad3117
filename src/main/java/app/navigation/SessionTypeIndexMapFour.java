package app.navigation;

import com.zentatra.medace.constants.Session;

/**
 * Unlike the other maps, WEBINARS is 2 and DOUBT_CLEARANCE_SESSIONS is 3 here, so these indices
 * cannot be swapped with theirs.
 */
public abstract class SessionTypeIndexMapFour {
    // Maps each Session constant's ordinal to its case index.
    public static final int[] $SwitchMap$com$manipal$medace$constants$Session;

    static {
        int[] map = new int[Session.values().length];
        try {
            map[Session.LIVE_TUTORING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Session.WEBINARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Session.DOUBT_CLEARANCE_SESSIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$manipal$medace$constants$Session = map;
    }

    /** The same table under the name the session callbacks read (set after the table is built). */
    public static final int[] sessionIndex = $SwitchMap$com$manipal$medace$constants$Session;
}
