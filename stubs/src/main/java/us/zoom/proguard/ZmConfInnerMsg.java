package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmConfInnerMsg (us.zoom.proguard, not served): a ConfInnerMsg as
 * ZmWeakInnerMsgHandler hands it on.
 */
public class ZmConfInnerMsg<T> extends ConfInnerMsg<T> {

    public ZmConfInnerMsg(@NonNull ConfInnerMsg<T> msg) {
        super(msg.getType(), msg.getData());
    }
}
