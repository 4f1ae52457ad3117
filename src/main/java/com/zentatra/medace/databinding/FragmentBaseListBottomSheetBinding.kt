package com.zentatra.medace.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ProgressLayoutBinding

/**
 * Binding of fragment_base_list_bottom_sheet: a sheet holding one list, its handle image and a
 * progress view. Built by app.ui.base.BaseListBottomSheetBindingInflater.
 */
class FragmentBaseListBottomSheetBinding(
    val rootView: FrameLayout,
    val progressBar: ProgressLayoutBinding,
    val rvList: RecyclerView,
    val view: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
