package com.zentatra.medace.ui.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.StudyPlanBinding
import app.listener.IndexedObjectListener
import app.studyplan.DeleteStudyPlanAction
import app.studyplan.StudyPlansFragmentHiltBase
import app.studyplan.StudyPlansLambda
import app.studyplan.StudyPlansResponseCallback
import app.studyplan.ViewCurrentStudyPlanAction
import app.studyplan.adapter.StudyPlanViewHolder
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils

/**
 * The user's active study plans. A plan opens its chapters; its menu deletes it (after the delete
 * sheet confirms).
 */
@AndroidEntryPoint
class StudyPlansFragment : StudyPlansFragmentHiltBase<String, StudyPlanBinding, Studyplan, StudyPlanBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModelDelegate = viewModels<StudyPlanViewModel>()

    @get:JvmName("studyPlanViewModelProperty")
    val studyPlanViewModel: StudyPlanViewModel
        get() = viewModelDelegate.value

    fun studyPlanViewModel(): StudyPlanViewModel = viewModelDelegate.value

    override fun getViewModel(): BaseViewModel = studyPlanViewModel

    /** The position of the plan whose menu was opened last (the one to delete). */
    var selectedIndex = DEFAULT_INDEX

    /** The plan list's adapter. */
    val adapter: ItemListAdapter
        get() = baseVerticalAdapter

    /** The plan's menu: remember the plan and ask whether to delete it. */
    private val deleteListener = object : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            StudyPlansLambda(this@StudyPlansFragment, 0).invoke(position)
            ViewUtils.navigate(this@StudyPlansFragment, DeleteStudyPlanAction(getString(R.string.tests_delete_study_plan), position))
        }
    }

    override fun getHorizontalSource(): BindingViewHolder? = null

    override fun getVerticalSource(): BindingViewHolder =
        StudyPlanViewHolder(StudyPlanBinding.inflate(LayoutInflater.from(requireContext()), null), deleteListener)

    override fun onHorizontalItemClick(position: Int, item: String) {
    }

    override fun onListsReady() {
        studyPlanViewModel.showProgress.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listened to once for the fragment's life: a listener per view would take a confirmed
        // deletion again (and once more per view) when the list is shown anew.
        ViewUtils.listenForResult(this, R.id.studyPlansFragment, "delete_delete_list_item") {
            studyPlanViewModel.selectedStudyPlanId.value?.let { id ->
                if (id.isNotEmpty()) studyPlanViewModel.deleteStudyPlan(id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.study_plans), "")
        with(studyPlanViewModel) {
            // 0 the plans loaded, 1 a plan deleted; the active plans are then listed.
            progressResult.observe(viewLifecycleOwner, StudyPlansResponseCallback(this@StudyPlansFragment, 0).observer)
            deleteResult.observe(viewLifecycleOwner, StudyPlansResponseCallback(this@StudyPlansFragment, 1).observer)
            studyPlans.observe(viewLifecycleOwner) { StudyPlansLambda(this@StudyPlansFragment, 1).invoke(it) }
            studyPlanDates.observe(viewLifecycleOwner) { showProgress.value = true }
        }
    }

    override fun onVerticalItemClick(position: Int, item: Studyplan) {
        ViewUtils.navigate(this, ViewCurrentStudyPlanAction(item))
    }
}
