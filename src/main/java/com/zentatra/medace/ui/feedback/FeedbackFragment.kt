/*
 * Runs the feedback screen, where a rating bar, a comments box and a submit button are each given
 * a listener that receives this fragment, and a counter whose value decides whether submit is
 * enabled. The submit outcome arrives through the view model's resultLiveData, which
 * FragmentCallback forwards to onResult. On success a thank-you dialog closes the screen, and on
 * error its message is shown. The video from the navigation arguments is published as a navigation
 * result as soon as the views are set up.
 */
package com.zentatra.medace.ui.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import app.dialog.DialogHelper
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import com.zentatra.medace.R
import app.binding.FragmentFeedbackBinding
import app.feedback2.FeedbackBindingFactory
import app.feedback2.FeedbackFragmentArgs
import app.feedback2.FeedbackRatingListener
import app.feedback2.HiltFeedbackFragmentBase
import inflater.Inflater
import listeners.FragmentClickListener
import util.onTextChanged
import util.setNavigationResult
import watchers.TextChangeCallback

class FeedbackFragment : HiltFeedbackFragmentBase<FragmentFeedbackBinding>(), FragmentCallback.SuccessReceiver {

    /**
     * Lazily reads FeedbackFragmentArgs from the fragment's arguments. Both args and initViews
     * read through this property.
     */
    private val videoFeedbackViewModel by navArgs<FeedbackFragmentArgs>()

    /** The screen's arguments (the video and feedback type), for the submit listener. */
    val args: FeedbackFragmentArgs
        get() = videoFeedbackViewModel

    override fun getBaseViewModel(): BaseViewModel? = null

    override val bindingInflater: Inflater<FragmentFeedbackBinding> = { inflater, parent, attach -> FeedbackBindingFactory.invoke(inflater, parent, attach) }

    val viewModel by viewModels<FeedbackViewModel>()

    var currentCount = DEFAULT_VALUE

    override fun initViews() {
        // The counter starts at 0, so submit stays disabled until updateCounter gets a positive
        // value.
        updateCounter(DEFAULT_VALUE)

        binding.ratingBar.onRatingBarChangeListener = FeedbackRatingListener(this)

        binding.etComments.onTextChanged(TextChangeCallback(this, 3))

        binding.btnSubmit.setOnClickListener(FragmentClickListener(this, 16))

        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FragmentCallback(this).successObserver
        )

        // This runs in initViews, before any submit, so the previous screen gets the video even if
        // the user leaves without sending feedback.
        setNavigationResult(
            "come_from_video_feedback", videoFeedbackViewModel.video
        )
    }


    /**
     * Formats R.string._250 with the given number and enables submit only above DEFAULT_VALUE. For
     * example, 5 shows the string formatted with 5 and enables the button, while 0 disables it.
     */
    fun updateCounter(text: Int) {
        binding.tvCount.text = getString(
            R.string._250, text
        )

        binding.btnSubmit.isEnabled = text > DEFAULT_VALUE
    }


    /** The feedback was sent: thank the user and go back. */
    override fun onResult(value: Any?) {
        // A null value returns quietly. A non-null value that is not a Resource throws
        // ClassCastException, because this is a plain cast to a nullable type.
        val resource = value as Resource<*>? ?: return
        when (resource.status) {
            ResultStatus.SUCCESS -> DialogHelper.showThankYouDialog(requireContext()) {
                ViewUtils.navigateUp(this)
            }
            ResultStatus.ERROR -> showError(null, resource.message)
            // Loading causes no change on screen, so the button and fields stay as they are until
            // SUCCESS or ERROR arrives.
            ResultStatus.LOADING -> Unit
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbarTitle(
            getString(R.string.your_feedback),
            ""
        )
        setToolbarBackButton(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
