package app.tasks;

/**
 * An event waiting to be sent: the queue it goes to, its source, payload and extra data.
 */
public final class StaticPageNavAction {
    public final Object queue;
    public final Object source;
    public final Object payload;
    public final Object extra;

    public StaticPageNavAction(Object queue, Object source, Object payload, Object extra) {
        this.queue = queue;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }
}
