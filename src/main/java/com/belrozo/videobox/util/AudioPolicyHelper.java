/*
 * Reads and writes audio settings kept in the ZMPolicyDataHelper store under int ids 416 and 283
 * and boolean id 63. resolveAutoConnectAudio also moves a legacy preference into id 416 the first
 * time it finds one.
 */
package com.belrozo.videobox.util;

import us.zoom.libtools.storage.PreferenceUtil;

public class AudioPolicyHelper {
    /**
     * COMPUTER and DEFAULT share the value 1, and NONE and PHONE share 2, so callers cannot tell
     * these pairs apart by value.
     */
    public static final int AUDIO_JOIN_COMPUTER = 1;
    public static final int AUDIO_JOIN_DEFAULT = 1;
    public static final int AUDIO_JOIN_NONE = 2;
    public static final int AUDIO_JOIN_PHONE = 2;
    public static final int AUDIO_MODE_BOTH = 3;
    public static final int AUDIO_MODE_COMPUTER = 1;
    public static final int AUDIO_MODE_NONE = 0;
    public static final int AUDIO_MODE_PHONE = 2;

    /**
     * A stored legacy preference wins over id 416. Otherwise the value comes from 416. A result of
     * 0 becomes 1 when flag 63 is set. Example: no preference, a failed 416 query giving 0, and
     * flag 63 true returns 1 and writes 1 back to 416.
     */
    public static int resolveAutoConnectAudio() {
        int readIntValue = PreferenceUtil.readIntValue("conf_auto_connect_audio", -1);
        ZMPolicyDataHelper.IntQueryResult intResult = ZMPolicyDataHelper.getInstance().queryIntValue(416);
        // A failed query is treated as 0, the same as a stored 0.
        int result = intResult.isSuccess() ? intResult.getResult() : 0;
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanValue(63);
        boolean result2 = boolResult.isSuccess() ? boolResult.getResult() : false;
        // The legacy key is removed after it is read, so later calls fall through to the policy
        // value written on the next line.
        if (readIntValue != -1) {
            // migrate the legacy preference into the policy store
            PreferenceUtil.removeValue("conf_auto_connect_audio");
            ZMPolicyDataHelper.getInstance().setIntValue(416, readIntValue);
        } else {
            readIntValue = result;
        }
        if (readIntValue != 0 || !result2) {
            return readIntValue;
        }
        ZMPolicyDataHelper.getInstance().setIntValue(416, 1);
        return 1;
    }

    public static int getAudioPolicyValue() {
        ZMPolicyDataHelper.IntQueryResult intResult = ZMPolicyDataHelper.getInstance().queryIntValue(283);
        if (intResult.isSuccess()) {
            return intResult.getResult();
        }
        return 0;
    }

    public static void setAudioPolicyValue(int value) {
        ZMPolicyDataHelper.getInstance().setIntValue(283, value);
    }

    /**
     * Flag 63 is set true only for value 1. A later resolve with a stored 0 then leaves it at 0,
     * because the flag is false.
     */
    public static void setAutoConnectAudio(int value) {
        ZMPolicyDataHelper.getInstance().setBooleanValue(63, value == 1);
        ZMPolicyDataHelper.getInstance().setIntValue(416, value);
    }
}
