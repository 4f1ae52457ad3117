package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's BaseUICmdHandler (us.zoom.proguard, not served): a
 * WeakConfUIExternalHandler whose subclasses take the command as a plain UICommand.
 */
public abstract class BaseUICmdHandler<T> extends WeakConfUIExternalHandler<T> {

    public BaseUICmdHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
        return handleUICommand((UICommand<C>) cmd);
    }

    public <C> boolean handleUICommand(@NonNull UICommand<C> cmd) {
        return false;
    }
}
