/*
 * Defers one float setter on an AnimatedDrawable behind Task2. Kind 0 sets the minimum progress,
 * kind 1 the maximum, and any other kind the progress itself.
 */
package app.tasks;

public final class FloatTask implements Task2 {
    /**
     * Fixed at construction; picks which setter run calls.
     */
    public final int kind;
    public final AnimatedDrawable target;
    public final float value;

    public FloatTask(AnimatedDrawable drawable, float f, int kind) {
        this.kind = kind;
        this.target = drawable;
        this.value = f;
    }

    @Override
    public final void run() {
        int i = this.kind;
        float value = this.value;
        AnimatedDrawable target = this.target;
        switch (i) {
            case 0:
                target.setMinProgress(value);
                return;
            case 1:
                target.setMaxProgress(value);
                return;
            default:
                target.setProgress(value);
                return;
        }
    }
}
