package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.DeepLinkInfo;
import us.zoom.proguard.ResultCallback;
import us.zoom.proguard.SessionAccessInfo;

/**
 * kind is not passed in; it is fixed by which constructor runs. The result must be a
 * DeepLinkSessionAccessStatus for kind 0 and a SessionAccessInfo for kind 1, or the cast fails.
 */
public final class DeepLinkAccessCallback implements ResultCallback {
    public final boolean flag;
    // 0 handles an access status, 1 handles a session result.
    public final int kind;
    public final DeepLinkViewModel viewModel;
    public final DeepLinkInfo target;

    @Override
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        boolean flag = this.flag;
        DeepLinkInfo target = this.target;
        switch (i) {
            case 0:
                DeepLinkViewModel.onAccessStatusResult(flag, deepLinkViewModel, target, (DeepLinkSessionAccessStatus) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel.onSessionResult(deepLinkViewModel, target, flag, (SessionAccessInfo) obj, callbackResult);
                return;
        }
    }

    /**
     * Flag-first argument order sets kind 0, the access-status path.
     */
    public DeepLinkAccessCallback(boolean flag, DeepLinkViewModel deepLinkViewModel, DeepLinkInfo target) {
        this.kind = 0;
        this.flag = flag;
        this.viewModel = deepLinkViewModel;
        this.target = target;
    }

    /**
     * Flag-last argument order sets kind 1, the session-result path.
     */
    public DeepLinkAccessCallback(DeepLinkViewModel deepLinkViewModel, DeepLinkInfo target, boolean flag) {
        this.kind = 1;
        this.viewModel = deepLinkViewModel;
        this.target = target;
        this.flag = flag;
    }
}
