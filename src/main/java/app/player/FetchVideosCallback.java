/*
 * One step of a list fetch: each outcome drops the head of the pending list and hands the rest
 * back to collectDownloads.
 */
package app.player;

import com.brightcove.player.edge.OfflineCallback;
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public final class FetchVideosCallback implements OfflineCallback<List> {
    /**
     * Both lists belong to the caller and are changed in place.
     */
    public final List $results;
    public final List $pending;
    public final OfflineSupportVideos videos;
    public final Function1 $callback;

    public FetchVideosCallback(List list, List pendingList, OfflineSupportVideos offlineSupportVideos, Function1 function1) {
        this.$results = list;
        this.$pending = pendingList;
        this.videos = offlineSupportVideos;
        this.$callback = function1;
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onFailure(Throwable throwable) {
        // On failure, results stay unchanged but the head is still removed; an empty pending list
        // throws here.
        this.$pending.remove(0);
        OfflineSupportVideos offlineSupportVideos = this.videos;
        List pending = this.$pending;
        List results = this.$results;
        Function1 function1 = this.$callback;
        offlineSupportVideos.collectDownloads(pending, results, function1);
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onSuccess(List list) {
        List results = this.$results;
        // A null list adds nothing; for example, pending [a, b] with two videos returned for a
        // leaves results at two and pending [b].
        if (list != null) {
            results.addAll((Collection) list);
        }
        this.$pending.remove(0);
        this.videos.collectDownloads(this.$pending, this.$results, this.$callback);
    }
}
