/*
 * Handles the results of the study-plan requests for ViewStudyPlanFragment. Kind 0 covers
 * study-plan creation (CreateStudyPlanResponse), and any other kind covers a loaded Studyplan.
 * Each branch first passes the result to ErrorHandlingCallback. Errors then show a message, and
 * successes either report a saved plan or refill the chapter list in the fragment's adapter.
 */
package app.studyplan;

import app.ui.adapters.ItemListAdapter;

import com.zentatra.medace.api.ServerError;
import com.zentatra.medace.api.studyplan.CreateStudyPlanResponse;
import com.zentatra.medace.api.studyplan.response.Studyplan;
import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment;

import api.ErrorHandlingCallback;

import app.ui.base.BaseFragment;

import java.util.List;

public final class StudyPlanCallback extends ErrorHandlingCallback {
    public final int kind;
    public final ViewStudyPlanFragment fragment;

    public StudyPlanCallback(ViewStudyPlanFragment viewStudyPlanFragment, int kind) {
        super(null, viewStudyPlanFragment);
        this.kind = kind;
        this.fragment = viewStudyPlanFragment;
    }

    @Override // api.ErrorHandlingCallback
    public final void onError(ServerError serverError, Object obj, Integer num, Throwable th) {
        switch (this.kind) {
            case 0:
                // A creation failure, unlike a load failure, is also tracked as a
                // study_plan_create_failure event with an empty parameter map.
                super.onError(serverError, (CreateStudyPlanResponse) obj, num, th);
                BaseFragment baseFragment = this.fragment;
                // Without a throwable, the message passed to showError is null.
                String str = null;
                if (th != null) {
                    str = th.getMessage();
                }
                baseFragment.showError(serverError, str);
                baseFragment.trackEvent("study_plan_create_failure", new java.util.HashMap<>());
                break;
            default:
                super.onError(serverError, (Studyplan) obj, num, th);
                BaseFragment baseFragment2 = this.fragment;
                String str2 = null;
                if (th != null) {
                    str2 = th.getMessage();
                }
                baseFragment2.showError(serverError, str2);
                return;
        }
    }

    @Override // api.ErrorHandlingCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                CreateStudyPlanResponse createStudyPlanResponse = (CreateStudyPlanResponse) obj;
                super.onSuccess(createStudyPlanResponse);
                // Only a non-null response whose success flag is true counts as saved. A false
                // flag is dropped without any message.
                if (createStudyPlanResponse != null && createStudyPlanResponse.getSuccess()) {
                    this.fragment.onStudyPlanSaved();
                    return;
                }
                return;
            default:
                super.onSuccess((Studyplan) obj);
                Studyplan studyplan = (Studyplan) obj;
                if (studyplan != null) {
                    ViewStudyPlanFragment viewStudyPlanFragment = this.fragment;
                    ItemListAdapter adapter = viewStudyPlanFragment.adapter;
                    if (adapter != null) {
                        // Submitting null first empties the list, so the chapters are then
                        // submitted against an empty list instead of the previous chapters. A null
                        // adapter skips both steps.
                        adapter.submitList(null);
                    }
                    ItemListAdapter adapter2 = viewStudyPlanFragment.adapter;
                    if (adapter2 != null) {
                        adapter2.submitList((List) studyplan.getChapters());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
