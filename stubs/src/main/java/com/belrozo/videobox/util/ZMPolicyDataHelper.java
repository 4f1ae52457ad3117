package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.util.ZMPolicyDataHelper (not served): the
 * user's meeting policies by number (an int or a boolean each), kept in the app's preferences. A
 * query of a policy never set fails.
 */
public final class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();
    private static final int UNSET = Integer.MIN_VALUE;

    private ZMPolicyDataHelper() {
    }

    @NonNull
    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public IntQueryResult queryIntValue(int policy) {
        int value = PreferenceUtil.readIntValue(key(policy), UNSET);
        return new IntQueryResult(value != UNSET, value == UNSET ? 0 : value);
    }

    @NonNull
    public BooleanQueryResult queryBooleanValue(int policy) {
        int value = PreferenceUtil.readIntValue(key(policy), UNSET);
        return new BooleanQueryResult(value != UNSET, value == 1);
    }

    public void setIntValue(int policy, int value) {
        PreferenceUtil.saveIntValue(key(policy), value);
    }

    public void setBooleanValue(int policy, boolean value) {
        PreferenceUtil.saveIntValue(key(policy), value ? 1 : 0);
    }

    private static String key(int policy) {
        return "zm_policy_" + policy;
    }

    public static final class IntQueryResult {
        private final boolean success;
        private final int result;

        IntQueryResult(boolean success, int result) {
            this.success = success;
            this.result = result;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getResult() {
            return result;
        }
    }

    public static final class BooleanQueryResult {
        private final boolean success;
        private final boolean result;

        BooleanQueryResult(boolean success, boolean result) {
            this.success = success;
            this.result = result;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean getResult() {
            return result;
        }
    }
}
