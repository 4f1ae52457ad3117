package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import api.ErrorHandlingCallback
import app.binding.StudyPlanSubjectSelectionBinding
import app.callbacks.FragmentCallback
import app.listener.IndexedObjectListener
import app.pelviren.internal.asBlock
import app.studyplan.StudyPlanSubjectSelectionBindingInflater
import app.studyplan.SubjectSelectionCoroutine
import app.studyplan.SubjectsBottomSheetHiltBase
import app.studyplan.adapter.SubFilterViewHolder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.Sub
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.databinding.FragmentStudyPlanSubjectSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils
import kotlinx.coroutines.launch

/**
 * Lets the user choose the subjects to plan. Subjects with an active plan are shown selected and
 * cannot be changed. Save adds the chosen subjects; the resulting plans are handed back to the
 * create screen ("study_plan_subjects_updated").
 */
@AndroidEntryPoint
class SubjectsBottomSheetFragment :
    SubjectsBottomSheetHiltBase<FragmentStudyPlanSubjectSelectionBinding>(), FragmentCallback.Receiver {

    companion object {
        @JvmField
        var defaultFlag = 0
    }

    @get:JvmName("studyPlanViewModel")
    val viewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    fun getSubjectViewModel(): StudyPlanViewModel = viewModel

    @JvmField
    var adapter: ItemListAdapter? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudyPlanSubjectSelectionBinding
        get() = StudyPlanSubjectSelectionBindingInflater

    /** Set by Save: the shared response LiveData replays an earlier result to a new sheet. */
    private var saveRequested = false

    private val itemClickListener = object : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            if (item is Sub) {
                viewModel.toggleSubject(item)
                adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun initViews() {
        viewModel.buttonText.observe(viewLifecycleOwner, FragmentCallback(this).observer)
        viewModel.addSubjectResponse.observe(viewLifecycleOwner, AddSubjectsCallback().observer)
        adapter = ItemListAdapter(
            itemClickListener,
            SubFilterViewHolder(StudyPlanSubjectSelectionBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.recyclerView.adapter = adapter
        val plans = viewModel.studyPlanResponse.value?.studyplan
        adapter?.submitList(viewModel.subjectsList?.subs?.onEach { item ->
            // A subject already planned is shown selected; one with an active plan (status 1)
            // cannot be changed.
            val existing = plans?.find { item.id == it.courseId }
            item.isSelected = existing != null
            item.isSelectable = existing == null || existing.status != 1
        } ?: arrayListOf())
        binding.tvSave.setOnClickListener {
            saveRequested = true
            viewLifecycleOwner.lifecycleScope.launch(block = asBlock(SubjectSelectionCoroutine(this, null)))
        }
        binding.contentLayout.setOnClickListener { dismiss() }
    }

    /** The count of chosen subjects, shown on the save button. */
    override fun onValueChanged(value: Any?) {
        val count = value as? Int ?: return
        binding.tvSave.text = if (count > 0) "${getString(R.string.save)} ($count)" else getString(R.string.save)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_without_background

    /** The plans after the subjects were added go back to the create screen. */
    private inner class AddSubjectsCallback : ErrorHandlingCallback<Any?>(null, this@SubjectsBottomSheetFragment) {
        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
            if (!saveRequested) return
            val response = data as StudyPlanResponse? ?: return
            saveRequested = false
            viewModel.studyPlanResponse.value = response
            ViewUtils.sendResult(this@SubjectsBottomSheetFragment, "study_plan_subjects_updated", response.studyplan)
            dismiss()
        }

        override fun onError(error: com.zentatra.medace.api.ServerError?, data: Any?, expected: Int?, throwable: Throwable?) {
            super.onError(error, data, expected, throwable)
            showError(error, throwable?.message)
        }
    }
}
