package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's BaseUiCommandHandler (us.zoom.proguard, not served): a
 * WeakConfUIExternalHandler whose subclasses take the command as a UiCommand.
 */
public abstract class BaseUiCommandHandler<T> extends WeakConfUIExternalHandler<T> {

    public BaseUiCommandHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
        return handleUICommand(new UiCommand<>(cmd));
    }

    public <C> boolean handleUICommand(@NonNull UiCommand<C> cmd) {
        return false;
    }
}
