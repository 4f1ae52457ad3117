/*
 * Inflates the custom test review screen and builds its FragmentCtReviewBinding, including a
 * nested ReviewDetailsBinding for the test settings card. Lookups run in a fixed order, each only
 * after the previous one succeeded. Two trackers record the child being looked for: id for
 * children of the root and settingId for children inside the settings card. A null at any step
 * leads to one of two throws, whose NullPointerException message names the first missing view from
 * whichever tracker applies. A complete chain returns the binding.
 */
package app.customtest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FooterBinding
import com.zentatra.medace.databinding.FragmentCtReviewBinding
import app.binding.CustomTestHeaderBinding
import app.binding.LabelValueBinding
import app.binding.ReviewDetailsBinding
import com.zentatra.medace.ui.common.component.MedAceTextView

/**
 * Used as a three-argument function: inflater, optional parent, and whether to attach the result
 * to that parent.
 */
object ReviewFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCtReviewBinding> {

    override operator fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
    ): FragmentCtReviewBinding {
        // attachToRoot false lets the parent provide layout params without attaching. Attachment
        // happens below only when p3 is true, and p3 with a null parent throws.
        val view = p1.inflate(R.layout.fragment_ct_review, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // Bind every required child; the id of the first missing one is reported
        var id = R.id.add_info_card
        // Tracking starts at the first child, so if the card itself is missing the message names
        // add_info_card.
        val addInfoCard = ViewBindings.findChildViewById<CardView>(view, R.id.add_info_card)
        // The labelled run block gives the deep chain a way out: return@lookup leaves it, so
        // control reaches the outer throw, which reports id.
        run lookup@{
            if (addInfoCard != null) {
                id = R.id.create_custom_test_header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.create_custom_test_header)
                if (headerView != null) {
                    // Included layouts are wrapped by their own binding's bind, which performs
                    // that include's child lookups.
                    val header = CustomTestHeaderBinding.bind(headerView)
                    id = R.id.footer
                    val footerView = ViewBindings.findChildViewById<View>(view, R.id.footer)
                    if (footerView != null) {
                        val footer = FooterBinding.bind(footerView)
                        id = R.id.iv_info
                        // The info and tick images are checked for presence only and are not
                        // stored in the binding; the same holds for the start test text below.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_info) != null) {
                            id = R.id.iv_tick
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_tick) != null) {
                                id = R.id.layout_test_setting
                                val testSettingView = ViewBindings.findChildViewById<View>(view, R.id.layout_test_setting)
                                if (testSettingView != null) {
                                    // The included settings card reports its own missing children
                                    var settingId = R.id.include_no_questions
                                    // Searches start from the settings card, so these ids must be
                                    // inside it; a match elsewhere in the screen does not count.
                                    val noQuestionsView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_no_questions)
                                    if (noQuestionsView != null) {
                                        // Each of the seven label-value rows is bound with
                                        // LabelValueBinding, in the order they are passed to
                                        // ReviewDetailsBinding.
                                        val noQuestions = LabelValueBinding.bind(noQuestionsView)
                                        settingId = R.id.include_qbank
                                        val qbankView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_qbank)
                                        if (qbankView != null) {
                                            val qbank = LabelValueBinding.bind(qbankView)
                                            settingId = R.id.include_question_mode
                                            val questionModeView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_question_mode)
                                            if (questionModeView != null) {
                                                val questionMode = LabelValueBinding.bind(questionModeView)
                                                settingId = R.id.include_selected_subject
                                                val selectedSubjectView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_selected_subject)
                                                if (selectedSubjectView != null) {
                                                    val selectedSubject = LabelValueBinding.bind(selectedSubjectView)
                                                    settingId = R.id.include_test_code
                                                    val testCodeView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_test_code)
                                                    if (testCodeView != null) {
                                                        val testCode = LabelValueBinding.bind(testCodeView)
                                                        settingId = R.id.include_test_type
                                                        val testTypeView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_test_type)
                                                        if (testTypeView != null) {
                                                            val testType = LabelValueBinding.bind(testTypeView)
                                                            settingId = R.id.include_topic_category
                                                            val topicCategoryView = ViewBindings.findChildViewById<View>(testSettingView, R.id.include_topic_category)
                                                            if (topicCategoryView != null) {
                                                                val topicCategory = LabelValueBinding.bind(topicCategoryView)
                                                                settingId = R.id.tv_test_settings
                                                                val tvTestSettings = ViewBindings.findChildViewById<TextView>(testSettingView,
                                                                        R.id.tv_test_settings)
                                                                if (tvTestSettings != null) {
                                                                    // The settings card binding is built directly from
                                                                    // the looked-up views; its root must be a CardView
                                                                    // or the cast throws ClassCastException.
                                                                    val testSetting = ReviewDetailsBinding(testSettingView as CardView, noQuestions, qbank,
                                                                            questionMode, selectedSubject, testCode, testType, topicCategory, tvTestSettings)
                                                                    // From here the chain is back on root children, so
                                                                    // failures are tracked in id again rather than in
                                                                    // settingId.
                                                                    id = R.id.tv_created_date_time
                                                                    val tvCreatedDateTime = ViewBindings.findChildViewById<TextView>(view,
                                                                            R.id.tv_created_date_time)
                                                                    if (tvCreatedDateTime != null) {
                                                                        id = R.id.tv_info_sub_text
                                                                        val tvInfoSubText = ViewBindings.findChildViewById<MedAceTextView>(view,
                                                                                R.id.tv_info_sub_text)
                                                                        if (tvInfoSubText != null) {
                                                                            id = R.id.tv_info_text
                                                                            val tvInfoText = ViewBindings.findChildViewById<MedAceTextView>(view,
                                                                                    R.id.tv_info_text)
                                                                            if (tvInfoText != null) {
                                                                                id = R.id.tv_start_test
                                                                                if (ViewBindings.findChildViewById<TextView>(view,
                                                                                        R.id.tv_start_test) != null) {
                                                                                    // Reached only when every lookup found its view; the
                                                                                    // root must be a ConstraintLayout for the cast to
                                                                                    // succeed.
                                                                                    return FragmentCtReviewBinding(view as ConstraintLayout, addInfoCard,
                                                                                            header, footer, testSetting, tvCreatedDateTime, tvInfoSubText, tvInfoText)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when the settings card was complete but a
                                                                    // later root child was missing. Leaving the run
                                                                    // block skips the settings-card throw, so the
                                                                    // message names id, for example tv_info_text if only
                                                                    // that view is absent.
                                                                    return@lookup
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when the settings card exists but one of its
                                    // own children is missing, so the name comes from settingId.
                                    // For example, it names include_qbank when that row is absent
                                    // but include_no_questions exists.
                                    val resourceName = testSettingView.resources.getResourceName(settingId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root child before the settings card is missing, or through return@lookup
        // after it; id holds the child whose lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
