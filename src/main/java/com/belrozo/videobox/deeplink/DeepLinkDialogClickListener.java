/*
 * Turns a dialog button click into a call to one of three static helpers in
 * DeepLinkViewModelHelperKt, chosen by the kind fixed at construction: 0 runs joinChannelPositive,
 * 1 runs joinChatPositive and any other value runs requestJoinPositive. Each helper receives the
 * stored action, the stored view model and the index of the clicked button, in that order.
 */
package com.belrozo.videobox.deeplink;

import android.content.DialogInterface;

public final class DeepLinkDialogClickListener implements DialogInterface.OnClickListener {
    public final DeepLinkViewModel viewModel;
    public final DeepLinkViewModel.DeepLinkAction owner;
    // Selects which dialog button handler runs.
    public final int kind;

    public DeepLinkDialogClickListener(DeepLinkViewModel.DeepLinkAction deepLinkAction, DeepLinkViewModel deepLinkViewModel, int i) {
        this.kind = i;
        this.owner = deepLinkAction;
        this.viewModel = deepLinkViewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        DeepLinkViewModel.DeepLinkAction deepLinkAction = this.owner;
        switch (kind) {
            case 0:
                DeepLinkViewModelHelperKt.joinChannelPositive(deepLinkAction, deepLinkViewModel, i);
                return;
            case 1:
                DeepLinkViewModelHelperKt.joinChatPositive(deepLinkAction, deepLinkViewModel, i);
                return;
            default:
                // Every kind other than 0 or 1 lands here, negative values included.
                DeepLinkViewModelHelperKt.requestJoinPositive(deepLinkAction, deepLinkViewModel, i);
                return;
        }
    }
}
