/*
 * Top bar for an update alert with an approve button and a something-is-wrong button. Approve
 * calls viewModel.revoke(null), and the other button opens a new confirm page for
 * viewModel.selectedItem, picking the start path by network connectivity. Three observers drive
 * the state: loading hides approve behind a loading indicator, submitting disables both buttons,
 * and hasCanRevoked shows or removes the something-is-wrong button.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import us.zoom.proguard.ConfirmTopBar
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.EncryptDataResult
import us.zoom.proguard.EncryptDataViewModel
import us.zoom.proguard.LoadingAnimator
import us.zoom.videomeetings.R

class UpdateAlertTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val approveButton: Button
    private val wrongButton: Button
    private val loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_update_alert_top_bar, this)
        approveButton = findViewById(R.id.btnApprove)!!
        approveButton.setOnClickListener(this)

        wrongButton = findViewById(R.id.btnSomethingIsWrong)!!
        wrongButton.setOnClickListener(this)

        loadingView = findViewById(R.id.ivReviewLoading)!!

        initViewModel()
    }

    private fun initViewModel() {
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) { loading ->
            wrongButton.isEnabled = !loading
            if (loading) {
                approveButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                approveButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }

        viewModel.submitting.observe(confirmFragment.viewLifecycleOwner) { loading ->
            approveButton.isEnabled = !loading
            wrongButton.isEnabled = !loading
        }

        viewModel.hasCanRevoked.observe(confirmFragment.viewLifecycleOwner) { hasCanRevoked ->
            wrongButton.visibility = if (hasCanRevoked) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApprove -> {
                // Passes null instead of a list of selected names.
                viewModel.revoke(null)
            }

            R.id.btnSomethingIsWrong -> {
                // With no selected item, the tap does nothing.
                viewModel.selectedItem?.let {
                    val event = EncryptDataResult.Info(viewModel.pageType, it)
                    // When connected, the page starts through the fragment's parent; when offline,
                    // it starts from the fragment itself, with the same event in both cases.
                    if (ConnectivityUtil.isConnected(context)) {
                        ZMEncryptDataConfirmFragment.startFromParent(confirmFragment, event)
                    } else {
                        ZMEncryptDataConfirmFragment.startFromFragment(confirmFragment, event)
                    }
                }
            }
        }
    }
}
