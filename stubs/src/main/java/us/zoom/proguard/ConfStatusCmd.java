package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ConfStatusCmd (us.zoom.proguard, not served): the payload of a
 * CONF_CMD_STATUS_CHANGED command, a meeting status code and its value. ConfStatus and
 * ZmConfCmdStatusInfo are the same payload under the names other screens use; a sender sends a
 * ZmConfCmdStatusInfo, which all of them accept.
 */
public class ConfStatusCmd {
    private final int confInstType;
    private final int code;
    private final long value;

    public ConfStatusCmd(int confInstType, int code, long value) {
        this.confInstType = confInstType;
        this.code = code;
        this.value = value;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public int getCode() {
        return code;
    }

    public long getValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{confInstType=" + confInstType + ", code=" + code + ", value=" + value + "}";
    }
}
