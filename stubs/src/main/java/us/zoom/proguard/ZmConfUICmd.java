package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmConfUICmd (us.zoom.proguard, not served): a ConfUICommand as
 * ZmWeakUICmdHandler hands it on; getCmdInfo is its header.
 */
public class ZmConfUICmd<T> extends ConfUICommand<T> {

    public ZmConfUICmd(@NonNull ConfUICommand<T> cmd) {
        super(cmd.getId(), cmd.getType(), cmd.getData());
    }

    @NonNull
    public UICommand<T> getCmdInfo() {
        return this;
    }
}
