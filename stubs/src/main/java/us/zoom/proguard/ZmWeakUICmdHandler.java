package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmWeakUICmdHandler (us.zoom.proguard, not served): a
 * WeakConfUIExternalHandler whose subclasses take the command as a ZmConfUICmd.
 */
public abstract class ZmWeakUICmdHandler<T> extends WeakConfUIExternalHandler<T> {

    public ZmWeakUICmdHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
        return handleUICommand(new ZmConfUICmd<>(cmd));
    }

    public <C> boolean handleUICommand(@NonNull ZmConfUICmd<C> cmd) {
        return false;
    }
}
