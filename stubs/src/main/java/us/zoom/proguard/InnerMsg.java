package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's InnerMsg (us.zoom.proguard, not served): a ConfInnerMsg as
 * BaseInnerMsgHandler hands it on.
 */
public class InnerMsg<T> extends ConfInnerMsg<T> {

    public InnerMsg(@NonNull ConfInnerMsg<T> msg) {
        super(msg.getType(), msg.getData());
    }
}
