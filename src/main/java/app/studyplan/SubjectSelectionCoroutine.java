/*
 * Turns the subjects ticked in the bottom sheet into an AddSubjectRequest and sets it on the
 * subject view model's addSubjectRequest. The body reads the adapter's current list, keeps the
 * selected Sub items, collects their ids and sets the value once. create and invoke only make a
 * fresh instance for the given continuation and run that body straight away, with no suspension.
 */
package app.studyplan;

import app.ui.adapters.ItemListAdapter;

import com.zentatra.medace.api.studyplan.AddSubjectRequest;
import com.zentatra.medace.api.studyplan.Sub;
import com.zentatra.medace.ui.studyplan.SubjectsBottomSheetFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SubjectSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubjectsBottomSheetFragment fragment;

    public SubjectSelectionCoroutine(SubjectsBottomSheetFragment subjectsBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = subjectsBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubjectSelectionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubjectSelectionCoroutine subjectSelectionCoroutine = (SubjectSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subjectSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int defaultFlag = SubjectsBottomSheetFragment.defaultFlag;
        SubjectsBottomSheetFragment subjectsBottomSheetFragment = this.fragment;
        subjectsBottomSheetFragment.getSubjectViewModel();
        ItemListAdapter adapter = subjectsBottomSheetFragment.adapter;
        // With no adapter there is no list, so the request stays null and nothing is set.
        List<Object> currentList = adapter != null ? adapter.getCurrentList() : null;
        AddSubjectRequest addSubjectRequest = null;
        if (currentList != null) {
            Iterable iterable = (Iterable) currentList;
            ArrayList arrayList2 = new ArrayList();
            // Every list item must be a Sub, or the cast throws ClassCastException.
            for (Object obj2 : iterable) {
                if (((Sub) obj2).isSelected()) {
                    arrayList2.add(obj2);
                }
            }
            // Collect the ids of the selected subjects
            ArrayList<String> arrayList3 = new ArrayList<>(arrayList2.size());
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                arrayList3.add(((Sub) it.next()).getId());
            }
            // A list with nothing selected still yields a request, with an empty id list. For
            // example, items A (selected), B (not) and C (selected) give ids [A.getId(),
            // C.getId()] in list order.
            addSubjectRequest = new AddSubjectRequest(arrayList3);
        }
        if (addSubjectRequest != null) {
            subjectsBottomSheetFragment.getSubjectViewModel().addSubjectRequest.setValue(addSubjectRequest);
        }
        return Unit.INSTANCE;
    }
}
