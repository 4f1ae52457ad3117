/*
 * A Runnable that calls one of four static MessageActionHelper run methods on its owner, chosen by
 * kind when it was built.
 */
package com.belrozo.videobox.util;

public final class MessageHelperTask implements Runnable {
    public final int kind;
    public final MessageActionHelper owner;

    public MessageHelperTask(MessageActionHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MessageActionHelper messageActionHelper = this.owner;
        switch (kind) {
            case 0:
                MessageActionHelper.runScheduledAction(messageActionHelper);
                return;
            case 1:
                MessageActionHelper.runPostedAction(messageActionHelper);
                return;
            case 2:
                MessageActionHelper.runQueuedAction(messageActionHelper);
                return;
            // Any kind other than 0, 1 or 2 runs the deferred action, including out-of-range
            // values.
            default:
                MessageActionHelper.runDeferredAction(messageActionHelper);
                return;
        }
    }
}
