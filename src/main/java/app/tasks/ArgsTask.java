/*
 * Holds the arguments for one addValueCallback call on an AnimatedDrawable. The call is made
 * later, when run passes the three values through unchanged.
 */
package app.tasks;

import app.model.Message2;

public final class ArgsTask implements Task2 {
    public final AnimatedDrawable target;
    public final Message2 request;
    public final Object data;
    public final android.support.v4.media.session.k_2 callback;

    public ArgsTask(AnimatedDrawable drawable, Message2 request, Object data, android.support.v4.media.session.k_2 callback) {
        this.target = drawable;
        this.request = request;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The request, data and callback go through in the order they were given to the
        // constructor.
        this.target.addValueCallback(this.request, this.data, this.callback);
    }
}
