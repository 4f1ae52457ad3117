/*
 * Holds at most one FlowTask, built from a FlowConsumer. proceed passes a value to that task's
 * execute. Before setTask or after clear, the value is only logged and dropped.
 */
package us.zoom.uicommon.safeweb.flow;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.FlowConsumer;
import us.zoom.proguard.FlowTask;

/**
 * 单一的处理流
 */
public final class FlowChain {

    private static final String TAG = "ZmFlowChain";
    private FlowTask task;

    public void setTask(FlowConsumer consumer) {
        // Replaces any task set earlier.
        this.task = new FlowTask(consumer);
    }

    public <T> void proceed(T t) {
        if (this.task == null) {
            ZMLog.i(TAG, "no task can proceed");
            return;
        }
        this.task.execute(t);
    }

    public void clear() {
        this.task = null;
    }
}
