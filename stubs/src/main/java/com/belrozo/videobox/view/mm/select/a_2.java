package com.belrozo.videobox.view.mm.select;

/**
 * Stands in for an R8-renamed helper of the meeting SDK's chat selection screen
 * (com.belrozo.videobox.view.mm.select.a_2, not served). x is its deferred step run by
 * task/dispatch/DispatchRunnable: it refreshes the selection.
 */
public class a_2 {
    private int refreshCount;

    public void x() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
