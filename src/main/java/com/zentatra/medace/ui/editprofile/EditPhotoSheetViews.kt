package com.zentatra.medace.ui.editprofile

import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.databinding.FragmentBaseListBottomSheetBinding

/** The sheet's list under the name the edit-photo sheet uses. */
val FragmentBaseListBottomSheetBinding.recyclerView: RecyclerView
    get() = rvList
