/*
 * Defers setting a frame range on an AnimatedDrawable. While the drawable has no animation data,
 * the task puts itself back on the drawable's pending list.
 */
package app.tasks;

public final class PointTask implements Task2 {
    public final AnimatedDrawable target;
    public final int x;
    public final int y;

    public PointTask(AnimatedDrawable drawable, int i, int i2) {
        this.target = drawable;
        this.x = i;
        this.y = i2;
    }

    @Override
    public final void run() {
        AnimatedDrawable target = this.target;
        int i = this.x;
        int i2 = this.y;
        // Queue the task again until the animation data is available
        if (target.data == null) {
            // A new task with the same x and y is added; nothing is applied now.
            target.pendingTasks.add(new PointTask(target, i, i2));
        } else {
            // Adding 0.99 makes the range end just short of y + 1, so frame y is covered: y = 40
            // gives 40.99.
            target.animator.setFrameRange(i, ((float) i2) + 0.99f);
        }
    }
}
