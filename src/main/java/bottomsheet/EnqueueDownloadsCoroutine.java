/*
 * A two-argument suspend lambda that copies the captured video list into an ArrayList and passes
 * it, with the captured Video, OfflineSupportVideos and view model, to the static
 * VideoDownloadBottomSheetViewModel.estimateVideoSize. create builds a fresh instance carrying the
 * same captured values and a new continuation. invoke runs that instance's invokeSuspend directly.
 * invokeSuspend has no path that returns the suspended marker, so it finishes in one step with
 * Unit.
 */
package bottomsheet;

import com.brightcove.player.model.Video;
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos;
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EnqueueDownloadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoDownloadBottomSheetViewModel viewModel;

    public final OfflineSupportVideos videos;
    /**
     * Raw list captured at construction. invokeSuspend copies it before use.
     */
    public final List videoList;
    public final Video video;

    public EnqueueDownloadsCoroutine(VideoDownloadBottomSheetViewModel viewModel, OfflineSupportVideos videos, Video video, List list, Continuation $completion) {
        super(2, $completion);

        this.viewModel = viewModel;
        this.videos = videos;
        this.video = video;
        this.videoList = list;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EnqueueDownloadsCoroutine(this.viewModel, this.videos, this.video, this.videoList, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope only to match the lambda's shape. create
        // ignores it and rebuilds from the captured fields.
        EnqueueDownloadsCoroutine coroutine = (EnqueueDownloadsCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before any work, so a failed resumption result goes to ViewUtils.throwOnFailure
        // first.
        ViewUtils.throwOnFailure($result);
        // estimateVideoSize receives an ArrayList copy rather than the captured list.
        ArrayList videoListCopy = ListUtils.toArrayList((Collection) this.videoList);
        VideoDownloadBottomSheetViewModel.estimateVideoSize(0, this.video, this.videos, this.viewModel, videoListCopy);
        return Unit.INSTANCE;
    }
}
