/*
 * Forwards each LiveData change to a stored Function1 through one of two helpers in
 * DeepLinkViewModelHelperKt: kind 0 uses notifyListener and every other kind uses notifyObserver.
 */
package com.belrozo.videobox.deeplink;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DeepLinkObserver implements Observer {
    // Selects which helper forwards the changed value.
    public final int kind;
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                DeepLinkViewModelHelperKt.notifyListener(function1, obj);
                return;
            // Any nonzero kind takes this branch.
            default:
                DeepLinkViewModelHelperKt.notifyObserver(function1, obj);
                return;
        }
    }

    public DeepLinkObserver(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }
}
