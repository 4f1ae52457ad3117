// Stand-in for an R8-merged class placed in this package (not an androidx.media class): the
// background task of the CleverTap SDK. a is its label, b the CleverTapInstanceConfig, e the
// failure listeners, g the success listeners, f the result and h the status.
package android.support.v4.media;

import java.util.ArrayList;
import java.util.List;

import listeners.TaskListener;
import listeners.TaskStatus;

public final class d_2 {
    public final Object a;
    public final Object b;
    public final List<TaskListener> e = new ArrayList<>();
    public Object f;
    public final List<TaskListener> g = new ArrayList<>();
    public TaskStatus h = TaskStatus.RUNNING;

    public d_2(String label, Object config) {
        this.a = label;
        this.b = config;
    }
}
