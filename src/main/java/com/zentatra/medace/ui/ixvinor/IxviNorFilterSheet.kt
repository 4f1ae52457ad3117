/*
 * Shows a bottom sheet listing faculty members for a filter. When the list is ready, it asks
 * BelriToViewModel to load faculties and routes facultiesResult through FragmentCallback to
 * onResult. onResult optionally puts an "All" entry first and marks the faculty passed in the
 * navigation arguments. Tapping an entry stores it in the view model, returns it as the
 * "faculty_filter" navigation result and dismisses the sheet.
 */
package com.zentatra.medace.ui.ixvinor

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import com.zentatra.medace.R
import data.resource.Resource
import data.resource.ResultStatus
import com.zentatra.medace.data.room.entities.TpUser
import com.zentatra.medace.ui.belrito.BelriToViewModel
import app.binding.IxviNorFilterItemBinding
import ixvinor.IxviNorFilterSheetArgs
import ixvinor.HiltBindingSheet
import app.ui.tpuser.TpUserAdapterDelegate
import util.setNavigationResult

class IxviNorFilterSheet : HiltBindingSheet<TpUser, IxviNorFilterItemBinding>(), FragmentCallback.SuccessReceiver {

    @get:JvmName("getBelriToViewModel")
    val viewModel: BelriToViewModel by viewModels(ownerProducer = { this })
    override fun getBaseViewModel(): BaseViewModel = this.viewModel

    private val filterViewModel by navArgs<IxviNorFilterSheetArgs>()

    override fun createAdapterDelegate(): BindingViewHolder = TpUserAdapterDelegate(
        IxviNorFilterItemBinding.inflate(
            LayoutInflater.from(requireContext()),
            null
        )
    )

    override fun onRecyclerViewReady() {
        viewModel.loadFaculties()

        viewModel.facultiesResult.observe(viewLifecycleOwner, FragmentCallback(this).successObserver)
    }


    /** The faculty list arrived: "All" first when asked for, the faculty the feed shows marked. */
    override fun onResult(value: Any?) {
        // A null or non-Resource value is ignored, and so are LOADING and ERROR, which leave the
        // current list as it is.
        val resource = value as? Resource<*> ?: return
        if (resource.status != ResultStatus.SUCCESS) return
        // If the data is not a list, this gives an empty list, and any element that is not a
        // TpUser is dropped.
        val faculty = (resource.data as? List<*>)?.filterIsInstance<TpUser>().orEmpty()
        val all = TpUser(userid = "", name = getString(R.string.all), course = "")
        // Selection is matched on userid. For example, with showAll true, faculty A and B, and B
        // in the arguments, the list becomes All, A, B with only B marked.
        submitList((if (filterViewModel.showAll) listOf(all) + faculty else faculty)
            .map { it.copy(isSelected = it.userid == filterViewModel.faculty.userid) })
    }

    override fun onItemClicked(item: Any) {
        // An item that is not a TpUser throws ClassCastException here.
        val t = item as TpUser
        viewModel.selectedFaculty.value = t
        setNavigationResult("faculty_filter", t)
        dismiss()
    }
}
