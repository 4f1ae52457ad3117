/*
 * Defers a marker-based range setter on an AnimatedDrawable. Kind 0 sets the minimum from the
 * named marker, kind 1 the maximum, and any other kind sets the range from that marker.
 */
package app.tasks;

public final class StringTask implements Task2 {
    public final int kind;
    public final AnimatedDrawable target;
    /**
     * Passed unchanged to whichever setter kind selects.
     */
    public final String arg;

    public StringTask(AnimatedDrawable drawable, String str, int kind) {
        this.kind = kind;
        this.target = drawable;
        this.arg = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.arg;
        AnimatedDrawable drawable = this.target;
        switch (i) {
            case 0:
                drawable.setMinMarker(str);
                return;
            case 1:
                drawable.setMaxMarker(str);
                return;
            default:
                drawable.setMarkerRange(str);
                return;
        }
    }
}
