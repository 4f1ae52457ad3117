/*
 * Keeps named FlowChain instances tied to one LifecycleOwner. A chain must first be created with
 * createChain. runChain then attaches a consumer to it and pushes params through, and consumeChain
 * removes it and clears its task when the work is done. The constructor registers the client as a
 * lifecycle observer. On ON_DESTROY it drops every chain and unregisters, so any later runChain
 * only logs that the chain does not exist.
 */
package us.zoom.uicommon.safeweb.flow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.FlowConsumer;

/**
 * js相关流程链的管理类
 */
public final class ZmJsFlowClient implements LifecycleEventObserver {

    private static final String TAG = "ZmJsFlowClient";

    private final Map<String, FlowChain> chains = new HashMap<String, FlowChain>();
    private LifecycleOwner lifecycleOwner;

    public ZmJsFlowClient(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void createChain(String key) {
        // A duplicate key keeps the existing chain and its current task; it is not reset.
        if (chains.containsKey(key)) {
            ZMLog.i(TAG, "There are same chains in map");
            return;
        }
        chains.put(key, new FlowChain());
    }

    public <T> void runChain(String chainName, T params, FlowConsumer consumer) {
        FlowChain chain = chains.get(chainName);
        if (chain == null) {
            ZMLog.i(TAG, "don't exist flow chain");
            return;
        }
        // Each run replaces the consumer from any earlier run of the same chain before passing
        // params.
        chain.setTask(consumer);
        chain.proceed(params);
    }

    /**
     * 执行完毕后需要手动释放chain
     *
     * @param chainName
     */
    public void consumeChain(String chainName) {
        // Removing before clearing means a second consumeChain with the same name finds nothing
        // and only logs.
        final FlowChain chain = chains.remove(chainName);
        if (chain == null) {
            ZMLog.i(TAG, "flow chain has been cosumed");
            return;
        }
        chain.clear();
    }

    /**
     * 释放所有的chain
     */
    private void clearChains() {
        chains.clear();

        // The owner is nulled after unregistering, so a repeated destroy event does not touch the
        // lifecycle again.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
            this.lifecycleOwner = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is acted on; every other lifecycle event is ignored.
        switch (event) {
            case ON_DESTROY: {
                clearChains();
                break;
            }
        }
    }
}
