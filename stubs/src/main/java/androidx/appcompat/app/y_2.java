// Stand-in for an R8-renamed appcompat class: the back-invoked callback appcompat registers on
// API 33 and up (it hands the back gesture to its runnable).
package androidx.appcompat.app;

import android.annotation.TargetApi;
import android.window.OnBackInvokedCallback;

@TargetApi(33)
public final class y_2 implements OnBackInvokedCallback {
    private final Runnable onBack;

    public y_2(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
