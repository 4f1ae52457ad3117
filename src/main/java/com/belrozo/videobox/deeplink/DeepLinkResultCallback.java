/*
 * Routes an asynchronous Integer result to DeepLinkViewModel, passing along the stored string and
 * the callback status: kind 0 goes to onJoinGroupResult and every other kind goes to
 * onRequestJoinResult.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.ResultCallback;

public final class DeepLinkResultCallback implements ResultCallback {
    // Selects which view model handler receives the result.
    public final int kind;
    public final DeepLinkViewModel viewModel;
    public final String value;

    @Override
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        String str = this.value;
        switch (i) {
            case 0:
                // The result is cast to Integer, so a result of another type throws
                // ClassCastException here; a null result passes the cast unchanged.
                DeepLinkViewModel.onJoinGroupResult(deepLinkViewModel, str, (Integer) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel.onRequestJoinResult(deepLinkViewModel, str, (Integer) obj, callbackResult);
                return;
        }
    }

    public DeepLinkResultCallback(DeepLinkViewModel deepLinkViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = deepLinkViewModel;
        this.value = str;
    }
}
