/*
 * Handles the results of four study plan requests for the create-plan fragment, with callbackType
 * choosing how the untyped content is read: 0 a draft plan, 1 plan resources, 2 the subjects list,
 * and any other value the list of plans. Each branch casts content to its type and passes it to
 * the base callback first, then updates the fragment's view model, binding or navigation. On error
 * the base handling runs and the fragment is then asked to show the error. The subjects branch
 * reselects the current course when no subject is selected yet.
 */
package app.studyplan

import android.widget.Toast
import api2.DateTimeUtils
import app.binding.FragmentCreateStudyPlanBinding
import app.dialog.DialogHelper
import com.zentatra.medace.R
import api.ErrorHandlingCallback
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.studyplan.StudyPlanResourceResponse
import com.zentatra.medace.api.studyplan.StudyPlanSubjectsListResponse
import com.zentatra.medace.api.studyplan.response.DraftStudyPlanResponse
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
import filters.ViewUtils
import androidx.navigation.ActionOnlyNavDirections

/**
 * callbackType must match the request this callback is attached to, because each branch casts
 * content to that request's response type.
 */
class StudyPlanRequestCallback(
    private val fragment: CreateStudyPlanFragment,
    private val callbackType: Int,
) : ErrorHandlingCallback<Any>(null, fragment) {
    @Suppress("UNCHECKED_CAST")
    override fun onError(
        error: ServerError?,
        content: Any?,
        responseCode: Int?,
        throwable: Throwable?,
    ) {
        // Each cast is checked at run time, so content of another type throws ClassCastException
        // before the base handler runs; null content passes any branch.
        when (callbackType) {
            0 ->
                super.onError(
                    error,
                    content as DraftStudyPlanResponse?,
                    responseCode,
                    throwable,
                )
            1 ->
                super.onError(
                    error,
                    content as StudyPlanResourceResponse?,
                    responseCode,
                    throwable,
                )
            2 ->
                super.onError(
                    error,
                    content as StudyPlanSubjectsListResponse?,
                    responseCode,
                    throwable,
                )
            else ->
                super.onError(
                    error,
                    content as StudyPlanResponse?,
                    responseCode,
                    throwable,
                )
        }
        // This runs after the base handler in every branch, so the fragment's error display
        // follows the base handling.
        fragment.showError(error, throwable?.message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(content: Any?) {
        when (callbackType) {
            0 ->
                (content as DraftStudyPlanResponse?).also {
                    super.onSuccess(it)
                    if (it != null) {
                        // The single draft plan is wrapped as a one-element list, e.g. a draft
                        // holding plan P becomes StudyPlanResponse([P]); it is set before the
                        // navigation is issued.
                        fragment.viewModel.planCreatedResponse.value =
                            StudyPlanResponse(ArrayList(listOf(it.studyplan)))
                        ViewUtils.navigate(
                            fragment,
                            ActionOnlyNavDirections(R.id.open_view_study_plan)
                        )
                    }
                }
            1 ->
                (content as StudyPlanResourceResponse?).also {
                    super.onSuccess(it)
                    if (it != null) {
                        // Throws ClassCastException if the fragment's binding is of another type.
                        val binding = fragment.binding as FragmentCreateStudyPlanBinding
                        ViewUtils.show(binding.studyPlanContentGroup)
                        // With vid 12 and vidUnit "min" the text reads "12 min".
                        binding.videoCount.text = "${it.resources.vid} ${it.resources.vidUnit}"
                        binding.mcqCount.text = it.resources.mcq.toString()
                        binding.noteCount.text = it.resources.note.toString()
                        binding.scheduleDays.text = fragment.getString(
                            R.string.days_,
                            it.resources.schDays
                        )
                    }
                }
            2 -> {
                (content as StudyPlanSubjectsListResponse?).also { response ->
                    super.onSuccess(response)
                    // Only a null response or a null subs list shows the toast; an empty subs list
                    // is treated as success.
                    if (response?.subs != null) {
                        fragment.viewModel.subjectsList = response
                        if (fragment.viewModel.currentSelectedCourseId.value == null) {
                            // With no course chosen yet, the course of the first selected item in
                            // the subject adapter is used; if the adapter or its list is null, or
                            // nothing is selected, selectCourse gets an empty string.
                            val courseId =
                                fragment.subjectAdapter?.currentList?.firstOrNull { getItem ->
                                    (getItem as Studyplan).isSelected
                                }?.let { (it as Studyplan).courseId }
                            fragment.viewModel.selectCourse(courseId ?: "")
                        } else if (fragment.viewModel.selectedSubject.value == null) {
                            // The plans came first and chose a course before its subject was known.
                            fragment.viewModel.selectCourse(fragment.viewModel.currentSelectedCourseId.value)
                        }
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext().resources.getString(
                                R.string.something_went_wrong
                            ),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
            else ->
                (content as StudyPlanResponse?).also {
                    super.onSuccess(it)
                    if (it != null && it.studyplan.isNotEmpty()) {
                        val response = it.studyplan
                        var activeStudyPlan: Studyplan? = null
                        // All plans with status 1 are collected, and the loop below takes the
                        // first of them as the active plan; for statuses [2, 1, 1, 1] three are in
                        // progress and the active plan is the second.
                        val inProgressStudyPlans: MutableList<Studyplan> =
                            response.filter { planItem ->
                                planItem.status == 1
                            }.toMutableList()
                        for (item in response) {
                            if (item.status == 1) {
                                activeStudyPlan = item
                                break
                            }
                        }

                        // With three plans in progress, only explain when a new plan can be made
                        if (inProgressStudyPlans.size == 3) {
                            // Only a count of exactly three reaches this dialog, so two or four
                            // in-progress plans take the else branch; missing start or end dates
                            // format from 0L, and Close navigates back from the fragment.
                            DialogHelper.showGenericInfoDialog(
                                context = fragment.requireContext(),
                                title = fragment.getString(
                                    R.string.anatomy_study_plan_is_in_progress,
                                    activeStudyPlan?.title
                                ),
                                description = fragment.getString(
                                    R.string.you_can_make_a_new_plan,
                                    DateTimeUtils.formatDate(
                                        1, activeStudyPlan?.startDate ?: 0L, "dd MMM yyyy"
                                    ),
                                    DateTimeUtils.formatDate(
                                        1, activeStudyPlan?.endDate ?: 0L, "dd MMM yyyy"
                                    )
                                ),
                                btnText = fragment.getString(R.string.close),
                                onClick = {
                                    ViewUtils.navigateBack(fragment)
                                }
                            )
                        } else {
                            // The plans are stored in the view model before the subject selection
                            // is shown and a plan is chosen for the course id from the fragment's
                            // arguments.
                            fragment.viewModel.studyPlanResponse.value =
                                StudyPlanResponse(it.studyplan)
                            fragment.showSubjectSelection()
                            fragment.selectStudyPlan(
                                it.studyplan,
                                fragment.args.courseId
                            )
                        }
                    } else {
                        // A null or empty plan list hides the chapter content group and changes
                        // nothing else.
                        with(fragment.binding as FragmentCreateStudyPlanBinding) {
                            ViewUtils.hide(chapterContentGroup)
                        }
                    }
                }
        }
    }
}
