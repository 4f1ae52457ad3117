/*
 * Serves as one callback type for CreateStudyPlanFragment, with the reaction picked by branch.
 * invoke(Any?) casts the argument to what that branch expects and always returns Unit. Branches 3
 * to 5 forward to the Boolean overload. Most branches read or write shared fragment state: the
 * binding, the subject and component adapters, and the view model's LiveData values.
 */
package app.studyplan

import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.Sub
import com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
import api.OnceValue
import api2.DateTimeUtils
import filters.applyText
import filters.hide
import filters.show

class StudyPlanCallback2(val model: CreateStudyPlanFragment, val branch: Int) : (Any?) -> Any {


        /**
         * From invoke, branch 3 on true shows chapter selection and loads the plan's subjects.
         * Branch 4 resets selections whether z is true or false. Branch 5 on true hides both
         * content groups.
         */
        fun invoke(z: Boolean) {
            when(branch) {
                3 -> {
                    if (z) {
                        CreateStudyPlanFragment.showChapterSelection(model)
                        model.binding.chapterContentGroup.show()
                        model.subjectAdapter?.submitList(model.viewModel.studyPlanResponse.value?.studyplan)
                        // Falls back to an empty list so selectStudyPlan never receives null, even
                        // when submitList above got null.
                        val studyplan = model.viewModel.studyPlanResponse.value?.studyplan ?: ArrayList()
                        CreateStudyPlanFragment.selectStudyPlan(model, studyplan, null)
                    }
                }
                4 -> model.resetSelections(false)
                else -> if (z) {
                    CreateStudyPlanFragment.bindingOf(model).chapterContentGroup.hide()
                    model.binding.studyPlanContentGroup.hide()
                }
            }
        }

        override fun invoke(p1: Any?): Any {
            when(branch) {
                0 -> {
                    val sub = p1 as Sub?
                    CreateStudyPlanFragment.bindingOf(model).etSelectSubject.setText(sub?.title)
                    model.updateFinishButton()
                }
                1 -> {
                    // A null argument throws here through !!, and false changes nothing.
                    if ((p1 as Boolean?)!!) {
                        if (model.hasSelectedTabs()) {
                            // The request combines the joined subject ids, the component list
                            // (empty when the adapter is null) and whether "all" is checked.
                            model.viewModel.resourceRequest.value = model.viewModel.buildResourceRequest(
                                model.viewModel.joinIds(model.subjectAdapter?.currentList),
                                model.componentsAdapter?.currentList ?: emptyList(),
                                model.binding.rbAll.isChecked
                            )
                            model.updateFinishButton()
                        }
                    }
                }
                2 -> {
                    val hours = p1 as OnceValue<*>
                    val tvHoursPerDay = CreateStudyPlanFragment.bindingOf(model).tvHoursPerDay
                    // Formats the emitted hours into the hours_day string, for example 3 becoming
                    // the per-day label.
                    val string = model.getString(R.string.hours_day, hours.value)
                    tvHoursPerDay.applyText(string)
                    // A new request is sent only when a subject id exists and either "all" is
                    // checked or chaptersSelected is true. A null chaptersSelected with "all"
                    // unchecked sends nothing.
                    if (model.viewModel.selectedSubject.value?.id != null && (model.binding.rbAll.isChecked || model.viewModel.chaptersSelected.value == true)) {
                        model.viewModel.resourceRequest.value = model.viewModel.buildResourceRequest(
                            model.viewModel.joinIds(model.subjectAdapter?.currentList),
                            model.componentsAdapter?.currentList ?: emptyList(),
                            model.binding.rbAll.isChecked
                        )
                    }
                }
                3 -> { invoke(p1 as Boolean) }
                4 -> { invoke(p1 as Boolean) }
                5 -> { invoke(p1 as Boolean) }
                else -> {
                    // Any Number is accepted as epoch millis. The picker sets the view model's start
                    // date, which this branch observes: the field shows it as "dd/MM/yyyy" and the
                    // finish button is re-evaluated.
                    val millis = (p1 as Number).toLong()
                    val date = DateTimeUtils.formatDate(1, millis, "dd/MM/yyyy")
                    model.binding.etSelectStartDate.setText(date)
                    model.updateFinishButton()
                }
            }
            // Unit satisfies the (Any?) -> Any return type for every branch.
            return Unit
        }
    }
