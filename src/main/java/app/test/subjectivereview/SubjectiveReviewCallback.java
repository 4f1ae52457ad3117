/*
 * Handles server replies for the subjective review screen, with one class serving three request
 * types chosen by kind. Bookmark creation stores the new bookmark id on the current question, logs
 * an analytics event and refreshes the bookmark icon; bookmark removal clears that id. A loaded
 * review page merges its questions into the view model's map and stores the next offset. It then
 * either redraws the current question or binds it and updates the navigation buttons, depending on
 * the view model's refresh and loading flags. Each path calls the ErrorHandlingCallback method
 * first.
 */
package app.test.subjectivereview;

import api.ErrorHandlingCallback;

import collections.CollectionUtils;

import com.zentatra.medace.api.ServerError;
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse;
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList;
import com.zentatra.medace.api.test.testsubjective.TestSubjectiveReviewListResponse;
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment;
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class SubjectiveReviewCallback extends ErrorHandlingCallback {
    // 0: bookmark created, 1: bookmark removed, otherwise: review list loaded.
    public final int kind;
    public final SubjectiveReviewFragment fragment;

    public SubjectiveReviewCallback(SubjectiveReviewFragment subjectiveReviewFragment, int kind) {
        // The fragment goes to the base class as well and is kept here for the UI updates.
        super(null, subjectiveReviewFragment);
        this.kind = kind;
        this.fragment = subjectiveReviewFragment;
    }

    @Override
    public final void onError(ServerError serverError, Object obj, Integer errorCode, Throwable throwable) {
        SubjectiveReviewFragment subjectiveReviewFragment = this.fragment;
        switch (this.kind) {
            case 0:
                super.onError(serverError, (CreateBookmarkResponse) obj, errorCode, throwable);
                // Bookmark failures show the server error together with the throwable's message,
                // or null when there is no throwable.
                subjectiveReviewFragment.showError(serverError, throwable != null ? throwable.getMessage() : null);
                return;
            case 1:
                super.onError(serverError, (Unit) obj, errorCode, throwable);
                subjectiveReviewFragment.showError(serverError, throwable != null ? throwable.getMessage() : null);
                return;
            default:
                super.onError(serverError, (TestSubjectiveReviewListResponse) obj, errorCode, throwable);
                // A failed review load shows nothing here but clears isReviewRequested, the same
                // flag the success path clears.
                subjectiveReviewFragment.getViewModel().isReviewRequested = false;
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SubjectiveReviewFragment subjectiveReviewFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                CreateBookmarkResponse createBookmarkResponse = (CreateBookmarkResponse) obj;
                super.onSuccess(createBookmarkResponse);
                // A null response changes nothing beyond the base call: no event is logged, no id
                // is stored and the icon is not updated.
                if (createBookmarkResponse != null) {
                    HashMap properties = new HashMap();
                    properties.put("bookmarked_asset_source_product", "basic_sciences");
                    properties.put("bookmarked_asset_type", "questions");
                    subjectiveReviewFragment.trackEvent("learning_asset_bookmarked", properties);
                    String bmkId = createBookmarkResponse.getBmkId();
                    // subjectiveQuestions is keyed by question id, and currentQuestionNo is used
                    // as that key. A missing entry gives null, so no id is stored, but
                    // updateBookmarkIcon is still called with the same lookup.
                    QuestionSubjectiveList current = (QuestionSubjectiveList) subjectiveReviewFragment.getViewModel().subjectiveQuestions.get(subjectiveReviewFragment.getViewModel().currentQuestionNo);
                    if (current != null) {
                        current.setBmkId(bmkId);
                    }
                    subjectiveReviewFragment.updateBookmarkIcon((QuestionSubjectiveList) subjectiveReviewFragment.getViewModel().subjectiveQuestions.get(subjectiveReviewFragment.getViewModel().currentQuestionNo));
                    SubjectiveReviewFragment.onBookmarkIdUpdated(subjectiveReviewFragment, bmkId);
                }
                return;
            }
            case 1: {
                super.onSuccess((Unit) obj);
                QuestionSubjectiveList current = (QuestionSubjectiveList) subjectiveReviewFragment.getViewModel().subjectiveQuestions.get(subjectiveReviewFragment.getViewModel().currentQuestionNo);
                if (current != null) {
                    // Removal marks the question with an empty id rather than null, and
                    // onBookmarkIdUpdated receives the same empty string.
                    current.setBmkId("");
                }
                subjectiveReviewFragment.updateBookmarkIcon((QuestionSubjectiveList) subjectiveReviewFragment.getViewModel().subjectiveQuestions.get(subjectiveReviewFragment.getViewModel().currentQuestionNo));
                SubjectiveReviewFragment.onBookmarkIdUpdated(subjectiveReviewFragment, "");
                return;
            }
            default: {
                TestSubjectiveReviewListResponse testSubjectiveReviewListResponse = (TestSubjectiveReviewListResponse) obj;
                super.onSuccess(testSubjectiveReviewListResponse);
                SubjectiveReviewViewModel subjectiveReviewViewModel = subjectiveReviewFragment.getViewModel();
                subjectiveReviewViewModel.isReviewRequested = false;
                // nextOffset is stored even when it is null, so a reply without one clears
                // lastSelectedId.
                subjectiveReviewViewModel.lastSelectedId = testSubjectiveReviewListResponse != null ? testSubjectiveReviewListResponse.getNextOffset() : null;
                if (testSubjectiveReviewListResponse != null) {
                    List<QuestionSubjectiveList> questions = testSubjectiveReviewListResponse.getQuestions();
                    if (questions != null) {
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(questions));
                        for (QuestionSubjectiveList question : questions) {
                            // put overwrites, so a question id already in the map is replaced by
                            // the newer copy; nothing here removes entries.
                            subjectiveReviewViewModel.subjectiveQuestions.put(question.getQId(), question);
                            arrayList.add(Unit.INSTANCE);
                        }
                    }
                }
                // isRefreshing is checked before isLoading. With both true, only isRefreshing is
                // cleared and isLoading stays true until the next successful load. Either flag
                // leads to showCurrentQuestion; with neither set, the current question is bound
                // and the previous and next buttons are refreshed. These steps run even when the
                // response or its question list is null.
                if (subjectiveReviewViewModel.isRefreshing) {
                    subjectiveReviewFragment.getViewModel().isRefreshing = false;
                    subjectiveReviewFragment.getViewModel();
                    subjectiveReviewFragment.showCurrentQuestion();
                    return;
                } else if (subjectiveReviewViewModel.isLoading) {
                    subjectiveReviewFragment.getViewModel().isLoading = false;
                    subjectiveReviewFragment.getViewModel();
                    subjectiveReviewFragment.showCurrentQuestion();
                    return;
                } else {
                    SubjectiveReviewViewModel subjectiveReviewViewModel2 = subjectiveReviewFragment.getViewModel();
                    subjectiveReviewFragment.bindQuestion((QuestionSubjectiveList) subjectiveReviewViewModel2.subjectiveQuestions.get(subjectiveReviewViewModel2.currentQuestionNo));
                    subjectiveReviewFragment.updatePreviousButton();
                    subjectiveReviewFragment.updateNextButton();
                    return;
                }
            }
        }
    }
}
