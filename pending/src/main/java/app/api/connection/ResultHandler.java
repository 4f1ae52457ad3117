/*
 * Runs on the given looper's thread and dispatches on message.what. For what 1, obj must be a Pair
 * whose first element is a SignOutResultCallback and whose second is a Result; for what 2, obj
 * must be a BasePendingResult. A wrong type fails with ClassCastException on the handler thread.
 */
package app.api.connection;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import api.Result;
import api.ResultCallback;

// Delivers a result to its callback (what == 1) or forces Status.y onto a
// pending result (what == 2).
public final class ResultHandler extends androidx.loader.content.l_2 {
    public ResultHandler(Looper looper) {
        super(looper, 1);
    }

    @Override
    public final void handleMessage(Message message) {
        Pair pair;
        switch (message.what) {
            case 1:
                pair = (Pair) message.obj;
                ResultCallback resultCallback = (ResultCallback) pair.first;
                Result result = (Result) pair.second;
                try {
                    ((SignOutResultCallback) resultCallback).onResult(result);
                    return;
                } catch (RuntimeException e) {
                    // The logger is read, but the exception is rethrown unchanged, so a failing
                    // callback surfaces on the looper thread.
                    androidx.compose.ui.platform.p0_2 logger = BasePendingResult.m;
                    throw e;
                }
            case 2:
                ((BasePendingResult) message.obj).j(Status.y);
                return;
            // An unknown what is reported through Log.wtf with a fresh Exception for its stack
            // trace and then dropped without rethrowing.
            default:
                int i = message.what;
                StringBuilder stringBuilder = new StringBuilder(45);
                stringBuilder.append("Don't know how to handle message: ");
                stringBuilder.append(i);
                Log.wtf("BasePendingResult", stringBuilder.toString(), new Exception());
                return;
        }
    }
}
