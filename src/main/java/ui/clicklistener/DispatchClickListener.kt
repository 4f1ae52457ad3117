/*
 * Routes a click to one of many unrelated UI handlers, chosen by the integer action fixed at
 * construction. Each branch casts target and payload to the types it expects, so whoever creates
 * the listener must pair each action code with matching objects, or the cast throws
 * ClassCastException on the first click. Some branches change views or player state directly.
 * Others build a feedback request or a navigation action from fragment and view-model state, and
 * the rest forward the target, payload and clicked view to a static method on another class. Any
 * code outside zero to fifteen falls to the last branch.
 */
package ui.clicklistener

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreatePlayListBinding
import app.binding.ExplanationBinding
import app.binding.ReportFeedbackBinding
import app.binding.SubjectiveBinding
import app.binding.TestSettingsBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MMap
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.api.mcq.ReportFeedback
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.common.component.MedAceRadioButton
import com.zentatra.medace.ui.mcq.MCQFragment
import com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListFragment
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackDialogFragment
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import com.zentatra.medace.ui.test.mcqs.PelviRenFragment
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import com.belrozo.videobox.fragment.PermissionGuideFragment
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment
import com.belrozo.videobox.view.mm.f_2
import com.belrozo.videobox.view.mm.message.MessageMeetingChatCardView
import filters.ViewUtils
import kotlinx.coroutines.launch
import app.pelviren.review.ActionToReportFeedbackDialogFragment
import app.pelviren.internal.ActionPelviRenToReportFeedbackDialog
import us.zoom.plist.newplist.adapter.d_2
import us.zoom.proguard.l3_2
import us.zoom.proguard.o90
import us.zoom.proguard.zb3
import api2.AppUtils

/**
 * Click listener shared by several screens; [action] selects the handler,
 * [target] and [payload] are the objects that handler works on.
 */
class DispatchClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * All three fields are vals and no branch stores anything in this listener, so each toggle
     * decides its next state from the current player volume, view visibility or fragment state at
     * the moment of the click.
     */
    override fun onClick(v: View) {
        when (action) {

            // A player at any positive volume is muted, and a muted one is set to full volume 1f
            // rather than back to its earlier level, so 0.4 goes to 0 and the next click gives 1.
            // A null payload reads as 0f and takes the unmute branch, which then changes only the
            // icon. A negative volume matches neither branch, so nothing changes.
            0 -> {
                val holder = target as VideoVolumeHolder
                val player = payload as ExoPlayer?
                val volume: Float = player?.volume ?: 0f
                when {
                    volume > 0f -> {
                        player?.volume = 0f
                        holder.volumeIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                holder.rootView.resources,
                                R.drawable.ct_volume_off,
                                null
                            )
                        )
                    }
                    volume == 0f -> {
                        player?.volume = 1f
                        holder.volumeIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                holder.rootView.resources,
                                R.drawable.ct_volume_on,
                                null
                            )
                        )
                    }
                }
            }

            1 -> {
                val bar = target as Snackbar
                val listener = payload as View.OnClickListener
                // The supplied action runs first, so it sees the Snackbar while it is still shown.
                listener.onClick(v)
                bar.dismiss()
            }

            2 -> {
                val fragment = target as BasicScienceDashboardFragment
                val map = payload as MMap
                // The tap is logged before map.url is opened with the fragment's context;
                // requireContext throws if the fragment is no longer attached.
                fragment.logEvent("map_explore_now_tapped")
                AppUtils.openUrl(fragment.requireContext(), map.url)
            }

            3 -> {
                val binding = target as ExplanationBinding
                val fragment = payload as MCQFragment
                // The web view's visibility is the toggle state: visible means the explanation is
                // open and this click closes it.
                val webVisible = binding.explanationWebView.visibility == View.VISIBLE
                val toggleLabel: TextView = binding.explanationTitle
                val toggleGroup: Group = binding.mcqExplanationGroup
                if (webVisible) {
                    ViewUtils.gone(toggleGroup)
                    ViewUtils.gone(binding.content.root)
                    toggleLabel.text = fragment.getString(R.string.view_explanation)
                } else {
                    ViewUtils.visible(toggleGroup)
                    // The explanation URL is reloaded from the current MCQ arguments each time it
                    // opens, and references are bound again on the fragment's binding.
                    binding.explanationWebView.loadUrl(fragment.mcqArgs.mcq.explanation)
                    toggleLabel.text = fragment.getString(R.string.hide_explanation)
                    fragment.bindReference(fragment.binding)
                }
            }

            4 -> {
                val playlistFragment = target as CreatePlayListFragment
                val playlistBinding = payload as CreatePlayListBinding
                // The typed playlist name is sent as the event value before the keyboard is
                // hidden; this branch itself does not save a playlist.
                ViewUtils.logEvent(
                    playlistFragment,
                    "create_playlist",
                    playlistBinding.etPlaylistName.text.toString()
                )
                ViewUtils.hideKeyboard(playlistFragment)
            }

            5 -> {
                val dialog = target as ReportFeedbackDialogFragment
                val feedbackBinding = payload as ReportFeedbackBinding
                val args = dialog.args
                // Only this type code builds and sends a request; for any other code the click
                // does nothing.
                if (args.typeCode == 2782) {
                    // Ids of the selected items are joined with '|', so selected ids 3 and 7 give
                    // "3|7", and with nothing selected the string is empty.
                    val joinSelected = dialog.selectedItems
                        .filter { it.isSelected }
                        .joinToString(separator = "|") { it.id.toString() }
                    val vm: ReportFeedbackViewModel = dialog.viewModel
                    // The request takes the MCQ and block ids from the dialog arguments, plus the
                    // joined ids and the typed text. The remaining fields are fixed constants
                    // here.
                    val commentRequest = CommonFeedbackRequest(
                        args.mcqId,
                        joinSelected,
                        args.blockId,
                        0,
                        feedbackBinding.layoutEnterText.etEnterTextHere.text.toString(),
                        "MCQ",
                        0L
                    )
                    // Setting ratingLiveData on the main scope starts the request through the
                    // view model's resultLiveData (reportFeedback), which the dialog observes.
                    vm.viewModelScope.launch {
                        vm.ratingLiveData.value = commentRequest
                    }
                }
            }

            6 -> {
                val nameView = target as AutoCompleteTextView
                val fragment = payload as StartFreeTrailFragment
                // The field and the fragment's stored name and email are cleared together. The
                // field is then made focusable again and the keyboard is shown, so the user can
                // type fresh values.
                nameView.setText("")
                fragment.name = ""
                fragment.email = ""
                nameView.isFocusableInTouchMode = true
                nameView.isFocusable = true
                AppUtils.showKeyboard(fragment.requireContext(), nameView)
            }

            7 -> {
                val fragment = target as CTTestSettingsFragment
                val binding = payload as TestSettingsBinding
                fragment.ctViewModel
                // The practice option is selected: its radio is checked, shown and given the blue
                // check drawable.
                val practice = binding.practiceOption.radio as MedAceRadioButton
                practice.isChecked = true
                ViewUtils.visible(practice)
                practice.buttonDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_check_blue)
                val timed = binding.timedOption.radio as MedAceRadioButton
                timed.isChecked = false
                // INVISIBLE rather than GONE keeps the timed radio's layout space, so the options
                // do not shift. Its drawable is cleared so no check mark remains.
                timed.visibility = View.INVISIBLE
                timed.buttonDrawable = null
                // The timer group is shown and the container's selected state is cleared after
                // both radios are set.
                ViewUtils.visible(binding.testTimerGroup)
                binding.container.isSelected = false
            }

            8 -> {
                val fragment = target as PelviRenFragment
                val feedback = payload as List<ReportFeedback>
                // The current question is read from questionList at the view model's currentIndex;
                // a null entry skips navigation.
                val question: QuestionList? =
                    fragment.pelviRenViewModel.questionList[fragment.pelviRenViewModel.currentIndex]
                if (question != null) {
                    // The action carries the localized title, currentIndex, the feedback options
                    // as an array, and the question's MCQ and block ids.
                    ViewUtils.navigate(
                        fragment,
                        ActionPelviRenToReportFeedbackDialog(
                            fragment.getString(R.string.report_feedback),
                            fragment.pelviRenViewModel.currentIndex,
                            feedback.toTypedArray(),
                            question.mcqId,
                            question.pblockid
                        )
                    )
                }
            }

            9 -> {
                val fragment = target as PelviRenReviewFragment
                val feedback = payload as List<ReportFeedback>
                // The review screen looks the question up by currentQuestionId in questionsMap
                // instead of by index. A missing entry or a null mcqId skips navigation.
                val question: QuestionList? =
                    fragment.reviewViewModel.questionsMap[fragment.reviewViewModel.currentQuestionId]
                val mcqId = question?.mcqId
                if (question != null && mcqId != null) {
                    ViewUtils.navigate(
                        fragment,
                        ActionToReportFeedbackDialogFragment(
                            fragment.getString(R.string.report_feedback),
                            question.qId,
                            feedback.toTypedArray(),
                            mcqId,
                            question.pblockid
                        )
                    )
                }
            }

            10 -> {
                val fragment = target as TestSubjectiveFragment
                val binding = payload as SubjectiveBinding
                val solutionVisible = binding.webShowAnswer.visibility == View.VISIBLE
                // The inverse of the answer web view's current visibility is passed, so a visible
                // answer is hidden and a hidden or gone one is shown.
                fragment.toggleAnswerVisibility(!solutionVisible)
            }

            11 -> {
                val onTimeSet = target as (Int, Int) -> Unit
                val picker = payload as MaterialTimePicker
                // The target is a callback taking hour and minute. MaterialTimePicker reports hour
                // as 0 to 23 whatever the display format, so 2:30 PM arrives as (14, 30).
                onTimeSet(picker.hour, picker.minute)
            }

            // From here on the branches hold no logic of their own. Each hands its target, payload
            // and the clicked view to a static method on the target's class.
            12 -> {
                val fragment = target as PermissionGuideFragment
                val pageType = payload as PermissionGuideFragment.PageType
                PermissionGuideFragment.R3(fragment, pageType, v)
            }

            13 -> {
                val holder = target as SettingRingtoneConfigFragment.HeaderHolder
                val headerItem = payload as l3_2.d_2
                // The header holder and its item are passed through unchanged, together with the
                // clicked view.
                SettingRingtoneConfigFragment.HeaderHolder.a(holder, headerItem, v)
            }

            14 -> {
                val helper = target as f_2
                val viewHolder = payload as RecyclerView.ViewHolder
                // The view holder is passed with the clicked view, so the helper can tell which
                // row was tapped.
                f_2.c(helper, viewHolder, v)
            }

            15 -> {
                val card = target as MessageMeetingChatCardView
                val meetingInfo = payload as o90
                // The card receives its own instance, the payload and the clicked view.
                MessageMeetingChatCardView.i(card, meetingInfo, v)
            }

            else -> {
                // Any other action code, negative ones included, lands here, so the target and
                // payload must be of these types.
                val holder = target as d_2.a_2
                val plistItem = payload as zb3
                d_2.a_2.a(holder, plistItem, v)
            }
        }
    }
}
