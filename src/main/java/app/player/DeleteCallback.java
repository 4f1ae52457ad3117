/*
 * Turns an offline delete result into a two-argument listener call carrying the video id: FAILED
 * on error, DELETED on success.
 */
package app.player;

import com.brightcove.player.edge.OfflineCallback;

import kotlin.jvm.functions.Function2;
public final class DeleteCallback implements OfflineCallback<Boolean> {
    public final Function2 $listener;
    public final String $videoId;

    public DeleteCallback(String str, Function2 function2) {
        this.$listener = function2;
        this.$videoId = str;
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onFailure(Throwable throwable) {
        // The throwable itself is not passed on.
        this.$listener.invoke(DownloadEvent.FAILED, this.$videoId);
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onSuccess(Boolean bool) {
        // DELETED is sent whatever the Boolean value, including false.
        this.$listener.invoke(DownloadEvent.DELETED, this.$videoId);
    }
}
