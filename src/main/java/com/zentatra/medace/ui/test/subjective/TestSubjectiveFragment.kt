/*
 * Runs a paged subjective test screen: it shows one question at a time from the shared view
 * model's questionMap, saves the typed HTML answer and moves forward or back. Questions arrive in
 * pages: initViews resets the counters and requests page 0, and navigateQuestion requests a new
 * page only when the target question is not already cached. Clicks and LiveData results are handed
 * to helper listener and observer classes, each built with this fragment and a kind number, and
 * they call back into the public methods here. The view model belongs to the nav_test_subjective
 * graph, so its counters and cached questions are shared with the other screens of that graph,
 * such as the times-up dialog.
 */
package com.zentatra.medace.ui.test.subjective

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zentatra.medace.R
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.binding.SubjectiveBinding
import app.constants.DrawablePosition
import androidx.core.text.HtmlCompat
import api2.ImageFileUtils
import filters.hide
import filters.setDrawable
import filters.setUnderlinedText
import filters.show
import app.test.subjective.AnswerTextWatcher
import app.test.subjective.SubjectiveAnswerUpdate
import app.test.subjective.TestSubjectiveClickListener
import ui.clicklistener.DispatchClickListener
import app.test.subjective.HiltSubjectiveFragmentBase
import app.test.subjective.McqSaveRequestUpdate
import app.test.subjective.PermissionResultCallback
import app.test.subjective.ReviewListPageUpdate
import app.test.subjective.SubjectiveTestCallback
import app.test.subjective.TestSubjectiveFragmentArgs
import app.pelviren.internal.DismissObserver
import app.pelviren.internal.asBlock
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

/**
 * Hilt injection here makes defaultViewModelProviderFactory a Hilt factory, which is what builds
 * the injected TestSubjectiveViewModel below.
 */
@AndroidEntryPoint
class TestSubjectiveFragment : HiltSubjectiveFragmentBase<SubjectiveBinding>() {

    /**
     * The "close the test?" confirmation, kept so it can be dismissed with the screen.
     */
    var permissionLauncher: AlertDialog? = null

    /**
     * The photo dialog (take a photo, pick from the gallery, cancel); its rows and the activity
     * results dismiss it.
     */
    var settingsLauncher: AlertDialog? = null

    /**
     * Set at the end of initViews to a content Uri for a newly created image file; reading it
     * before initViews throws UninitializedPropertyAccessException.
     */
    lateinit var photoUri: Uri

    /**
     * Without the rename, the property's getter would be getViewModel(), the same JVM signature as
     * the getViewModel() override below.
     */
    @get:JvmName("getTestSubjectiveViewModel")
    val viewModel: TestSubjectiveViewModel by navGraphViewModels(R.id.nav_test_subjective) {
        // The instance lives as long as the nav_test_subjective back stack entry, so it outlasts
        // this fragment's view.
        defaultViewModelProviderFactory
    }

    /**
     * Scoped to this fragment alone, unlike the graph-scoped test view model.
     */
    private val submitViewModel: SubmitTestViewModel by viewModels()

    /**
     * Retrieves the navigation arguments passed to the fragment.
     */
    val args: TestSubjectiveFragmentArgs by navArgs()

    /**
     * navigateQuestion adds one to currentQuestion when this is true and subtracts one when it is
     * false.
     */
    var isNextDirection = true

    /**
     * True when the last move was made with Next; a save on the last question then leaves for
     * the submit dialog instead of moving on.
     */
    val isClickNextButton: Boolean
        get() = isNextDirection

    /**
     * The launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is created. Each one gets a distinct kind for PermissionResultCallback:
     * 0 camera permission, 1 media permission, 2 photo taken, 3 file picked.
     */
    val cameraLauncher: ActivityResultLauncher<Array<String>> =
        register(ActivityResultContracts.RequestMultiplePermissions(), 0)

    val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        register(ActivityResultContracts.RequestMultiplePermissions(), 1)

    /**
     * Takes a photo into photoUri.
     */
    val galleryLauncher: ActivityResultLauncher<Uri> = register(ActivityResultContracts.TakePicture(), 2)

