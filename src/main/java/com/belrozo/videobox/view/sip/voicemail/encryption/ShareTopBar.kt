/*
 * Top bar for approving a share: cancel closes the page and approve calls viewModel.approve().
 * During loading, cancel is disabled and approve is replaced by a loading indicator. During
 * submitting, only approve is disabled. Both observers are tied to the fragment's view lifecycle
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

class ShareTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val cancelButton: Button
    private val approveButton: Button
    private val loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_share_top_bar, this)
        cancelButton = findViewById(R.id.btnCancel)!!
        cancelButton.setOnClickListener(this)

        approveButton = findViewById(R.id.btnApprove)!!
        approveButton.setOnClickListener(this)

        loadingView = findViewById(R.id.ivReviewLoading)!!

        initViewModel()
    }

    private fun initViewModel() {
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) { loading ->
            cancelButton.isEnabled = !loading
            if (loading) {
                // INVISIBLE keeps the approve button's space in the layout, while cancel stays
                // visible but disabled.
                approveButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                approveButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }

        viewModel.submitting.observe(confirmFragment.viewLifecycleOwner) { loading ->
            approveButton.isEnabled = !loading
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                confirmFragment.closePage()
            }

            R.id.btnApprove -> {
                viewModel.approve()
            }
        }
    }
}
