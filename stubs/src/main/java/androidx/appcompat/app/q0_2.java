// Stand-in for an R8-merged executor placed in this package (not an appcompat class): kind 3 runs
// work on the main thread (like Play services' TaskExecutors.MAIN_THREAD), any other kind runs it
// at once on the calling thread.
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class q0_2 implements Executor {
    private final int kind;
    private Handler handler;

    public q0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 3) {
            command.run();
            return;
        }
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(command);
    }
}
