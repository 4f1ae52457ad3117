package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's MessageEvent (us.zoom.proguard, not served): a message sent
 * between SDK modules, addressed by the ordinal of its target module (see ZmModules).
 */
public class MessageEvent<T> {
    private final int targetModule;
    private final T data;
    private int msgType;

    public MessageEvent(int targetModule, T data) {
        this.targetModule = targetModule;
        this.data = data;
    }

    /** A message of a kind (msgType) the target module knows. */
    public MessageEvent(int targetModule, int msgType, T data) {
        this(targetModule, data);
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getTargetModule() {
        return targetModule;
    }

    public T getData() {
        return data;
    }
}
