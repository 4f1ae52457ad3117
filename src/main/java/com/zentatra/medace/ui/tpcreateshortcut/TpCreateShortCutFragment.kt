/*
 * Lets the user pick courses from a grid and create a shortcut from them. Setting coursesRequest
 * or requestLiveData drives the view model's switchMap loads, and each result is observed with the
 * kind number the view model uses to produce it (0 courses, 1 create, 2 saved shortcuts).
 * Selection lives on the CourseItem objects themselves. Each tap flips isSelected, then
 * updateCreateEnabled recomputes canCreate, and collecting canCreate toggles the Create button.
 */
package com.zentatra.medace.ui.tpcreateshortcut

import app.ui.adapters.ItemListAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import app.course.adapter.CourseItemDelegate
import databinding.FragmentTpCreateShortCutBinding
import databinding.ShortcutSubjectItemBinding
import app.ui.decoration.GridSpacingDecoration
import extensions.popDestination
import extensions.setButtonTitle
import inflater.ViewBindingInflater
import kotlinx.coroutines.launch
import app.listener.IndexedObjectListener
import app.hilt.HiltFragmentBase
import shortcut.ShortcutObserver
import app.hilt.TpCreateShortCutBindingInflater

class TpCreateShortCutFragment : HiltFragmentBase<FragmentTpCreateShortCutBinding>(),
	View.OnClickListener {

	/**
	 * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var mAdapter: ItemListAdapter

	override val bindingInflater: ViewBindingInflater<FragmentTpCreateShortCutBinding> =
		TpCreateShortCutBindingInflater

	private val viewModel by viewModels<TpCreateShortcutViewModel>()

	override fun getViewModel(): BaseViewModel {
		return viewModel
	}

	override fun initViews() {

		setToolbarTitle(getString(R.string.create_shortcut), "")
		setToolbarBackButton(true)

		// itemClickListener is declared further down, but property initializers run at
		// construction, before initViews, so it is set here.
		mAdapter = ItemListAdapter(itemClickListener, CourseItemDelegate(ShortcutSubjectItemBinding.inflate(LayoutInflater.from(requireContext()), null))
		)
		// The same span count feeds the layout manager and the spacing decoration, so gaps line up
		// with the columns.
		val spanCount = requireContext().resources.getInteger(R.integer.spanCount)
		val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
		binding.recyclerView.apply {
			layoutManager = gridLayoutManager
			val spacingPx = requireContext().resources.getDimension(R.dimen.grid_spacing).toInt()
			addItemDecoration(GridSpacingDecoration(spanCount, spacingPx))
			adapter = mAdapter
		}
		binding.btnCancel.setOnClickListener(this)
		binding.btnCreate.setOnClickListener(this)
		viewModel.requestResult.observe(viewLifecycleOwner, ShortcutObserver(this, 1).observer)

		viewModel.coursesResult.observe(viewLifecycleOwner, ShortcutObserver(this, 0).observer)

		// Runs after each new list, so items that arrive already selected enable Create;
		// updateCreateEnabled needs the list to be non-null.
		viewModel.coursesLiveData.observe(viewLifecycleOwner) { courses ->
			mAdapter.submitList(courses)
			viewModel.updateCreateEnabled()
		}


		viewModel.shortcutResult.observe(viewLifecycleOwner, ShortcutObserver(this, 2).observer)

		// Collection pauses below STARTED; canCreate holds its latest value, so the button catches
		// up on restart.
		lifecycleScope.launchWhenStarted {
			viewModel.canCreate.collect { enabled ->
				binding.btnCreate.isEnabled = enabled
			}
		}

		val model = viewModel
		// Each Unit sent to coursesRequest makes switchMap load the course list again.
		model.viewModelScope.launch {
			model.coursesRequest.value = Unit
		}

		binding.btnCancel.setButtonTitle(getString(R.string.cancel))
	}


	override fun onClick(view: View?) {
		when (view?.id) {

			R.id.btn_cancel -> {
				popDestination()
			}

			R.id.btn_create -> {
				// Sends the ids of the selected courses, or an empty list if no courses are
				// loaded.
				viewModel.requestLiveData.value = CreateDeleteShortCutRequest(viewModel.coursesLiveData.value?.filter { it.isSelected }?.map { it.courseId }.orEmpty())
				val map = hashMapOf<String, Any>()
				// With selected titles A and B this sends shortcut_count 2, shortcut_subject_1 A
				// and shortcut_subject_2 B. With none selected, the range 0..-1 is empty and only
				// the count 0 is sent.
				map["shortcut_count"] = viewModel.getSelectedTitles().size
				for (i in 0..viewModel.getSelectedTitles().size -1){
					map["shortcut_subject_${i+1}"] = viewModel.getSelectedTitles()[i]
				}
				trackEvent("shortcut_created",map)
			}
		}
	}

	/**
	 * A tap publishes the course and toggles its selection, which enables or disables Create.
	 */
	private val itemClickListener = IndexedObjectListener { position, item ->
		viewModel.toggleLiveData.value = item as CourseItem
		// Flips the flag on the shared item, so the list and getSelectedTitles both see the
		// change.
		item.isSelected = !item.isSelected
		// Only the tapped row is redrawn.
		mAdapter.notifyItemChanged(position)
		viewModel.updateCreateEnabled()
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}

}
