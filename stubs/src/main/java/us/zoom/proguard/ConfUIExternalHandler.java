package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Stands in for the meeting SDK's ConfUIExternalHandler (us.zoom.proguard, not served): the handler
 * a screen registers with ConfUIRegistry for the meeting's UI commands. It holds its screen weakly;
 * subclasses override handleUICommand and answer whether they handled the command.
 */
public abstract class ConfUIExternalHandler<T> {
    @Nullable
    protected WeakReference<T> mRef;

    public ConfUIExternalHandler(@NonNull T target) {
        setTarget(target);
    }

    public void setTarget(@NonNull T target) {
        mRef = new WeakReference<>(target);
    }

    public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
        return false;
    }
}
