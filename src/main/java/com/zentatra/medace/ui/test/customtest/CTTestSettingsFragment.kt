/*
 * Builds the screen where a custom test's settings are chosen: three chip lists (type, topic
 * category, difficulty), a practice card and a test card, a timer switch and a bottom button. The
 * view model is shared through the nav_create_custom_test graph, so its live data is seen by the
 * other screens in that graph. initViews attaches observers and adapters, puts fixed chip models
 * into topicsLiveData according to isSubjectTopicMode, and sets the section texts.
 * resetPracticeSelection restyles both cards with applyCardStyles, marks practice as chosen and
 * turns the timer off.
 */
package com.zentatra.medace.ui.test.customtest

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.navGraphViewModels
import com.google.android.material.card.MaterialCardView
import com.zentatra.medace.R
import com.zentatra.medace.model.ChipsetModel
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceRadioButton
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.binding.ChipsetBinding
import app.binding.TestSettingsBinding
import app.ui.base.BaseFragment
import app.customtest.CustomTestCheckedListener
import app.customtest.HiltCTTestSettingsFragment
import app.customtest.SettingsChipListener
import app.customtest.SettingsClickListener
import app.customtest.SettingsListObserver
import app.question.ChipsetDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.ui.decoration.TrailingSpaceDecoration
import api2.AppUtils
import filters.ViewUtils
import ui.clicklistener.DispatchClickListener

class CTTestSettingsFragment : HiltCTTestSettingsFragment<TestSettingsBinding>() {

    /**
     * Scoped to the nav graph's back stack entry, so this instance lives as long as that graph and
     * not just this fragment; it is created with the default factory.
     */
    val ctViewModel by navGraphViewModels<CTCreateTestViewModel>(R.id.nav_create_custom_test) { defaultViewModelProviderFactory }

    /**
     * Starts as PRACTICE; in this class it is only set again by resetPracticeSelection.
     */
    private var testOfferingType: TestOfferingType = TestOfferingType.PRACTICE
    /**
     * The three chip listeners differ only in the integer given with the fragment: type uses 0,
     * difficulty 1 and topic 2, which is not the order they are declared in.
     */
    val typeSelectedListener: SettingsChipListener = SettingsChipListener(this, 0)
    val topicSelectedListener: SettingsChipListener = SettingsChipListener(this, 2)
    val difficultySelectedListener: SettingsChipListener = SettingsChipListener(this, 1)
    /**
     * Null until initViews assigns them, so any use before then must handle null.
     */
    var typeAdapter: ItemListAdapter? = null
    var topicAdapter: ItemListAdapter? = null
    var difficultyAdapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TestSettingsBinding
        get() = TestSettingsBinding::inflate

