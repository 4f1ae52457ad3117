/*
 * Routes clicks on the subjective test screen by the integer [type] each listener is built with.
 * Type 0 builds the choose-photo dialog, stores it in fragment.settingsLauncher and wires its
 * three rows to new listeners of types 7, 8 and 9. Types 7 and 8 check permissions and then either
 * open a launcher directly or request the permissions through another launcher. Types 3 and 4 move
 * between questions through submitAnswer, and the last question is saved in the view model's
 * scope. Types 5 and 6 toggle the review mark and the bookmark on the current entry of
 * questionMap.
 */
package app.test.subjective

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import api2.AppUtils
import app.binding.SubjectiveBinding
import app.compose2.ActionRunner
import app.dialog.DialogHelper
import filters.ViewUtils
import app.pelviren.internal.asBlock
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the fragment and the type, so a new instance is built for each button and
 * dialog row.
 */
class TestSubjectiveClickListener(
    val fragment: TestSubjectiveFragment,
    val type: Int
) : View.OnClickListener {
    /**
     * Any type without its own branch, including 9, falls to the else branch and only dismisses
     * the photo dialog.
     */
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                // Inflated with a null parent because the dialog supplies the container for the
                // layout.
                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_choose_photo,null,false)

                // Look up the dialog's views, failing like a generated view binding when one is missing
                val txtCancel = ViewBindings.findChildViewById(view, R.id.txtCancel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtCancel))
                val txtGallery = ViewBindings.findChildViewById(view, R.id.txtGallery) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtGallery))
                val txtTakePhoto = ViewBindings.findChildViewById(view, R.id.txtTakePhoto) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTakePhoto))
                // The layout's root view must be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                // Each row gets its own listener. Take-photo goes to 7, gallery to 8 and cancel to
                // 9, matching the branches below.
                txtTakePhoto.setOnClickListener(TestSubjectiveClickListener(fragment = fragment, type = 7))
                txtGallery.setOnClickListener(TestSubjectiveClickListener(fragment = fragment, type = 8))
                txtCancel.setOnClickListener(TestSubjectiveClickListener(fragment = fragment, type = 9))

                builder.setView(root)

                // Stored on the fragment so that type 9 and the result callback can dismiss it
                // later. A second tap replaces the reference with a new dialog.
                fragment.settingsLauncher = builder.create()
                fragment.settingsLauncher?.show()
            }
            // Keeps the returned dialog in fragment.permissionLauncher; cancelling does nothing.
            1 -> {
                // If the user confirms, SubjectiveTestAction kind 2 stops the timer and leaves.
                fragment.permissionLauncher = DialogHelper.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.yes), fragment.getString(R.string.no), fragment.getString(R.string.are_you_sure_you_want_to_close_the_test_qes),
                    { SubjectiveTestAction(fragment, 2).invoke() }, {})
            }
            2 -> {
                // Passes testType, blockId and seqId from the fragment's nav args into the bottom
                // sheet's directions.
                ViewUtils.navigate(fragment, ActionTestSubjectiveFragmentToTestSubjectiveBottomSheetFragment(fragment.getNavArgs().testType, fragment.getNavArgs().blockId, fragment.getNavArgs().seqId))
            }
            3 -> {
                // On the first question this click only sets the flag and hides the keyboard. With
                // currentQuestion 1 the check below fails, so submitAnswer is not called.
                fragment.isNextDirection = false
                AppUtils.hideKeyboard(
                    fragment.requireContext(), fragment.binding.answerEditor.binding.editor
                )

                //Submitting Answer
                if(fragment.getSubjectiveViewModel().currentQuestion > 1) fragment.submitAnswer()
            }
            4 -> {
                // With totalQuestions 10, currentQuestion 10 saves through the view model, 4 goes
                // to submitAnswer, and a value above 10 does neither.
                fragment.isNextDirection = true
                AppUtils.hideKeyboard(
                    fragment.requireContext(), fragment.binding.answerEditor.binding.editor
                )

                //Save and Submit Last Question
                if(fragment.getSubjectiveViewModel().currentQuestion == fragment.getSubjectiveViewModel().totalQuestions){
                    // Looked up by question number; if the map has no entry, nothing is saved.
                    val currentQuestion = fragment.getSubjectiveViewModel().questionMap[fragment.getSubjectiveViewModel().currentQuestion]

                    if(currentQuestion != null){
                        // This runs in viewModelScope, so the save is not cancelled when the
                        // fragment's view goes away.
                        // The answer in the editor is stored first, as submitAnswer does.
                        currentQuestion.userAnswer = fragment.binding.answerEditor.binding.editor.html
                        // isSkip comes from the stored answer: an empty HTML string from the
                        // editor marks the question as skipped.
                        fragment.getSubjectiveViewModel().viewModelScope.launch(
                            block = asBlock(
                                McqSaveRequestUpdate(
                                    fragment.getSubjectiveViewModel(),
                                    PelviRenSaveRequest(
                                        answer = currentQuestion.userAnswer,
                                        courseId = fragment.getNavArgs().courseId,
                                        isGuessed = currentQuestion.guess,
                                        isMarkedView = currentQuestion.markedView,
                                        isSkip = currentQuestion.userAnswer.isEmpty(),
                                        pblockId = currentQuestion.pblockid
                                    ),
                                    null
                                )
                            )
                        )
                    }
                }
                //Submitting Answer
                else if (fragment.getSubjectiveViewModel().currentQuestion < fragment.getSubjectiveViewModel().totalQuestions){
                    // Moves on through the fragment's own submit path, which the last question
                    // does not use.
                    fragment.submitAnswer()
                }
            }
            5 -> {
                // When questionMap has no entry for the current number, the click is ignored.
                val currentQuestionData = fragment.getSubjectiveViewModel().questionMap[fragment.getSubjectiveViewModel().currentQuestion]

                if(currentQuestionData != null){
                    // The mark is toggled on the question object held in the map first, then the
                    // object is passed to the fragment so the shown mark matches it.
                    currentQuestionData.markedView = !currentQuestionData.markedView
                    fragment.updateMarkForReview(currentQuestionData)
                }
            }
            6 -> {
                val currentQuestion = fragment.getSubjectiveViewModel().questionMap[fragment.getSubjectiveViewModel().currentQuestion]

                // TextUtils.isEmpty is also true for null, so a missing question takes the add
                // path too, sending an empty pblockid.
                if(TextUtils.isEmpty(currentQuestion?.bmkId)){
                    // BookmarkRequestUpdate's five strings fill the request's id, type, course_id, pblock_id and
                    // category: the test, the course and the question's pblockid.
                    fragment.getSubjectiveViewModel().viewModelScope.launch(
                        block = asBlock(
                            BookmarkRequestUpdate(
                                fragment.getSubjectiveViewModel(),
                                fragment.getNavArgs().blockId,
                                "",
                                fragment.getNavArgs().courseId,
                                currentQuestion?.pblockid ?: "",
                                "",
                                null
                            )
                        )
                    )
                }else{
                    // A non-empty bmkId takes this path, so removal needs confirmation; confirming
                    // hands the question to ActionRunner with action 14.
                    DialogHelper.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.yes), fragment.getString(R.string.no), fragment.getString(R.string.are_you_sure_you_want_to_remove_the_bookmark),
                        ActionRunner(action = 14, fragment = fragment, data = currentQuestion), {})
                }
            }
            7 ->{
                // Only the first entry of l_2.c is checked. When it is granted, galleryLauncher
                // opens directly with the fragment's photoUri.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), kotlin.jvm.internal.l_2.c[0]) == PackageManager.PERMISSION_GRANTED) {
                    fragment.galleryLauncher.launch(fragment.photoUri)
                } else {
                    // Otherwise the request goes through cameraLauncher with l_2.b, and that
                    // launcher's result decides what follows.
                    fragment.cameraLauncher.launch(kotlin.jvm.internal.l_2.b)
                }
            }
            8 ->{
                // The permission set depends on the API level: l_2.d on API 33 (TIRAMISU) and
                // above, l_2.e below.
                val sdk = Build.VERSION.SDK_INT
                val areGranted = if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    kotlin.jvm.internal.l_2.d
                } else {
                    kotlin.jvm.internal.l_2.e
                }.all {
                    // all() on an empty array is true, so an empty set counts as granted.
                    ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
                }
                if (areGranted) {
                    val mimeTypes = arrayOf("image/jpg", "image/jpeg", "image/png")
                    // Only JPEG and PNG images can be picked from this path.
                    fragment.cropLauncher.launch(mimeTypes)
                } else {
                    // Requests the same array that was just checked, so the grant covers exactly
                    // what the next click tests.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.filePickerLauncher.launch(
                            kotlin.jvm.internal.l_2.d
                        )
                    } else {
                        fragment.filePickerLauncher.launch(
                            kotlin.jvm.internal.l_2.e
                        )
                    }
                }
            }
            else -> {
                // With no dialog stored, nothing happens.
                fragment.settingsLauncher?.dismiss()
            }
        }
    }
}
