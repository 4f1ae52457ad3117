/*
 * Top bar for revoking access: the back icon closes the page, and the revoke button sends the
 * fragment's selected identity names to viewModel.revoke. The loading observer swaps the revoke
 * button for a loading indicator and disables back. Whether revoke is enabled depends on two
 * inputs: the submitting observer and the count pushed in through updateCount.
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

class RevokeTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val backIcon: ImageView
    private val revokeButton: Button
    /**
     * Number of selected items as last reported by updateCount; while it is 0, updateRevokeEnabled
     * keeps the revoke button disabled.
     */
    private var count = 0
    private val loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_revoke_top_bar, this)
        backIcon = findViewById(R.id.icBack)!!
        backIcon.setOnClickListener(this)

        revokeButton = findViewById(R.id.btnRevoke)!!
        revokeButton.setOnClickListener(this)

        loadingView = findViewById(R.id.ivReviewLoading)!!

        initViewModel()
    }

    private fun initViewModel() {
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) { loading ->
            backIcon.isEnabled = !loading
            if (loading) {
                revokeButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                revokeButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }

        viewModel.submitting.observe(confirmFragment.viewLifecycleOwner) { loading ->
            updateRevokeEnabled(loading)
        }
    }

    override fun updateCount(value: Int) {
        count = value
        // Re-reads the current submitting value, treating null as false, so a count change
        // recomputes the state without waiting for the observer; for example, count 2 with
        // submitting unset enables revoke.
        updateRevokeEnabled(viewModel.submitting.value ?: false)
    }

    // Revoking needs at least one selected item and no submit in progress
    private fun updateRevokeEnabled(submitting: Boolean) {
        revokeButton.isEnabled = count > 0 && submitting == false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.icBack -> {
                confirmFragment.closePage()
            }

            R.id.btnRevoke -> {
                // The names are read from the fragment at tap time, not derived from count.
                viewModel.revoke(confirmFragment.getSelectedIdentityNames())
            }
        }
    }
}
