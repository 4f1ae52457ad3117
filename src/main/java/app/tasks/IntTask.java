/*
 * Defers one integer frame setter on an AnimatedDrawable. Kind 0 sets the minimum frame, kind 1
 * the maximum frame, and any other kind the current frame.
 */
package app.tasks;

public final class IntTask implements Task2 {
    /**
     * Fixed at construction; picks which setter run calls.
     */
    public final int kind;
    public final AnimatedDrawable target;
    public final int value;

    public IntTask(AnimatedDrawable drawable, int i, int kind) {
        this.kind = kind;
        this.target = drawable;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        AnimatedDrawable drawable = this.target;
        switch (i) {
            case 0:
                drawable.setMinFrame(i2);
                return;
            case 1:
                drawable.setMaxFrame(i2);
                return;
            default:
                drawable.setFrame(i2);
                return;
        }
    }
}
