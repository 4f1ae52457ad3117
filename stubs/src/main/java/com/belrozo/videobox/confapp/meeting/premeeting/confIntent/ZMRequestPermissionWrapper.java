package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper (not
 * served): a permission the meeting asks the screen to request, with its request code.
 */
public class ZMRequestPermissionWrapper {
    @NonNull
    private final String permission;
    private final int requestCode;

    public ZMRequestPermissionWrapper(@NonNull String permission, int requestCode) {
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @NonNull
    public String getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZMRequestPermissionWrapper{permission=" + permission + ", requestCode=" + requestCode + "}";
    }
}