    /**
     * Opens the document picker for the given MIME types.
     */
    val cropLauncher: ActivityResultLauncher<Array<String>> = register(ActivityResultContracts.OpenDocument(), 3)

    /**
     * The generic signature lets one helper cover every contract: the permission map,
     * TakePicture's Boolean and OpenDocument's Uri all pass unchanged to
     * PermissionResultCallback.onActivityResult.
     */
    private fun <I, O> register(contract: ActivityResultContract<I, O>, kind: Int): ActivityResultLauncher<I> {
        val callback = PermissionResultCallback(this, kind)
        return registerForActivityResult(contract) { result -> callback.onActivityResult(result) }
    }

    /**
     * The shared test view model, under the names the screen's listeners use.
     */
    override fun getViewModel(): TestSubjectiveViewModel = viewModel

    fun getSubjectiveViewModel(): TestSubjectiveViewModel = viewModel

    val subjectiveTestViewModel: TestSubjectiveViewModel
        get() = viewModel

    /**
     * submitViewModel is private, so helper classes reach it through this accessor.
     */
    fun getSubmitTestViewModel(): SubmitTestViewModel = submitViewModel

    fun getNavArgs(): TestSubjectiveFragmentArgs = args

    /**
     * Initializes the binding inflater for the fragment's view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubjectiveBinding
        get() = SubjectiveBinding::inflate

    /**
     * Initializes the fragment's UI components, sets up listeners, and prepares initial states.
     */
    override fun initViews() {
        with(viewModel) {
            isTimerRunning = false
            // Questions are numbered from 1, while progressIndex counts the steps taken from the
            // first question, starting at 0.
            currentQuestion = DEFAULT_INDEX + 1 // Start with first question (index 1)
            totalQuestions = DEFAULT_INDEX
            progressIndex = DEFAULT_INDEX

            // For question 1, 1 % 5 is not 0, so pageCount becomes 1 / 5 = 0 and the first request
            // asks for page 0.
            updatePageCount(currentQuestion)
        }
        // Must follow updatePageCount, because the request reads pageCount.
        fetchReviewList()
        binding.header.txtTimer.show()
        // CUSTOM tests use the bookmark icon instead of mark-for-review; every other test type
        // hides the notes icon and shows mark-for-review with the unfilled star.
        if (args.testType == TestOfferingType.CUSTOM) {
            binding.footer.ivBookmark.show()
            binding.footer.txtMarkForReview.hide()
        } else {
            binding.footer.ivCreateNotes.hide()
            binding.footer.txtMarkForReview.show()
            binding.footer.txtMarkForReview.setDrawable(DrawablePosition.LEFT, R.drawable.ic_star_blue)
            binding.footer.txtMarkForReview.text = getString(R.string.mark_for_review)
        }

        with(binding) {
            // Action 10 shows or hides the model answer.
            tvShowHideAnswer.setOnClickListener(
                DispatchClickListener(10, this@TestSubjectiveFragment, this@with)
            )

            header.run {
                // Close asks before leaving; the grid icon opens the question grid.
                innerLayout.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 1))
                extraView.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 2))
            }

            // Each footer control gets its own listener kind, which TestSubjectiveClickListener
            // uses to choose the action.
            footer.run {
                btnPrevious.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 3))
                primaryButton.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 4))
                txtMarkForReview.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 5))
                ivBookmark.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 6))
            }

            // Matches the hidden state that toggleAnswerVisibility(false) restores.
            tvShowHideAnswer.setUnderlinedText(getString(R.string.show_answer))
        }

        // getUriForFile only works if the authority matches a FileProvider declared in the
        // manifest. Each call to initViews creates a new image file.
        val uri =
            FileProvider.getUriForFile(
                requireContext(),
                "com.zentatra.medace.provider.GenericFileProvider",
                ImageFileUtils.createImageFile(requireContext())
            )
        photoUri = uri
    }

    /**
     * Returns the base ViewModel for the fragment.
     *
     * @return The base ViewModel instance.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        /**
         * Default index used for initialization.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Updates the bookmark icon based on whether a bookmark ID is present.
         *
         * @param subjectiveFragment Fragment whose bookmark icon is updated.
         * @param subjective Question whose bookmark ID is checked.
         */
        fun updateBookmarkIcon(
            subjectiveFragment: TestSubjectiveFragment,
            subjective: QuestionSubjectiveList?
        ) {
            // A null question, a null bmkId or an empty bmkId all show the unfilled icon.
            subjectiveFragment.run {
                if (subjective?.bmkId?.isNotEmpty() == true) {
                    binding.footer.ivBookmark.setBackgroundResource(R.drawable.ic_bookmark_filled_blue)
                } else {
                    binding.footer.ivBookmark.setBackgroundResource(R.drawable.ic_bookmark_unfilled)
                }
            }
        }
    }

    fun submitAnswer() {
        viewModel.run {
            // Does nothing if the current question is not cached.
            val subjective = questionMap[currentQuestion]
            subjective?.run {
                val enteredAnswer = binding.answerEditor.binding.editor.html
                when {
                    // An unchanged, non-empty answer skips the save request entirely. For example,
                    // if the stored answer and the editor both hold "<p>a</p>", the screen moves
                    // on without a network call. An empty editor always takes the save path.
                    enteredAnswer.isNotEmpty() && enteredAnswer == userAnswer -> {
                        navigateQuestion()
                        // Leaves the inner run block, so no request is built.
                        return@run
                    }

                    else ->
                        this.userAnswer = enteredAnswer

                }
                val model = viewModel
                // The fifth argument is true when the answer is empty, so a blank answer is still
                // saved, marked as empty.
                val request = PelviRenSaveRequest(
                    this.userAnswer,
                    args.courseId,
                    this.guess,
                    this.markedView,
                    this.userAnswer.isEmpty(),
                    this.pblockid
                )
                // Launched in viewModelScope, so the save is not cancelled when this fragment's
                // view is destroyed.
                model.viewModelScope.launch(block = asBlock(McqSaveRequestUpdate(model, request, null)))
            }
        }
    }

    fun fetchReviewList() {
        val model = viewModel
        // Asks for pageSize questions of page pageCount; callers must update pageCount first.
        val request = TestMCQsReviewListRequest(
            args.blockId,
            viewModel.getSelectedProduct(),
            args.seqId,
            viewModel.pageCount,
            viewModel.pageSize
        )
        model.viewModelScope.launch(block = asBlock(ReviewListPageUpdate(model, request, null)))
    }

    fun showQuestion(subjective: QuestionSubjectiveList) {
        binding.scrollViewMain.fullScroll(View.FOCUS_UP)

        binding.run {
            // Builds the title from the current and total counts, for example "3/10".
            header.titleText.text = "" + viewModel.currentQuestion.toString() + "/" + viewModel.totalQuestions
            questionText.text = subjective.questionText
            val userAnswer = subjective.userAnswer
            // The editor is cleared first so the previous question's answer never carries over to
            // a question with no saved answer.
            answerEditor.binding.editor.clearHtml()
            // Both buttons start enabled only when an answer is saved; the previous button's state
            // may be changed again further down.
            footer.primaryButton.isEnabled = !userAnswer.isNullOrEmpty()
            footer.btnPrevious.isEnabled = !userAnswer.isNullOrEmpty()
            if (!userAnswer.isNullOrEmpty()) {
                answerEditor.binding.editor.fromHtml(userAnswer)
            }
        }

        binding.footer.root.show()
        updateMarkForReview(subjective)
        with(viewModel) {
            val context = requireContext()
            // The primary button reads Submit on the last question and Next on every other
            // question.
            binding.footer.primaryButton.text = if (currentQuestion == totalQuestions)
                context.getString(R.string.tests_submit)
            else context.getString(R.string.next)
            // Manage previous button visibility based on question progress
            with(binding.footer.btnPrevious) {
                // For example, at progressIndex 0 the button is hidden. After one Next,
                // progressIndex is 1 and the button is still hidden, so with more than one
                // question it is shown and enabled. From then on it is enabled whenever
                // progressIndex is at least 1.
                when {
                    progressIndex == 0 -> hide()
                    visibility != View.VISIBLE && totalQuestions > 1 -> {
                        show()
                        isEnabled = true
                    }

                    else -> isEnabled = progressIndex >= 1
                }
            }
        }
    }

    fun navigateQuestion() {
        viewModel.run {
            toggleAnswerVisibility(false)
            // progressIndex and currentQuestion move together, so within this file progressIndex
            // stays equal to currentQuestion - 1.
            currentQuestion = if (isNextDirection) {
                progressIndex += 1
                currentQuestion + 1
            } else {
                progressIndex -= 1
                currentQuestion - 1
            }
            // An uncached question triggers a page fetch instead. For example, going from 5 to 6
            // sets pageCount to 6 / 5 = 1 and requests page 1.
            if (!questionMap.containsKey(currentQuestion)) {
                updatePageCount(currentQuestion)
                fetchReviewList()
            } else {
                (viewModel.questionMap[viewModel.currentQuestion])?.let { subjective ->
                    showQuestion(subjective)
                }
            }
        }
    }

    fun toggleAnswerVisibility(shouldShowResult: Boolean) {
        // If the current question is not cached, the answer view is shown but its text is left
        // unchanged.
        if (shouldShowResult) with(binding) {
            tvShowHideAnswer.text = getString(R.string.hide_answer)
            webShowAnswer.show()
            (viewModel.questionMap[viewModel.currentQuestion])?.let {
                webShowAnswer.text = HtmlCompat.fromHtml(it.correctAnswer, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            binding.webShowAnswer.hide()
            binding.tvShowHideAnswer.text = getString(R.string.show_answer)
        }
    }

    fun updateMarkForReview(subjective: QuestionSubjectiveList) {
        val iconRes = if (subjective.markedView) R.drawable.ic_star_filled_blue
        else R.drawable.ic_star_blue

        binding.footer.txtMarkForReview.setDrawable(DrawablePosition.LEFT, iconRes)

        val displayText = if (subjective.markedView) {
            getString(R.string.marked_for_review)
        } else {
            getString(R.string.mark_for_review)
        }

        binding.footer.txtMarkForReview.text = displayText
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Deletes only the files directly inside filesDir/upload, where getStorageLocation places
        // camera photos. The result of each delete is ignored.
        val uploadDir = File(requireContext().filesDir, "upload")
        if (uploadDir.exists()) {
            uploadDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView and are
            // not stacked when the view is created again.
            reviewList.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 5).observer)
            bookmarkState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 3).observer)
            timerState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 1).observer)
            errorState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 6).observer)
            submitViewModel.submitResult.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 4).observer)
            reviewState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 7).observer)
            submitState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 0).observer)
            uploadState.observe(viewLifecycleOwner, SubjectiveTestCallback(this@TestSubjectiveFragment, 2).observer)

            pageFlow.observe(viewLifecycleOwner, DismissObserver(this@TestSubjectiveFragment))
        }

        // The image toolbar reference is nullable; the image click listener is set only when the
        // reference exists.
        binding.answerEditor.refToolbarImageRef?.run {
            style.imageView.setOnClickListener(TestSubjectiveClickListener(this@TestSubjectiveFragment, 0))
        }

        val editText = binding.answerEditor.binding.editor
        // A new editor comes with each view, so the watcher is attached again each time the view
        // is created.
        editText.addTextChangedListener(AnswerTextWatcher(this@TestSubjectiveFragment))
    }

    /**
     * Removes the bookmark of the given question (after the user confirmed it); the result comes
     * back through uploadState and clears the question's bmkId.
     */
    fun removeBookmark(question: QuestionSubjectiveList?) {
        val bmkId = question?.bmkId
        // After this check, bmkId is smart-cast to a non-null String.
        if (bmkId.isNullOrEmpty()) return
        viewModel.viewModelScope.launch(block = asBlock(SubjectiveAnswerUpdate(viewModel, bmkId, null)))
    }

    override fun onDestroy() {
        // Dismisses any dialog that is still showing so it does not outlive the fragment.
        permissionLauncher?.dismiss()
        settingsLauncher?.dismiss()
        super.onDestroy()
    }
}
