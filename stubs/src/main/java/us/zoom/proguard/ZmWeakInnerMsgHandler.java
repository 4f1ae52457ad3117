package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmWeakInnerMsgHandler (us.zoom.proguard, not served): a
 * WeakConfInnerHandler whose subclasses take the message as a ZmConfInnerMsg.
 */
public abstract class ZmWeakInnerMsgHandler<T> extends WeakConfInnerHandler<T> {

    public ZmWeakInnerMsgHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleInnerMsg(@NonNull ConfInnerMsg<C> msg) {
        return handleInnerMsg(new ZmConfInnerMsg<>(msg));
    }

    public <C> boolean handleInnerMsg(@NonNull ZmConfInnerMsg<C> msg) {
        return false;
    }
}
