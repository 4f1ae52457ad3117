package app.runnables;

import java.util.HashMap;
import java.util.Map;

/**
 * A request with the object that made it (owner) and what it carries (payload). As the config
 * store of the measurement rules it also keeps one rules engine per app id.
 */
public final class Request2 {
    public final Object owner;
    public final Object payload;
    public final Map<String, Object> evaluators = new HashMap<>();
    private final Map<String, String> configs = new HashMap<>();

    public Request2(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public synchronized void putConfig(String appId, String config, Object evaluator) {
        configs.put(appId, config);
        evaluators.put(appId, evaluator);
    }

    public synchronized boolean hasConfig(String appId) {
        return appId != null && configs.containsKey(appId);
    }
}
