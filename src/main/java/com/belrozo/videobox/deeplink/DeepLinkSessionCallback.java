/*
 * Routes an asynchronous ChannelInfo result to DeepLinkViewModel together with a stored value
 * captured at construction: kind 0 goes to onJoinChatResult and every other kind goes to
 * onJoinPublicChannelResult.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.ChannelInfo;
import us.zoom.proguard.ResultCallback;

public final class DeepLinkSessionCallback implements ResultCallback {
    // Selects which view model handler receives the result.
    public final int kind;
    public final DeepLinkViewModel viewModel;
    /**
     * Declared as Object because its required type depends on kind: it must be a
     * DeepLinkViewModel.DeepLinkAction for kind 0 and a ChannelInfo for any other kind, or the
     * cast in onResult throws.
     */
    public final Object value;

    @Override
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        Object value = this.value;
        switch (i) {
            case 0:
                DeepLinkViewModel.onJoinChatResult(deepLinkViewModel, (DeepLinkViewModel.DeepLinkAction) value, (ChannelInfo) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel.onJoinPublicChannelResult(deepLinkViewModel, (ChannelInfo) value, (ChannelInfo) obj, callbackResult);
                return;
        }
    }

    public DeepLinkSessionCallback(DeepLinkViewModel deepLinkViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = deepLinkViewModel;
        this.value = obj;
    }
}
