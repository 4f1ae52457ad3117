/*
 * Session kinds, each tied to a string resource id for its label; getType() returns that resource
 * id, not a type code.
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

import com.zentatra.medace.R;

@Keep
public enum  Session {

    LIVE_TUTORING(R.string.live_tutoring),DOUBT_CLEARANCE_SESSIONS(R.string.doubt_clearance_sessions),WEBINARS(R.string.webinar);

    private final int type;

    Session(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
