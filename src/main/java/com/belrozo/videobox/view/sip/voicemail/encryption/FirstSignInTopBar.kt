/*
 * Shows one confirm button for the first-sign-in step of the encrypted-data confirm flow and sends
 * its tap to viewModel.confirm(). While viewModel.loading is true, the button is hidden and a
 * loading indicator runs in its place. The observer is tied to the fragment's view lifecycle
 * owner, so the bar must be built while that owner exists.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import us.zoom.proguard.ConfirmTopBar
import us.zoom.proguard.EncryptDataViewModel
import us.zoom.proguard.LoadingAnimator
import us.zoom.videomeetings.R

class FirstSignInTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val okayButton: Button
    private val loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_first_sign_in_top_bar, this)
        // The !! makes construction throw if the inflated layout has no view with this id.
        okayButton = findViewById(R.id.btnOkay)!!
        okayButton.setOnClickListener(this)
        loadingView = findViewById(R.id.ivReviewLoading)!!
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // INVISIBLE rather than GONE keeps the button's space, so the bar's layout does
                // not shift while loading.
                okayButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                okayButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOkay -> {
                viewModel.confirm()
            }
        }
    }
}
