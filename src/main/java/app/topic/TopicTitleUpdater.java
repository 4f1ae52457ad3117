/*
 * Coroutine body that sets one title on a TopicDetailsViewModel. invoke builds a copy through
 * create and runs its body at once, so the write happens inside the invoke call.
 */
package app.topic;

import com.zentatra.medace.ui.topic.TopicDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that writes the captured title into the view model's chapterTitle (the topic
 * title the screens show) and finishes without suspending.
 */
public final class TopicTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ TopicDetailsViewModel viewModel;
    public final /* synthetic */ String title;

    public TopicTitleUpdater(TopicDetailsViewModel topicDetailsViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = topicDetailsViewModel;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model and the title are carried over, and the scope passed as obj is not
        // stored.
        return new TopicTitleUpdater(this.viewModel, this.title, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A p1 that is not a CoroutineScope makes this cast throw ClassCastException.
        TopicTitleUpdater updater = (TopicTitleUpdater) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure sees the resumed value first, so the title is set only if that call
        // returns normally.
        ViewUtils.throwOnFailure(obj);
        this.viewModel.setChapterTitle(this.title);
        return Unit.INSTANCE;
    }
}
