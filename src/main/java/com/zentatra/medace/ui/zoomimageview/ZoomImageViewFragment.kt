/*
 * Shows one image, loaded from the URL in the navigation arguments, with a close button that pops
 * the back stack. The screen has no view model, so getViewModel returns null. bindingInflater
 * returns the shared ZoomImageViewInflater kept in screenConfig.
 */
package com.zentatra.medace.ui.zoomimageview

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import databinding.ZoomImageViewBinding
import utils.loadImage
import app.zoomimage.HiltZoomBaseFragment
import app.zoomimage.ZoomImageViewFragmentArgs
import app.zoomimage.ZoomImageViewInflater

class ZoomImageViewFragment : HiltZoomBaseFragment<ZoomImageViewBinding>() {
    val screenConfig = ZoomImageViewInflater

    val args by navArgs<ZoomImageViewFragmentArgs>()

    override val bindingInflater get() = screenConfig

    override fun initViews() {
        setupToolbar()
        binding.imgZoom.loadImage(args.imgUrl)
        // popBackStack returns to the destination that opened this screen.
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }

    // This screen has no view model of its own
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        const val defaultPosition = 0
    }
}
