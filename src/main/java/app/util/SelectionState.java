package app.util;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

/**
 * Small value helpers of the billing setup and config tasks: the connection events handed to the
 * billing reporter and the log tag of a CleverTap account.
 */
public final class SelectionState {
    private SelectionState() {
    }

    /** A billing connection event: what was attempted (type), its response code and result. */
    public static final class Event {
        public final int type;
        public final int code;
        public final Object result;
        public final boolean success;

        Event(int type, int code, Object result, boolean success) {
            this.type = type;
            this.code = code;
            this.result = result;
            this.success = success;
        }

        @Override
        public String toString() {
            return (success ? "success" : "failure") + "(type=" + type + ", code=" + code + ")";
        }
    }

    public static Event successEvent(int type) {
        return new Event(type, 0, null, true);
    }

    public static Event failureEvent(int code, int type, Object result) {
        return new Event(type, code, result, false);
    }

    /** The log tag of an account: its account id. */
    public static String logTag(CleverTapInstanceConfig config) {
        return config.getAccountId();
    }
}
