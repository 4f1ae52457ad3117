package runnables;

/**
 * Asks the install referrer service about one package.
 */
public final class ReferrerReceiver {
    public final ServiceHolder holder;
    public final String packageName;

    public ReferrerReceiver(ServiceHolder holder, String packageName) {
        this.holder = holder;
        this.packageName = packageName;
    }
}
