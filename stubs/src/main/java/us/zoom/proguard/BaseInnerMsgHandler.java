package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's BaseInnerMsgHandler (us.zoom.proguard, not served): a
 * WeakConfInnerHandler whose subclasses take the message as an InnerMsg.
 */
public abstract class BaseInnerMsgHandler<T> extends WeakConfInnerHandler<T> {

    public BaseInnerMsgHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleInnerMsg(@NonNull ConfInnerMsg<C> msg) {
        return handleInnerMsg(new InnerMsg<>(msg));
    }

    public <C> boolean handleInnerMsg(@NonNull InnerMsg<C> msg) {
        return false;
    }
}
