package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmConfUICommand (us.zoom.proguard, not served): a ConfUICommand
 * as WeakConfUIExternalHandler hands it on; getCmd is its header.
 */
public class ZmConfUICommand<T> extends ConfUICommand<T> {

    public ZmConfUICommand(@NonNull ConfUICommand<T> cmd) {
        super(cmd.getId(), cmd.getType(), cmd.getData());
    }

    @NonNull
    public UICommand<T> getCmd() {
        return this;
    }
}
