/*
 * Shows one multiple-choice question taken from the navigation arguments and lists its options
 * through ItemListAdapter. The first tapped option is locked in the shared OptionSelection, every
 * option is marked correct, wrong or unmarked, and an McqAnswerRequest is written into the view
 * model's mutableState. The derived questionState is observed with this fragment as receiver, and
 * a successful result reveals the explanation HTML in a web view.
 */
package com.zentatra.medace.ui.mcq

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.ui.base.ItemActionHandler
import app.callbacks.FragmentCallback
import ui.clicklistener.DispatchClickListener
import com.zentatra.medace.R
import app.binding.ExplanationBinding
import app.binding.ItemMcqBinding
import app.mcq.adapter.McqOptionDelegate
import mcq.BaseMcqFragment
import app.mcq.MCQClickListener
import app.mcq.MCQFragmentArgs
import selection.OptionSelection
import adapter.ItemAction
import com.zentatra.medace.api.home.MCQOption
import com.zentatra.medace.api.mcq.McqAnswerRequest
import data.resource.Resource
import data.resource.ResultStatus
import app.ui.touch.TouchListener
import utils.hide
import utils.loadImage
import utils.show

class MCQFragment : BaseMcqFragment<ExplanationBinding>(), ItemActionHandler.Receiver,
    FragmentCallback.Receiver {

    private val viewModel: MCQViewModel by viewModels()
    private lateinit var mcqOptionsAdapter: ItemListAdapter
    lateinit var mcqHolder: McqOptionDelegate
    private val navArgs: MCQFragmentArgs by navArgs()
    private val optionClickListener =
        ItemActionHandler(this, 4)

    val mcqArgs: MCQFragmentArgs get() = navArgs

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ExplanationBinding get() = ExplanationBinding::inflate

    override fun getProgressBar(): View {
        return binding.layoutProgress.root
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViews() {
        binding.tvQuestion.text = mcqArgs.mcq.question.text
        if (mcqArgs.mcq.question.url.isNullOrEmpty())
            binding.ivMcqTitleImage.hide()
        else {
            binding.ivMcqTitleImage.show()
            binding.ivMcqTitleImage.loadImage(mcqArgs.mcq.question.imgUrl)
        }

        // One delegate is built from a freshly inflated item binding with no parent, and it is
        // told whether the question came from TP.
        mcqHolder =
            McqOptionDelegate(
                ItemMcqBinding.inflate(LayoutInflater.from(requireContext()), null),
                mcqArgs.isFromTp
            )
        mcqOptionsAdapter = ItemListAdapter(optionClickListener, mcqHolder)
        binding.rvOptions.adapter = mcqOptionsAdapter

        // Reset the shared option selection state
        OptionSelection.isAnswered = false
        OptionSelection.selectedOption = null
        // map returns the same option objects with their marks cleared, so options carried in the
        // arguments show no mark left over from an earlier answer.
        mcqOptionsAdapter.submitList(mcqArgs.mcq.options.map {
            it.isCorrectAnswer = null;it
        })

    }

    override fun trackCurrentScreen() {
        viewModel.logScreen("MCQ")
    }

    /**
     * Does nothing unless the question came from TP and has a reference. It fills the binding
     * passed in, not necessarily this fragment's own binding.
     */
    fun bindReference(binding: ExplanationBinding) {
        if (mcqArgs.isFromTp) {
            mcqArgs.mcq.ref?.let { ref ->
                binding.referenceBinding.root.show()
                binding.referenceBinding.tvTitle.text = ref.text
                binding.referenceBinding.ivReference.loadImage(
                    mcqArgs.mcq.ref?.refImageURL ?: "",
                    R.drawable.ic_image_placeholder,
                    R.drawable.ic_image_placeholder
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar(true)
        setToolbarTitle(requireContext().getString(R.string.mcq_of_the_day), "")

        binding.ivMcqTitleImage.setOnClickListener(MCQClickListener(this, 0))
        binding.btnHelp.setOnClickListener(DispatchClickListener(3, binding, this))
        binding.referenceBinding.ivReference.setOnClickListener(
            MCQClickListener(
                this,
                1
            )
        )

        binding.scrollView.setOnTouchListener(TouchListener(this, 1))
        // Results of the answer request arrive through this observer.
        viewModel.questionState.observe(
            viewLifecycleOwner, FragmentCallback(this).observer
        )

    }


    /**
     * A tapped option is the answer: it is remembered, sent to the server, and the options are
     * marked right or wrong against the question's correct option.
     */
    override fun onItemAction(kind: Int, action: ItemAction, item: Any?, position: Int) {
        // Items that are not MCQOption are ignored.
        val option = item as? MCQOption ?: return
        // Only the first tap counts. Later taps return here until initViews resets the shared
        // selection.
        if (OptionSelection.isAnswered) return
        OptionSelection.isAnswered = true
        OptionSelection.selectedOption = option
        viewModel.isAnswered = true
        val mcq = mcqArgs.mcq
        mcqOptionsAdapter.submitList(mcq.options.map {
            // Example: correctOption is "B" and the user taps A among A, B, C. Then B is true, A
            // is false and C is null. Tapping B itself makes it true, because the correct branch
            // is checked first. An option matches by its key or by its text.
            it.isCorrectAnswer = when {
                it.optKey == mcq.correctOption || it.option == mcq.correctOption -> true
                it == option -> false
                else -> null
            }
            it
        })
        // The options are the same objects changed in place, so a full refresh forces their marks
        // to be redrawn.
        mcqOptionsAdapter.notifyDataSetChanged()
        // The question id falls back from mcqId to id, and the answer falls back from optKey to
        // the option text. Setting the value is what starts questionState.
        viewModel.mutableState.value = McqAnswerRequest(mcq.mcqId ?: mcq.id ?: "", option.optKey ?: option.option ?: "")
    }

    /** The answer was recorded: the explanation is shown. */
    override fun onValueChanged(value: Any?) {
        // Values that are not a Resource are ignored, and statuses other than SUCCESS change
        // nothing here.
        val resource = value as? Resource<*> ?: return
        if (resource.status == ResultStatus.SUCCESS) {
            binding.mcqExplanationGroup.show()
            // The explanation is loaded as HTML with no base URL.
            binding.explanationWebView.loadDataWithBaseURL(null, mcqArgs.mcq.explanation, "text/html", "utf-8", null)
        }
    }
}
