// Stand-in for an R8-renamed Firebase Messaging internal (the bind request of its service
// connection): a is the intent to process, b the completion that d(result) finishes once.
package com.google.firebase.messaging;

import android.content.Intent;

public final class b0_2 {

    /** Finishes the request; only the first result counts. */
    public static final class Completion {
        private boolean done;
        private Object result;

        public synchronized boolean d(Object value) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            notifyAll();
            return true;
        }

        public synchronized Object await() throws InterruptedException {
            while (!done) {
                wait();
            }
            return result;
        }
    }

    public final Intent a;
    public final Completion b = new Completion();

    public b0_2(Intent a) {
        this.a = a;
    }
}
