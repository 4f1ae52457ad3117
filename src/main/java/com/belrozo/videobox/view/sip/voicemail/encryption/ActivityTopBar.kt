/*
 * A top bar with Cancel and Revoke buttons for a confirm page, driven by an EncryptDataViewModel.
 * Construction inflates the layout, wires both buttons to this listener and subscribes to two
 * view-model states on the fragment's view lifecycle. The fragment's view must therefore already
 * exist when the bar is built. The processing state swaps Revoke for a spinner, and the loading
 * state together with the count from setCount decides whether Revoke is enabled.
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

class ActivityTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val cancelButton: Button
    private val revokeButton: Button
    private val loadingView: ImageView
    private var count: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_activity_top_bar, this)
        cancelButton = findViewById<Button>(R.id.btnCancel)!!.apply { setOnClickListener(this@ActivityTopBar) }
        revokeButton = findViewById<Button>(R.id.btnRevoke)!!.apply { setOnClickListener(this@ActivityTopBar) }
        loadingView = findViewById<ImageView>(R.id.ivReviewLoading)!!
        initViewModel()
    }

    private fun initViewModel() {
        // While processing, Cancel is disabled and Revoke turns invisible but keeps its layout
        // space while the spinner runs.
        viewModel.getProcessingState().observe(confirmFragment.viewLifecycleOwner) { isLoading ->
            cancelButton.isEnabled = !isLoading
            if (isLoading) {
                revokeButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                revokeButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }
        viewModel.getLoadingState().observe(confirmFragment.viewLifecycleOwner) { revoking ->
            updateRevokeEnabled(revoking)
        }
    }

    override fun setCount(count: Int) {
        this.count = count
        // A loading state that has no value yet counts as not revoking.
        updateRevokeEnabled(viewModel.getLoadingState().value ?: false)
    }

    private fun updateRevokeEnabled(revoking: Boolean) {
        // For example, count 3 while revoking leaves the button disabled, and count 0 disables it
        // in any state.
        revokeButton.isEnabled = this.count > 0 && !revoking
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCancel -> confirmFragment.closePage()
            R.id.btnRevoke -> {
                val ids = confirmFragment.getSelectedIdentityNames()
                // An empty selection sends nothing to the view model.
                if (ids.isNotEmpty()) {
                    viewModel.revokeIdentities(ids)
                }
            }
        }
    }

}
