/*
 * Shows one faculty member's details from the navigation argument facultyItem: a picture, the
 * name, the course and a description. initViews fills the views, and onViewCreated puts the same
 * name in the toolbar, both reading through the navArgs delegate.
 */
package com.zentatra.medace.ui.account.faculty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FacultyDetailsBinding
import faculty.FacultyBaseFragment
import app.faculty.FacultyDetailsFragmentArgs
import utils.loadImage
import utils.toHtml

@AndroidEntryPoint
class FacultyDetailsFragment : FacultyBaseFragment<FacultyDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FacultyDetailsBinding
        get() = FacultyDetailsBinding::inflate

    /**
     * Holds the navigation arguments, not a view model; they are read from the fragment's
     * arguments on first access.
     */
    val detailsViewModel: FacultyDetailsFragmentArgs by navArgs()

    override fun initViews() {
        // The icon value is appended to a fixed host prefix, and the same placeholder drawable is
        // passed for both drawable arguments of loadImage.
        val imageLink = "https://cdn.example/" + detailsViewModel.facultyItem.icon
        binding.ivFaculty.loadImage(
            imageLink,
            R.drawable.ic_image_placeholder,
            R.drawable.ic_image_placeholder
        )
        binding.tvFacultyName.text = detailsViewModel.facultyItem.name
        binding.tvCourse.text = detailsViewModel.facultyItem.course
        val desc = detailsViewModel.facultyItem.desc
        // A null or empty description gives an empty text; otherwise desc is converted with toHtml
        // before display.
        binding.tvDescription.text = if (!desc.isNullOrEmpty()) {
            detailsViewModel.facultyItem.desc.toString().toHtml()
        } else {
            ""
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        setToolbarTitle(detailsViewModel.facultyItem.name, "")
    }
}
