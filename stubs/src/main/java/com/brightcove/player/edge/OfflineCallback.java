// Stand-in for com.brightcove.player.edge.OfflineCallback of the Brightcove Player SDK (not served).
package com.brightcove.player.edge;

public interface OfflineCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
