package com.belrozo.videobox.view.mm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for an R8-renamed helper of the meeting SDK's chat lists (com.belrozo.videobox.view.mm.i_2,
 * not served). i4 is R8's name for a deferred step (app/fenleto/TaskDispatcher) that takes one
 * entry of a pending-changes map.
 */
public class i_2 {
    private final Map<Object, Object> applied = new HashMap<>();

    public static void i4(i_2 helper, Map.Entry<?, ?> entry) {
        helper.applied.put(entry.getKey(), entry.getValue());
    }

    public Map<Object, Object> getApplied() {
        return applied;
    }
}