    override fun initViews() {
        // The cast throws ClassCastException if the layout's button is not a MedAceButton.
        val bottomButton = binding.progressBar.button as MedAceButton
        bottomButton.isEnabled = true
        bottomButton.setOnClickListener(SettingsClickListener(this, 1))

        // Bound to viewLifecycleOwner so the observers are removed when the view is destroyed; the
        // integer tells topics (0), topic categories (1) and difficulty chips (2) apart.
        ctViewModel.topicsLiveData.observe(viewLifecycleOwner, SettingsListObserver(this, 0))
        ctViewModel.topicCategoryChips.observe(viewLifecycleOwner, SettingsListObserver(this, 1))
        ctViewModel.difficultyChips.observe(viewLifecycleOwner, SettingsListObserver(this, 2))

        // Each adapter gets its own ChipsetDelegate built on a freshly inflated ChipsetBinding
        // with no parent view.
        topicAdapter = ItemListAdapter(topicSelectedListener, ChipsetDelegate(ChipsetBinding.inflate(LayoutInflater.from(requireContext()))))
        binding.topicSection.primaryView.adapter = topicAdapter
        // getDimension returns pixels as a float, and toInt truncates the fraction before it is
        // used as the trailing space.
        binding.topicSection.primaryView.addItemDecoration(TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt()))
        typeAdapter = ItemListAdapter(typeSelectedListener, ChipsetDelegate(ChipsetBinding.inflate(LayoutInflater.from(requireContext()))))
        binding.typeSection.primaryView.adapter = typeAdapter
        binding.typeSection.primaryView.addItemDecoration(TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt()))
        difficultyAdapter = ItemListAdapter(difficultySelectedListener, ChipsetDelegate(ChipsetBinding.inflate(LayoutInflater.from(requireContext()))))
        binding.difficultySection.primaryView.adapter = difficultyAdapter
        binding.difficultySection.primaryView.addItemDecoration(TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt()))
        val livedata = ctViewModel.topicsLiveData
        val isSubjectTopicMode = ctViewModel.isSubjectTopicMode()
        val context = ctViewModel.context
        // Subject-topic mode yields three chips, any other mode two; the counts in the second
        // argument are fixed text and are not computed from any data.
        val models = if (isSubjectTopicMode) arrayOf(
            ChipsetModel(context.getString(R.string.baqs), "13 Questions", false),
            ChipsetModel(context.getString(R.string.saqs), "17 Questions", false),
            ChipsetModel(context.getString(R.string.laqs), "15 Questions", false),
        ) else arrayOf(ChipsetModel(context.getString(R.string.pyqs), "280 MCQs", false), ChipsetModel(context.getString(R.string.post_qb), "200 MCQs", false))
        // setValue replaces whatever topicsLiveData held with a new ArrayList copied from the
        // array and notifies its active observers, including the one attached above; it has to run
        // on the main thread.
        livedata.value = arrayListOf(*models)
        binding.multiVariant.label.setTextColor(ContextCompat.getColor(requireContext(), R.color.day_night_gray2_white8))
        binding.multiVariant.content4.setTextColor(ContextCompat.getColor(requireContext(), R.color.day_night_black6_white12))
        binding.multiVariant.content2.setImageResource(R.drawable.ic_check_completed)
        binding.multiVariant.content3.setImageResource(R.drawable.ic_slider_bg_progress)
        // isSubjectTopicMode is queried again here and below, so the title and section texts
        // follow the same mode as the chip models only while it keeps returning the same value.
        val title = getString(if (ctViewModel.isSubjectTopicMode()) R.string.select_subject_topic else R.string.select_subject_chapters)
        binding.multiVariant.label.setText(title)
        val practiceTitle = getString(R.string.practice_mode)
        val practiceTitle1 = getString(R.string.ct_practice_mode_answer_type)
        val testTitle = getString(R.string.test_mode)
        val testTitle1 = getString(R.string.ct_test_mode_answer_type)
        val isSubTopicMode = ctViewModel.isSubjectTopicMode()
        binding.apply {
            typeSection.tertiaryView.setText(getString(if (isSubTopicMode) R.string.type_question else R.string.select_qbank))
            typeSection.secondaryView.setText(getString(if (isSubTopicMode) R.string.only_one_filed_can_be_chosen else R.string.more_than_one_field_can_be_chosen))
            topicSection.tertiaryView.setText(getString(R.string.topic_category))
            // Both branches give the same string, so this text does not depend on the mode.
            topicSection.secondaryView.setText(getString(if (isSubTopicMode) R.string.more_than_one_field_can_be_chosen else R.string.more_than_one_field_can_be_chosen))
            difficultySection.tertiaryView.setText(getString(if (isSubTopicMode) R.string.difficulty_level else R.string.questions_mode))
            difficultySection.secondaryView.setText(getString(if (isSubTopicMode) R.string.only_one_filed_can_be_chosen else R.string.more_than_one_field_can_be_chosen))
            // In subject-topic mode the label is left with whatever text the layout gives it.
            if (!isSubTopicMode) numQuestionsLabel.text = getString(R.string.select_no_of_questions)
            practiceSection.labelOne.setText(practiceTitle)
            practiceSection.labelTwo.setText(practiceTitle1)
            testSection.labelOne.setText(testTitle)
            testSection.labelTwo.setText(testTitle1)
            (practiceSection.secondaryView as MaterialCardView).setOnClickListener(SettingsClickListener(this@CTTestSettingsFragment, 0))
            // Runs before the test card's listener is set; it only changes layout params on
            // tablets.
            updateCardLayouts()
            (testSection.secondaryView as MaterialCardView).setOnClickListener(DispatchClickListener(7, this@CTTestSettingsFragment, this))
            // The listener gets the binding first and then the fragment, the reverse of the order
            // DispatchClickListener takes them in.
            timerSwitch.setOnCheckedChangeListener(CustomTestCheckedListener(2, this, this@CTTestSettingsFragment))
        }
    }

    /**
     * No base view model is provided; this screen works through ctViewModel.
     */
    override fun provideViewModel(): BaseViewModel? = null

    /**
     * The order matters: layout first, then the neutral card styles, then the radio state, so the
     * practice button ends up checked with a blue check icon while the test button is hidden and
     * has no drawable.
     */
    fun resetPracticeSelection() {
        updateCardLayouts()
        val binding = this.binding
        applyCardStyles()
        (binding.practiceSection.extraView as MedAceRadioButton).apply {
            isChecked = true
            ViewUtils.show(this)
            setButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_blue))
        }
        (binding.testSection.extraView as MedAceRadioButton).apply {
            isChecked = false
            ViewUtils.hide(this)
            setButtonDrawable(null)
        }
        testOfferingType = TestOfferingType.PRACTICE
        // Removes the timer group from layout in practice mode rather than just hiding it.
        ViewUtils.gone(binding.testTimerGroup)
        // Clears both the selected and the checked state; clearing the checked state also
        // triggers the switch's checked-change listener.
        binding.timerSwitch.isSelected = false
        // Setting isChecked to false calls the switch's checked-change listener only if it was
        // checked.
        binding.timerSwitch.isChecked = false
    }

    /**
     * Gives both cards the same neutral tint, stroke and elevation and replaces their background
     * with a transparent drawable; it does not mark either one as chosen.
     */
    fun applyCardStyles() {
        binding.run {
            val context = requireContext()
            val backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.day_night_white8_black7))
            val tint = ContextCompat.getColor(requireContext(), R.color.day_night_gray4_gray15)
            val elevation = requireContext().resources.getDimension(R.dimen.size_2)
            (practiceSection.secondaryView as MaterialCardView).apply {
                backgroundTintList = backgroundTint
                strokeColor = tint
                cardElevation = elevation
                setBackground(ColorDrawable(Color.TRANSPARENT))
            }
            (testSection.secondaryView as MaterialCardView).apply {
                backgroundTintList = backgroundTint
                strokeColor = tint
                cardElevation = elevation
                setBackground(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Only tablets are changed; on other devices the layout's own constraints stay in place.
     */
    fun updateCardLayouts() {
        val context = requireContext()
        val isTablet = AppUtils.isTablet(context)
        val widthMultiplier = 0.7f
        if (isTablet) {
            // Pins the practice card to the parent's start below anchorView with no end
            // constraint, and asks for 70% of the parent's width; the percentage only applies if
            // the width is set to match constraints.
            binding.practiceSection.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = binding.anchorView.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                matchConstraintPercentWidth = widthMultiplier
            }
            // The test card gets the same start and width rules but is stacked below the practice
            // card.
            binding.testSection.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = binding.practiceSection.root.id
                matchConstraintPercentWidth = widthMultiplier
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
        }
    }

    /**
     * Shows the back button and sets the toolbar title after the base class has set up the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.create_your_custom_test), "")
    }

}
