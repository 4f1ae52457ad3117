/*
 * Defers a playback call that takes no arguments on an AnimatedDrawable. Kind 0 calls play, and
 * any other kind calls resume.
 */
package app.tasks;

public final class SimpleTask implements Task2 {
    public final int kind;
    public final AnimatedDrawable target;

    public SimpleTask(AnimatedDrawable drawable, int kind) {
        this.kind = kind;
        this.target = drawable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AnimatedDrawable drawable = this.target;
        switch (i) {
            case 0:
                drawable.play();
                return;
            default:
                drawable.resume();
                return;
        }
    }
}
