/*
 * A top bar with Cancel and Confirm buttons for the data-lost confirm page, driven by an
 * EncryptDataViewModel. Construction inflates the layout, wires both buttons and observes the
 * processing state on the fragment's view lifecycle, so that view must already exist. Confirm
 * passes the view model's data-lost result to the confirm call matching fromType, and Cancel
 * closes the page.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ConfirmTopBar
import us.zoom.proguard.EncryptDataResult
import us.zoom.proguard.EncryptDataViewModel
import us.zoom.proguard.LoadingAnimator
import us.zoom.videomeetings.R

class DataLostTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel,
    val fromType: DataLostFromType
) : FrameLayout(context), ConfirmTopBar, View.OnClickListener {

    private val cancelButton: Button
    private val confirmButton: Button
    private val loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_data_lost_top_bar, this)
        cancelButton = findViewById<Button>(R.id.btnCancel)!!.apply { setOnClickListener(this@DataLostTopBar) }
        confirmButton = findViewById<Button>(R.id.btnConfirm)!!.apply { setOnClickListener(this@DataLostTopBar) }
        loadingView = findViewById<ImageView>(R.id.ivReviewLoading)!!
        initViewModel()
    }

    private fun initViewModel() {
        // While processing, Cancel is disabled and Confirm is hidden but keeps its space, with the
        // spinner running in its place.
        viewModel.getProcessingState().observe(confirmFragment.viewLifecycleOwner) { isLoading ->
            cancelButton.isEnabled = !isLoading
            if (isLoading) {
                confirmButton.visibility = View.INVISIBLE
                LoadingAnimator.start(loadingView)
            } else {
                confirmButton.visibility = View.VISIBLE
                LoadingAnimator.stop(loadingView)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnConfirm -> {
                val fetchDataLostResult = viewModel.getDataLostResult()
                // While the result is anything but Success, Confirm does nothing.
                if (fetchDataLostResult is EncryptDataResult.Success) {
                    // ACTIVITY and REVIEW each map to their own confirm call, both passing true as
                    // the second argument, and any other type is only logged.
                    if (fromType == DataLostFromType.ACTIVITY) {
                        viewModel.confirmActivityDataLost(fetchDataLostResult.getData(), true)
                    } else if (fromType == DataLostFromType.REVIEW) {
                        viewModel.confirmReviewDataLost(fetchDataLostResult.getData(), true)
                    } else {
                        ZMLog.e(TAG, "something is wrong, bad fromType: $fromType")
                    }
                }
            }
            R.id.btnCancel -> confirmFragment.closePage()
        }
    }

    companion object {
        private const val TAG = "DataLostTopBar"
    }

}
