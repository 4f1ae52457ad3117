package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Stands in for the meeting SDK's WeakConfInnerHandler (us.zoom.proguard, not served): the handler
 * a screen registers with ConfUIRegistry for messages between the meeting's screens. It holds its
 * screen weakly; subclasses override handleInnerMsg and answer whether they handled the message.
 */
public abstract class WeakConfInnerHandler<T> {
    @Nullable
    protected WeakReference<T> mRef;

    public WeakConfInnerHandler(@NonNull T target) {
        setTarget(target);
    }

    public void setTarget(@NonNull T target) {
        mRef = new WeakReference<>(target);
    }

    public <C> boolean handleInnerMsg(@NonNull ConfInnerMsg<C> msg) {
        return false;
    }
}
